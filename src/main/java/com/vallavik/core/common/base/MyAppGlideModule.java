/*
 * Glide module that, during component registration, passes one RegistryEntry built with argument 0
 * to the registry; calling unsupported() always ends in a thrown exception.
 */
package com.vallavik.core.common.base;

import components.RegistryEntry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry options) {
        options.register(new RegistryEntry(0));
    }

    // Not an override: no Glide module type declares it.
    public final void unsupported() {
        throw null;
    }
}

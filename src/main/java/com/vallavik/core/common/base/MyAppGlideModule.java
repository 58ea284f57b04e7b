package com.vallavik.core.common.base;

import components.RegistryEntry;

import registry.ComponentRegistry;

import toast.ToastUtils;

import android.content.Context;

public final class MyAppGlideModule extends ToastUtils {

    @Override
    public final void applyOptions(Context context, com.bumptech.glide.b_2 builder, ComponentRegistry options) {
        // Only adds one RegistryEntry to the registry; the builder is left untouched.
        options.add(new RegistryEntry(0));
    }

    @Override
    public final void unsupported() {
        throw null;
    }
}

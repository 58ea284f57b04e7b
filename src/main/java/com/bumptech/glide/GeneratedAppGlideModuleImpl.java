package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.vallavik.core.common.base.MyAppGlideModule;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import api.AppNetwork;
import app.core.GlideRequestManager;

/**
 * The app's Glide module as Glide loads it by this name: it hands on to MyAppGlideModule and makes
 * Glide.with return GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
        // Images load through the app's one HTTP client, as the OkHttp integration module would have it.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(AppNetwork.instance.client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}

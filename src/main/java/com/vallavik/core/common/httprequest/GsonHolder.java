/*
 * Builds, once at class load, the shared lenient Gson that JsonCacheTask reads from
 * gsonHolder.backing to serialize cached values.
 */
package com.vallavik.core.common.httprequest;

import com.google.gson.GsonBuilder;

import app.channel.PrefsStore;

public abstract class GsonHolder {
    public static final PrefsStore gsonHolder = new PrefsStore();
    static {
        PrefsStore holder = gsonHolder;
        // Only fills an empty backing.
        if (holder.backing == null) {
            holder.backing = new GsonBuilder().setLenient().create();
        }
    }
}

/*
 * Runnable with two jobs, chosen by which constructor built it: kind 0 writes a value to the JSON
 * cache, and kind 1 delivers it to the ActivityCallback's success handler. For caching, the
 * callback supplies a CacheRequest whose tag and key are checked with f.i. The value is serialized
 * with GsonHolder's shared Gson and stored as an HttpJsonCacheModel under that key. Exceptions are
 * printed and swallowed in both modes.
 */
package com.vallavik.core.common.httprequest;

import callback.ActivityCallback;
import cache.CacheRequest;
import app.channel.PrefsStore;

import com.android.model.HttpJsonCacheModel;
import com.google.gson.Gson;

import kotlin.reflect.f;

public final class JsonCacheTask implements Runnable {
    public final int kind;
    public final ActivityCallback store;
    public final Object value;

    /**
     * Argument order picks the mode: (store, value) builds a delivery task, kind 1.
     */
    public JsonCacheTask(ActivityCallback store, Object value) {
        this.kind = 1;
        this.store = store;
        this.value = value;
    }

    /**
     * (value, store) builds a caching task, kind 0.
     */
    public JsonCacheTask(Object value, ActivityCallback store) {
        this.kind = 0;
        this.value = value;
        this.store = store;
    }

    @Override
    public final void run() {
        ActivityCallback activityCallback = this.store;
        switch (this.kind) {
            case 0:
                try {
                    CacheRequest cache = activityCallback.buildRequest();
                    if (cache != null && f.i((String) cache.tag)) {
                        String key = (String) cache.key;
                        if (f.i(key)) {
                            return;
                        }
                        Object t = this.value;
                        // A null value caches nothing.
                        if (t == null) {
                            return;
                        }
                        String str;
                        try {
                            PrefsStore holder = GsonHolder.gsonHolder;
                            str = "";
                            try {
                                // A serialization failure is ignored here, and str keeps the value
                                // it held before.
                                str = ((Gson) holder.backing).toJson(t);
                            } catch (Exception ignored) {}
                            if (!f.i(str)) {
                                HttpJsonCacheModel model = new HttpJsonCacheModel(key, str);
                                // Updates the row matching the condition key=? with this key, or
                                // saves a new row when none matches.
                                model.saveOrUpdate("key=?", key);
                            }
                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return;
                }
            default:
                Object t = this.value;
                try {
                    // Delivers only while handled is false, so a value that arrives after loading
                    // is dropped.
                    if (!activityCallback.handled) {
                        // Every delivery from this task passes true as the second argument.
                        activityCallback.onSuccess(t, true);
                    }
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
        }
    }
}

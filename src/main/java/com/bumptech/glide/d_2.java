package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.resources.AppResources;
import callback.BooleanConsumer;
import videodownloader.instagram.videosaver.R;

/**
 * The app's helpers for error texts, cookies and copies of models.
 */
public final class d_2 {
    private static final String INSTAGRAM_URL = "https://www.instagram.com/";

    /** Text for a result that holds nothing to show. */
    public static String a() {
        return AppResources.ResourceHolder.getString(R.string.data_empty);
    }

    /** Text for a load that failed. */
    public static String b() {
        return AppResources.ResourceHolder.getString(R.string.loading_failed);
    }

    /** Text for a request the server refused. */
    public static String c() {
        return AppResources.ResourceHolder.getString(R.string.request_failed);
    }

    /** Text for a request that timed out. */
    public static String d() {
        return AppResources.ResourceHolder.getString(R.string.request_timeout);
    }

    public static void f(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** A deep copy of model, of the same class; a bitmap held for display is not copied. */
    public static Object g(Object model) {
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> type) {
                return Bitmap.class.isAssignableFrom(type);
            }
        }).create();
        return gson.fromJson(gson.toJson(model), model.getClass());
    }

    /** The file that holds the preferences data store named name. */
    public static File i(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }

    /** The cookies the web views hold for Instagram, or null. */
    public static String m() {
        return CookieManager.getInstance().getCookie(INSTAGRAM_URL);
    }

    /**
     * Cookies in the form a login user stores them: a JSON object of name to value. A header
     * value "a=1; b=2" gives {"a":"1","b":"2"}; a JSON object is kept as it is; no cookies give "".
     */
    public static String n(String cookies) {
        if (cookies != null && cookies.trim().startsWith("{")) {
            return cookies.trim();
        }
        Map<String, String> map = o(cookies);
        return map.isEmpty() ? "" : new Gson().toJson(map);
    }

    /** The cookies of a header value, by name, in their order. */
    public static Map<String, String> o(String cookies) {
        Map<String, String> map = new LinkedHashMap<>();
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                int index = part.indexOf('=');
                if (index > 0) {
                    map.put(part.substring(0, index).trim(), part.substring(index + 1).trim());
                }
            }
        }
        return map;
    }

    /** Gives the web views the cookies of a header value for url. */
    public static void y(String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        for (Map.Entry<String, String> entry : o(cookie).entrySet()) {
            manager.setCookie(url, entry.getKey() + "=" + entry.getValue());
        }
        manager.flush();
    }

    /**
     * Replaces the web views' cookies with those of cookie for url, then tells callback whether
     * the session of process now has any. An empty cookie leaves the web views logged out.
     */
    public static void z(String process, String url, String cookie, BooleanConsumer callback) {
        CookieManager.getInstance().removeAllCookies(removed -> {
            if (!TextUtils.isEmpty(cookie)) {
                y(url, cookie);
            }
            callback.accept(!TextUtils.isEmpty(cookie));
        });
    }
}

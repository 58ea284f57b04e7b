package com.vallavik.core.common.httprequest;

import android.os.Build;

import app.channel.PrefsHolder;
import app.text.StringConcat;

public final class UserAgentProvider {
    /**
     * User agent of the app's API requests and web views; RequestErrorCallback rotates it and
     * saves it under SAVE_DEFAULT_USERAGENT.
     */
    public static final UserAgentProvider instance = new UserAgentProvider(PrefsHolder.prefs.getString2("SAVE_DEFAULT_USERAGENT",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/149.0.0.0 Safari/537.36"));

    public volatile String userAgent;

    public UserAgentProvider(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Browser-style user agent string that embeds the device's Android release.
     */
    public static String getUserAgent() {
        return StringConcat.appendAndBuild(new StringBuilder("Mozilla/5.0 (Android "), Build.VERSION.RELEASE, "; Mobile; rv:152.0) Gecko/152.0 Firefox/152.0");
    }
}

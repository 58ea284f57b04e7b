package com.vallavik.core.common.httprequest;

import android.os.Build;

import util.PathUtils;

public final class UserAgentProvider {
    public volatile String userAgent;

    /**
     * Browser-style user agent string that embeds the device's Android release.
     */
    public static String getUserAgent() {
        return PathUtils.concat(new StringBuilder("Mozilla/5.0 (Android "), Build.VERSION.RELEASE, "; Mobile; rv:152.0) Gecko/152.0 Firefox/152.0");
    }
}

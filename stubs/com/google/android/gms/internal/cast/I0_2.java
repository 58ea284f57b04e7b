// Stand-in for the Cast SDK's internal feature usage tracker (not served here); reached only by
// library code that the app does not run. Detected features are kept with their time in the
// preferences it is given.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import castclient.CastLogger;

public final class I0_2 {
    public static final CastLogger i = new CastLogger("FeatureUsageAnalytics");
    public static final String j = "1";
    public static I0_2 k;

    public final SharedPreferences b;
    public final T analytics;
    public final String c;
    public final Runnable d;
    public final Handler e;
    public final HashSet f = new HashSet();
    public final HashSet g = new HashSet();
    public long h;

    public I0_2(SharedPreferences preferences, T analytics, String packageName) {
        this.b = preferences;
        this.analytics = analytics;
        this.c = packageName;
        this.e = new Handler(Looper.getMainLooper());
        this.d = () -> {
            h = System.currentTimeMillis();
            b.edit().putLong("feature_usage_last_report_time", h).apply();
        };
    }

    /** The feature of that name, or null for an unknown one. */
    public static i0_2 b(String name) {
        try {
            return i0_2.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static synchronized void a(i0_2 feature) {
        I0_2 tracker = k;
        if (tracker == null || !tracker.f.add(feature)) {
            return;
        }
        tracker.b.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
    }

    public void c(Set keys) {
        SharedPreferences.Editor editor = b.edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }
}

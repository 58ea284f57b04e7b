// Stand-in for the Cast SDK's internal preferences-backed session listener, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class f0_2 {
    public static final Object j = new Object();

    public final SharedPreferences preferences;
    public final T analytics;
    public final d_2 eventHandler;
    public final Bundle flags;
    public final String packageName;

    public f0_2(SharedPreferences preferences, T analytics, d_2 eventHandler, Bundle flags, String packageName) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.eventHandler = eventHandler;
        this.flags = flags;
        this.packageName = packageName;
    }
}

// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): one instance
// per process; events are written to the log and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the named event. */
    public void a(String event) {
        Log.d("FirebaseAnalytics", "event " + event);
    }
}

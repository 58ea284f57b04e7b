// Stand-in for an ad SDK short name (not served here): its error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class TM {
    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

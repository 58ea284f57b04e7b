// Stand-in for the Play Billing library's internal log and result helper (not served here);
// reached only by library code that the app does not run.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class q_2 {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The billing response code that an activity result carries; 6 (error) when it has none. */
    public static Result e(String tag, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            h(tag, "Got null intent or no response code!");
            return new Result(6);
        }
        return new Result(extras.getInt("RESPONSE_CODE"));
    }

    public static final class Result {
        public final int a;

        public Result(int responseCode) {
            this.a = responseCode;
        }
    }
}

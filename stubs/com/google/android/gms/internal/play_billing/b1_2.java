// Stand-in for the Play Billing library's internal error reasons (not served here); reached only
// by library code that the app does not run.
package com.google.android.gms.internal.play_billing;

public enum b1_2 {
    ERROR_IN_ACTIVITY_RESULT,
    BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT,
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;

    public int zza() {
        return ordinal() + 1;
    }
}

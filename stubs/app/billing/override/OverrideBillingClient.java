// Stand-in for the Play Billing library's internal testing billing client, under the name the app's code imports; reached only by library
// code that the app does not run.
package app.billing.override;

import android.util.Log;

import com.google.android.gms.internal.play_billing.b1_2;

public class OverrideBillingClient {
    public void logFailure(b1_2 reason, int operation, BillingResults result) {
        Log.w("BillingClientTesting", reason + " in operation " + operation + ": " + result.message);
    }
}

// Stand-in for the consent SDK's update request task (Google User Messaging Platform). It answers
// that no consent form is required: it stores the status NOT_REQUIRED (1) and reports success on
// the main thread.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.b_2;
import com.google.android.ump.ConsentInformation;

import params.PendingPurchasesSupport;

public final class ConsentRunnable implements Runnable {
    public static final int CONSENT_NOT_REQUIRED = 1;
    public final b_2 requester;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    /** Kind 2, the only one used, is the consent information update. */
    public ConsentRunnable(b_2 requester, Activity activity, PendingPurchasesSupport params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        requester.a.b.edit().putInt("consent_status", CONSENT_NOT_REQUIRED).apply();
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}

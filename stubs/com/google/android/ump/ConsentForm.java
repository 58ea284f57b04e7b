// Stand-in for the listener type of Google's User Messaging Platform ConsentForm; no form is ever
// shown here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

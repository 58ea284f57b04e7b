// Stand-in for Google's User Messaging Platform entry point; no consent form is required here, so
// the dismissed listener is told at once, with no error.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}

// Stand-in for Google Mobile Ads' MobileAds: initialization completes at once, with no ad network
// and no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Collections::emptyMap);
    }
}

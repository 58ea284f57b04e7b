// Stand-in for the startup interstitial load callback that the shrunk build kept under an ad SDK
// short name. Ads are off (AdUtils.areAdsEnabled), so it is never reached.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.FullScreenCallback;
import app.ads.StartupAdManager;

/**
 * Load result of the startup interstitial: a loaded ad is taken over and shown as loadAndShow
 * shows a cached one; a failed load goes on to main at once.
 */
public final class Kq extends InterstitialAdLoadCallback {
    public final StartupAdManager manager;
    public final Activity activity;

    public Kq(StartupAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        manager.cancelTimeout();
        manager.rewardedAd = (InterstitialAd) ad;
        manager.rewardedAd.setFullScreenContentCallback(new FullScreenCallback(1, manager));
        manager.proceedToMain();
        manager.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.cancelTimeout();
        manager.rewardedAd = null;
        manager.proceedToMain();
    }
}

/*
 * Delivers the interstitial load result back to its InterstitialManager.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager interstitialManager) {
        this.owner = interstitialManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load still fires notifyDismiss so that a waiting caller is released, then drops
        // any cached ad.
        owner.notifyDismiss();
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        InterstitialManager manager = owner;
        // The request time is stamped again on success, so cooldowns count from when the ad
        // arrived.
        manager.markRequestTime();
        manager.interstitialAd = interstitialAd;
        if (manager.interstitialAd != null) {
            // Type 0 routes later show and dismiss events to the interstitial branch of
            // FullScreenCallback.
            manager.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(0, manager));
        }
    }
}

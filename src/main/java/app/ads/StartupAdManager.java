/*
 * Runs the ad step at app startup and then moves StartupActivity on to its main screen.
 * loadAndShow first tries to take over a fresh interstitial already cached by InterstitialManager,
 * and if it gets one it navigates and then shows it. Otherwise it requests a new ad under a
 * 180-second cooldown and arms a 2-second timeout task; in every remaining case it goes straight
 * to main. FullScreenCallback type 1 later cancels the timeout and clears the ad, and skips all of
 * that once dismissed is set.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Kq;

import app.config.ActionDispatcher;
import app.listener2.WeakTaskRunnable;
import app.messaging.MessageHandler;
import app.resources.AppResources;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.StartupActivity;

public final class StartupAdManager {
    /**
     * Its target must be a StartupActivity, because navigation casts it.
     */
    public volatile ActionDispatcher listener;
    public volatile boolean dismissed = false;
    public volatile InterstitialAd rewardedAd;
    /**
     * Handler and task for the startup timeout; cancelTimeout removes any pending post.
     */
    public final MessageHandler handler = new MessageHandler(11);
    public final WeakTaskRunnable timeoutTask = new WeakTaskRunnable(this);

    public final void proceedToMain() {
        if (listener != null) {
            ((StartupActivity) listener.target).navigateToMain();
        }
    }

    public final void cancelTimeout() {
        // Removal is wrapped so a handler error cannot interrupt the ad callbacks that call this.
        try {
            handler.removeCallbacks(timeoutTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAd(Activity activity) {
        if (rewardedAd != null && AdUtils.isActivityAlive(activity) && AdUtils.areAdsEnabled()) {
            // Within the ad-free window the ad stays cached and is not shown.
            if (AdFreeTimerHolder.adFreeTimer.isAdFreeActive()) {
                return;
            }
            rewardedAd.show(activity);
        }
    }

    public final void loadAndShow(Activity activity) {
        InterstitialManager im;
        if (AdUtils.areAdsEnabled()) {
            if (rewardedAd == null) {
                im = InterstitialStateHolder.interstitialState;
                InterstitialAd ia = im.interstitialAd;
                // The cached interstitial is reused only while its request is under 54 minutes
                // old.
                if (ia != null && CommonHelper.isActivityAlive(activity) && !AdUtils.isSessionExpired(im.lastRequestTime)) {
                    im.markRequestTime();
                    rewardedAd = ia;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(1, this));
                    }
                    // Clearing the shared slot gives this manager sole use of the ad, so the
                    // interstitial flow cannot show it too.
                    im.interstitialAd = null;
                }
            }
            if (rewardedAd != null) {
                cancelTimeout();
                // Navigation is requested before showAd, so the main screen opens whether or not
                // the ad is then shown.
                if (listener != null) {
                    ((StartupActivity) listener.target).navigateToMain();
                }
                showAd(activity);
                return;
            } else {
                im = InterstitialStateHolder.interstitialState;
                // Uses the shared interstitial request time, so a startup request also restarts
                // the interstitial cooldown.
                if (AdUtils.isCooldownElapsed(180, im.lastRequestTime)) {
                    im.markRequestTime();
                    AdRequest req = new AdRequest.Builder().build();
                    try {
                        cancelTimeout();
                        // timeoutTask is queued 2,000 ms ahead, after any earlier post has been
                        // removed.
                        handler.postDelayed(timeoutTask, 2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    InterstitialAd.load((Context) AppResources.ResourceHolder.context, "ca-app-pub-0000000000000000/0000000002", req, new Kq(this, activity));
                    return;
                }
            }
        }
        // Reached when ads are off or the cooldown has not yet passed.
        proceedToMain();
    }
}

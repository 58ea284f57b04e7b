/*
 * Loads, caches and shows the interstitial ad shared through InterstitialStateHolder, and persists
 * the request time and daily show count. loadInterstitial requests a new ad only when ads are
 * enabled, the ad-free window is inactive and a cooldown has passed. InterstitialLoadCallback
 * stores the result and FullScreenCallback clears it after use. showInterstitial registers a
 * DismissListener, which notifyDismiss calls at most once until the next showInterstitial resets
 * the flag.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ql;

import app.channel.PrefsHolder;
import app.resources.AppResources;
import toast.ToastUtils;

import videodownloader.instagram.videosaver.R;

public final class InterstitialManager {
    public volatile long lastRequestTime;
    public volatile long showCount = 0L;
    public volatile DismissListener dismissListener;
    public volatile boolean dismissed;
    public volatile InterstitialAd interstitialAd;

    public final void notifyDismiss() {
        // Does nothing without a listener or once it has fired; setting dismissed before calling
        // blocks repeat calls from the load and show callbacks.
        if (dismissListener == null || dismissed) return;
        dismissed = true;
        dismissListener.onDismiss();
    }

    public final void showInterstitial(Activity activity, DismissListener dismissListener) {
        dismissed = false;
        this.dismissListener = dismissListener;
        // The listener is notified right away, before any check below, so the caller continues
        // even when the ad then shows, and later calls from the callbacks are ignored.
        notifyDismiss();
        AdFreeTimer timer = AdFreeTimerHolder.adFreeTimer;
        // On sampled sessions (positive show counts divisible by 3) no interstitial is shown.
        if (AdFreeTimer.isSampledSession()) return;
        // No interstitial is shown within 120 seconds of the last select-download rewarded show.
        if (!AdUtils.isCooldownElapsed(120, SelectDownloadStateHolder.selectDownloadState.lastShowTime)) return;
        if (interstitialAd != null && AdUtils.isActivityAlive(activity) && AdUtils.areAdsEnabled() && !timer.isAdFreeActive()) {
            interstitialAd.show(activity);
        }
    }

    public final void markRequestTime() {
        lastRequestTime = ql.f();
        PrefsHolder.prefs.putLong2("SAVE_AD_SHOWPAGE_START_TIME__REQUEST", lastRequestTime);
    }

    public final void incrementShowCount() {
        showCount++;
        PrefsHolder.prefs.putLong2("SAVE_AD_SHOWPAGE__SHOW_COUNT", showCount);
    }

    public final void loadInterstitial() {
        try {
            if (AdUtils.areAdsEnabled()) {
                if (AdUtils.isSessionExpired(lastRequestTime)) {
                    interstitialAd = null;
                }
                // The cooldown grows from 60 to 180 seconds once more than two ads have been
                // shown, e.g. showCount 3 needs 180,000 ms since the last request.
                boolean isLimited = showCount <= 2 ? AdUtils.isCooldownElapsed(60, lastRequestTime) : AdUtils.isCooldownElapsed(180, lastRequestTime);
                if (isLimited && !AdFreeTimerHolder.adFreeTimer.isAdFreeActive()) {
                    if (!com.bumptech.glide.e_2.l()) {
                        ToastUtils.show(R.string.no_network);
                        return;
                    }
                    // The request time is stamped before loading, so a second call within the
                    // cooldown makes no duplicate request.
                    markRequestTime();
                    // A still-cached ad is kept rather than replaced.
                    if (AdUtils.areAdsEnabled() && interstitialAd == null) {
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialAd.load((Context) AppResources.ResourceHolder.context, "ca-app-pub-0000000000000000/0000000001", request, new InterstitialLoadCallback(this));
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Offers the fast-save rewarded ad through a prompt dialog, and otherwise lets the caller continue
 * at once. When ads are enabled, a request older than 54 minutes drops the cached ad. If 60
 * seconds have passed since the last request and the activity is alive, the prompt is shown and
 * its secondary view gets a ShowButtonClickListener carrying this manager, the loading text and
 * the callback. Every other path, including an exception, calls onFinished and then dismiss on the
 * callback.
 */
package app.ads;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.dialog2.StatusDialog;
import app.dialog3.PromptDialog;
import app.listener2.ShowButtonClickListener;
import app.resources.AppResources;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;

public final class FastSaveAdManager {
    /**
     * Epoch ms of the last request, seeded from preferences by FastSaveStateHolder; it gates both
     * the 54-minute expiry and the 60-second cooldown.
     */
    public volatile long lastRequestTime;
    /**
     * FullScreenCallback calls the callback's dismiss on ad dismissal only while this is true.
     */
    public volatile boolean dialogShowing;
    public volatile RewardedAd rewardedAd;
    public AdResultCallback callback;
    public StatusDialog loadingDialog;

    public final void showFastSaveAd(Activity activity, AdResultCallback callback) {
        // Fetched before the try block, so a failure here propagates instead of reaching the
        // callback fallback.
        String loadingText = AppResources.ResourceHolder.getString(R.string.loading_ads);
        try {
            if (AdUtils.areAdsEnabled()) {
                if (AdUtils.isSessionExpired(lastRequestTime)) {
                    rewardedAd = null;
                }
                if (AdUtils.isCooldownElapsed(60, lastRequestTime) && CommonHelper.isActivityAlive(activity)) {
                    PromptDialog dialog = new PromptDialog(activity);

                    TextView primary = dialog.primaryView;
                    if (primary != null) {
                        primary.setText(R.string.reward_fast_save);
                    }

                    ShowButtonClickListener click = new ShowButtonClickListener(this, activity, loadingText, callback, dialog, 1);
                    TextView secondary = (TextView) dialog.secondaryView;
                    if (secondary != null) {
                        secondary.setOnClickListener(click);
                    }

                    dialog.show();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller is told the flow finished before it is told to close, the same order
        // FullScreenCallback uses on a show failure.
        callback.onFinished();
        callback.dismiss();
    }
}

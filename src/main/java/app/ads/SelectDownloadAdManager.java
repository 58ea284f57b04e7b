/*
 * Offers the select-download rewarded ad through a prompt dialog, and otherwise lets the caller
 * continue at once. With ads enabled, a request older than 54 minutes drops the cached ad. If 120
 * seconds have passed since the last request and the activity is alive, the prompt is shown with a
 * mode 2 ShowButtonClickListener on its secondary view. Every other path, including an exception,
 * calls callback.onFinished.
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

public final class SelectDownloadAdManager {
    public volatile long lastRequestTime;
    public volatile RewardedAd rewardedAd;
    public SelectDownloadCallback callback;
    public StatusDialog loadingDialog;
    /**
     * Epoch ms of the last show; FullScreenCallback sets it and InterstitialManager reads it to
     * keep a 120-second gap.
     */
    public long lastShowTime;

    public final void showSelectDownloadAd(Activity activity, SelectDownloadCallback callback) {
        String loadingText = AppResources.ResourceHolder.getString(R.string.loading_ads);
        try {
            if (AdUtils.areAdsEnabled()) {
                if (AdUtils.isSessionExpired(lastRequestTime)) {
                    rewardedAd = null;
                }
                if (AdUtils.isCooldownElapsed(120, lastRequestTime) && CommonHelper.isActivityAlive(activity)) {
                    PromptDialog dialog = new PromptDialog(activity);

                    TextView primary = dialog.primaryView;
                    if (primary != null) {
                        primary.setText(R.string.reward_selected_download);
                    }

                    ShowButtonClickListener click = new ShowButtonClickListener(this, activity, loadingText, callback, dialog, 2);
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
        // Unlike the fast-save flow, only onFinished is sent here.
        callback.onFinished();
    }
}

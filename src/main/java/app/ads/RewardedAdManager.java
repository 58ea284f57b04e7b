/*
 * Shows a non-cancelable StatusDialog for the rewarded ad when ads are enabled and the activity is
 * alive. The dialog's titleView gets a ClickHandler holding this manager, the activity, the
 * loading text and the dialog, and its descView gets an app.listener.ClickHandler built with the
 * dialog. Exceptions are printed and swallowed, and unlike the other managers this one invokes no
 * completion callback.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.dialog2.StatusDialog;
import androidx.fragment.app.FragmentActivity;
import app.resources.AppResources;
import app.util.CommonHelper;
import ui.adapters.ClickHandler;

import videodownloader.instagram.videosaver.R;

public final class RewardedAdManager {
    /**
     * Cleared by FullScreenCallback type 2 on show, failure and dismissal.
     */
    public volatile RewardedAd rewardedAd;
    public StatusDialog loadingDialog;

    public final void showRewardedAd(FragmentActivity activity) {
        String loadingText = AppResources.ResourceHolder.getString(R.string.loading_ads);
        try {
            if (AdUtils.areAdsEnabled() && CommonHelper.isActivityAlive(activity)) {
                StatusDialog dialog = new StatusDialog(activity, 1);
                // Back presses and outside touches cannot close the dialog.
                dialog.setCancelable(false);

                ClickHandler titleClick = new ClickHandler(this, activity, loadingText, dialog, 1);
                View titleView = dialog.titleView;
                if (titleView != null) {
                    titleView.setOnClickListener(titleClick);
                }

                app.listener.ClickHandler descClick = new app.listener.ClickHandler(11, dialog);
                View descView = dialog.descView;
                if (descView != null) {
                    descView.setOnClickListener(descClick);
                }

                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Dispatches clicks on HeiglightsActivity by the mode set at construction. Mode 0 starts the
 * download flow by asking for notification permission, with HighlightsCallback in mode 10 as the
 * follow-up. Mode 1 opens the user manager dialog while the activity is alive. Modes 2 and 3 pass
 * tagId to the same helper. Mode 4 shows the download action and mode 5 acts as back. Every other
 * mode shows an interstitial that reports to HighlightsCallback in mode 9.
 */
package app.listener2;

import android.view.View;

import app.ads.InterstitialStateHolder;
import app.dialog3.UserManagerDialog;
import app.util.CommonHelper;
import app.log.LogTag;
import videodownloader.instagram.videosaver.HeiglightsActivity;

public final class HighlightsClickListener implements View.OnClickListener {

    public final int mode;
    public final HeiglightsActivity activity;

    public HighlightsClickListener(HeiglightsActivity heiglightsActivity, int i) {
        this.mode = i;
        this.activity = heiglightsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        HeiglightsActivity heiglightsActivity = this.activity;
        switch (i) {
            case 0:
                LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                heiglightsActivity.getClass();
                heiglightsActivity.requestNotificationPermission(new HighlightsCallback(heiglightsActivity, 10));
                return;
            case 1:
                LogTag logTag2 = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                if (CommonHelper.isActivityAlive(heiglightsActivity)) {
                    new UserManagerDialog(heiglightsActivity).show();
                    return;
                }
                return;
            case 2:
                com.bumptech.glide.c_2.t(heiglightsActivity, heiglightsActivity.tagId);
                return;
            case 3:
                com.bumptech.glide.c_2.t(heiglightsActivity, heiglightsActivity.tagId);
                return;
            case 4:
                LogTag logTag3 = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                heiglightsActivity.showDownloadAction();
                return;
            case 5:
                LogTag logTag4 = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                heiglightsActivity.onBackPressed();
                return;
            default:
                LogTag logTag5 = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                heiglightsActivity.getClass();
                // HighlightsCallback has no branch for mode 9, so its accept and run fall to their
                // default branches.
                InterstitialStateHolder.interstitialState.showInterstitial(heiglightsActivity, new HighlightsCallback(heiglightsActivity, 9));
                return;
        }
    }
}

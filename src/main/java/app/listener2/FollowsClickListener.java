/*
 * Turns a view click into one of four actions on SlidMenu_FollowsActivity, chosen by kind. Kind 0
 * opens SearchActivity, 1 passes a fixed web address and true to c_2.r, 2 runs the back action,
 * and any other value shows an interstitial.
 */
package app.listener2;

import android.view.View;

import app.ads.InterstitialStateHolder;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.SlidMenu_FollowsActivity;

public final class FollowsClickListener
        implements
        View.OnClickListener {
    public final SlidMenu_FollowsActivity activity;

    public final int kind;

    public FollowsClickListener(SlidMenu_FollowsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SlidMenu_FollowsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                CommonHelper.startActivityOfClass(activity, SearchActivity.class);
                return;
            }
            case 1: {
                String url = "https://www.instagram.com/";
                com.bumptech.glide.c_2.r(activity, url, true);
                return;
            }
            case 2: {
                activity.onBackPressed();
                return;
            }
            default: {
                // A FollowsCallback of kind 2 is passed as the listener. If it is called, its
                // onDismiss clears the config flag, hides the follows badge and launches the
                // download screen.
                InterstitialStateHolder.interstitialState.showInterstitial(activity, new FollowsCallback(activity, 2));
                return;
            }
        }
    }
}

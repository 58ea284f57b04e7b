/*
 * Routes clicks on the tag content screen by the action fixed at construction. Action 0 shows an
 * interstitial with TagContentCallback action 6, 1 opens a help page in a web view, 2 and 3 open
 * the account dialog, 4 and 5 call c_2.y with the tag name, and any other value goes back.
 */
package app.listener2;

import android.view.View;

import app.ads.InterstitialStateHolder;
import app.dialog3.UserManagerDialog;
import app.util.CommonHelper;
import com.bumptech.glide.c_2;

import videodownloader.instagram.videosaver.TagContentActivity;

public final class TagContentClickListener implements View.OnClickListener {
    public final int action;
    public final TagContentActivity activity;
    public TagContentClickListener(TagContentActivity tagContentActivity, int action) {
        this.action = action;
        this.activity = tagContentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TagContentActivity activity = this.activity;
                InterstitialStateHolder.interstitialState.showInterstitial(activity, new TagContentCallback(activity, 6));
                return;
            case 1:
                TagContentActivity activity2 = this.activity;
                CommonHelper.openUrlInWebView(activity2, "https://help.instagram.com/1055538028699165");
                return;
            case 2:
                TagContentActivity activity3 = this.activity;
                // The dialog opens only while the activity is alive, so a click arriving during
                // teardown does nothing.
                if (CommonHelper.isActivityAlive(activity3)) {
                    new UserManagerDialog(activity3).show();
                    return;
                }
                return;
            case 3:
                TagContentActivity activity4 = this.activity;
                if (CommonHelper.isActivityAlive(activity4)) {
                    new UserManagerDialog(activity4).show();
                    return;
                }
                return;
            case 4:
                TagContentActivity activity5 = this.activity;
                // Actions 4 and 5 share this same call with the activity's tagName.
                c_2.y(activity5, activity5.tagName);
                return;
            case 5:
                TagContentActivity activity6 = this.activity;
                c_2.y(activity6, activity6.tagName);
                return;
            default:
                TagContentActivity tagContentActivity = this.activity;
                // Any action above 5 behaves as a back press.
                tagContentActivity.onBackPressed();
                return;
        }
    }
}

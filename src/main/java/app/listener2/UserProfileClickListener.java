/*
 * Routes clicks on the user profile screen by an action fixed at construction. Action 0 shows the
 * download button of the post or story fragment for the current tab, 1 opens the account dialog, 2
 * calls c_2.z with the username, and 3 opens AccountIconActivity with the user's details. Action 4
 * goes back, and any other value shows an interstitial with UserProfileCallbacks action 3.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import app.ads.InterstitialStateHolder;
import app.dialog3.UserManagerDialog;
import app.util.CommonHelper;
import com.bumptech.glide.c_2;

import videodownloader.instagram.videosaver.AccountIconActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int action;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity userProfileActivity, int action) {
        this.action = action;
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int tab = this.activity.currentTab;
                // Only tabs 0 (posts) and 2 (stories) have a download button here. On other tabs,
                // or when the fragment is not yet created, the click does nothing.
                if (tab == 0) {
                    Profile_PostFragment profile_PostFragment = this.activity.postFragment;
                    if (profile_PostFragment != null) {
                        profile_PostFragment.showDownloadButton();
                        return;
                    }
                    return;
                }
                if (tab == 2) {
                    Profile_StoriesFragment profile_StoriesFragment = this.activity.storiesFragment;
                    if (profile_StoriesFragment != null) {
                        profile_StoriesFragment.showDownloadButton();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                UserProfileActivity userProfileActivity = this.activity;
                // Skipped when the activity is no longer alive, so no dialog opens on a closing
                // screen.
                if (CommonHelper.isActivityAlive(userProfileActivity)) {
                    new UserManagerDialog(userProfileActivity).show();
                    return;
                }
                return;
            case 2:
                UserProfileActivity userProfileActivity2 = this.activity;
                c_2.z(userProfileActivity2, userProfileActivity2.userUsername);
                return;
            case 3:
                UserProfileActivity userProfileActivity3 = this.activity;
                Intent intent = new Intent(userProfileActivity3, AccountIconActivity.class);
                // The extras carry the username, full name, icon URL and user id under fixed
                // SEND_USER_* keys, which the receiving activity must read with the same names.
                intent.putExtra("SEND_USER_USERNAME", userProfileActivity3.userUsername);
                intent.putExtra("SEND_USER_NAME", userProfileActivity3.userFullName);
                intent.putExtra("SEND_USER_ICON_URL", userProfileActivity3.userIconUrl);
                intent.putExtra("SEND_USER_ID", userProfileActivity3.userId);
                CommonHelper.startActivitySafelyOrLog(userProfileActivity3, intent);
                return;
            case 4:
                UserProfileActivity userProfileActivity4 = this.activity;
                userProfileActivity4.onBackPressed();
                return;
            default:
                UserProfileActivity userProfileActivity5 = this.activity;
                // Any action above 4 takes this path.
                InterstitialStateHolder.interstitialState.showInterstitial(userProfileActivity5, new UserProfileCallbacks(userProfileActivity5, 3));
                return;
        }
    }
}

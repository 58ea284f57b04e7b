/*
 * Handles clicks on the post tab's buttons, with the mode choosing the action. Mode 0 is used by
 * the account-expired error screen and opens a UserManagerDialog only while the profile activity
 * is alive. Any other mode asks the activity for notification permission, passing a
 * UserProfileCallbacks built from the activity and 4.
 */
package app.fragment.callback;

import android.view.View;

import app.dialog3.UserManagerDialog;
import app.listener2.UserProfileCallbacks;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;

public final class PostProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final Profile_PostFragment fragment;

    public PostProfileClickListener(Profile_PostFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Profile_PostFragment fragment1 = fragment;
                if (CommonHelper.isActivityAlive(fragment1.userProfileActivity)) {
                    new UserManagerDialog(fragment1.userProfileActivity).show();
                }
                return;
            }
            default: {
                Profile_PostFragment fragment1 = fragment;
                fragment1.userProfileActivity.requestNotificationPermission(new UserProfileCallbacks(fragment1.userProfileActivity, 4));
                return;
            }
        }
    }
}

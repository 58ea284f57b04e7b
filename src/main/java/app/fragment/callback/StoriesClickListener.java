/*
 * Handles clicks on the stories tab's buttons, with the modes reversed compared with the post
 * tab's listener. Mode 0 requests notification permission through the profile activity, passing a
 * UserProfileCallbacks built from it and 4. Any other mode opens a UserManagerDialog if the
 * activity is still alive. StoriesLoadCallback uses mode 1 for the button on its account-expired
 * error screen.
 */
package app.fragment.callback;

import android.view.View;

import app.dialog3.UserManagerDialog;
import app.listener2.UserProfileCallbacks;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;

public final class StoriesClickListener implements View.OnClickListener {
    public final int mode;
    public final Profile_StoriesFragment fragment;

    public StoriesClickListener(Profile_StoriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UserProfileActivity activity = fragment.userProfileActivity;
                activity.requestNotificationPermission(new UserProfileCallbacks(activity, 4));
                return;
            }
            default: {
                Profile_StoriesFragment fragment1 = fragment;
                if (CommonHelper.isActivityAlive(fragment1.userProfileActivity)) {
                    new UserManagerDialog(fragment1.userProfileActivity).show();
                }
                return;
            }
        }
    }
}

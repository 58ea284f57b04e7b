/*
 * Routes the follows screen's callbacks to one SlidMenu_FollowsActivity. Login changes,
 * pull-to-refresh and retry clear the list and call requestNextPage, and download updates change
 * the badge count. An item click opens the user's profile and waits for a result. A dismiss event
 * turns the config flag off, hides the badge and opens the download screen. kind matters only in
 * accept(Object), where it decides whether the argument is read as a LoginUserModel or a
 * DownloadModel.
 */
package app.listener2;

import android.content.Intent;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.FollowingUserModel;

import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;
import app.dialog.DialogDismissListener;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import app.list.ListListener;
import videodownloader.instagram.videosaver.SlidMenu_FollowsActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class FollowsCallback
        implements
        Callback,
        CountEventCallback,
        DialogDismissListener,
        DismissListener,
        ChangeCallback,
        ListListener {
    public final SlidMenu_FollowsActivity activity;

    /**
     * Kinds 0, 3 and 4 expect a LoginUserModel in accept(Object), while 6 and all other kinds
     * expect a DownloadModel. Pairing a kind with the wrong event throws ClassCastException.
     */
    public final int kind;

    public FollowsCallback(SlidMenu_FollowsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object object) {
        SlidMenu_FollowsActivity activity = this.activity;
        switch (this.kind) {
            // Kinds 0 and 3 reload for any user, including null, since the cast value is never
            // read.
            case 0: {
                LoginUserModel user = (LoginUserModel) object;
                // followingUser is cleared before resetList and requestNextPage, so a later
                // FollowingLoadCallback.onStart sees null and shows the full loading view instead
                // of keeping old rows.
                activity.followingUser = null;
                activity.resetList();
                activity.requestNextPage();
                return;
            }
            case 3: {
                LoginUserModel user = (LoginUserModel) object;
                activity.followingUser = null;
                activity.resetList();
                activity.requestNextPage();
                return;
            }
            case 4: {
                LoginUserModel loginUserModel = (LoginUserModel) object;
                // Kind 4 reloads only for a non-null user whose isSelected is true; any other
                // value leaves the list untouched.
                if (loginUserModel != null && loginUserModel.isSelected()) {
                    activity.followingUser = null;
                    activity.resetList();
                    activity.requestNextPage();
                }
                return;
            }
            case 6: {
                DownloadModel downloadModel = (DownloadModel) object;
                activity.updateBadge(downloadModel.getDownloadingCount());
                return;
            }
            default: {
                DownloadModel downloadModel = (DownloadModel) object;
                activity.updateBadge(downloadModel.getDownloadingCount());
                return;
            }
        }
    }

    @Override
    public void onDismiss() {
        SlidMenu_FollowsActivity activity = this.activity;
        AppConfig.setEnabled(false);
        activity.hideBadge(SlidMenu_FollowsActivity.followsBadgeKey);
        AdFreeTimer.launchDownloadActivity(activity);
    }

    @Override
    public void onRefresh() {
        // Unlike retry and the login kinds, refresh keeps followingUser set, so
        // FollowingLoadCallback.onStart does not swap the rows for the loading view while the
        // swipe spinner runs.
        SlidMenu_FollowsActivity activity = this.activity;
        activity.resetList();
        activity.requestNextPage();
    }

    @Override
    public void onCountChanged(int count) {
        activity.updateBadge(count);
    }

    @Override
    public void onItemClick(int position) {
        SlidMenu_FollowsActivity activity = this.activity;
        // The position is stored on the activity before the profile screen starts.
        activity.selectedPosition = position;
        FollowingUserModel.EdgesBean data = (FollowingUserModel.EdgesBean) activity.followsAdapter.getItem(position);
        // A null node throws NullPointerException at the first putExtra.
        FollowingUserModel.EdgesBean.NodeBean node = data.getNode();
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("SEND_USER_NAME", node.getFullName());
        intent.putExtra("SEND_USER_USERNAME", node.getUsername());
        intent.putExtra("SEND_USER_ICON_URL", node.getProfilePicUrl());
        intent.putExtra("SEND_USER_ID", node.getId());
        // The profile activity is started for a result with request code 40.
        CommonHelper.startActivityForResultSafely(activity, intent, 40);
    }


    @Override
    public void onRetry() {
        SlidMenu_FollowsActivity activity = this.activity;
        activity.followingUser = null;
        activity.resetList();
        activity.requestNextPage();
    }
}

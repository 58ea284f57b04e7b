/*
 * Reacts to the outcome of a saved-items page load for SlidMenu_MySavedActivity, which it reaches
 * through a weak reference. onStart shows the paginator's loading view for a first load. onError
 * maps the numeric error code to changes of the list, the refresh layout, the paginator or the
 * adapter's load-more module. Both methods do nothing once the activity has been collected or
 * destroyed, and activityRef must be assigned before either is called.
 */
package app.listener2;

import java.lang.ref.WeakReference;

import app.log.LogTag;
import request.CancelableRequest;
import app.resources.AppResources;
import app.billing.override.AppUtils;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;

public final class ActivityLoadCallback implements CancelableRequest {
    /**
     * get() returns null once the activity is collected, and both callbacks treat that as nothing
     * to do.
     */
    public WeakReference activityRef;

    @Override
    public final void onError(int code, String message) {
        SlidMenu_MySavedActivity activity = (SlidMenu_MySavedActivity) this.activityRef.get();
        if (activity != null && !activity.isDestroyed()) {
            LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
            // Code 510 clears the list and shows an empty state whose button is handled by
            // SavedActivityClickListener type 1.
            if (code == 510) {
                activity.resetList();
                activity.refreshLayout.setRefreshing(false);
                String msg = AppResources.ResourceHolder.getString(R.string.data_empty);
                activity.paginator.showEmpty(msg, new SavedActivityClickListener(activity, 1));
                return;
            } else if (code == 520) {
                activity.savedAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            } else if (code == 530) {
                activity.savedAdapter.getLoadMoreModule().loadMoreFail();
                return;
            } else if (code == 550) {
                activity.showLoginDialog();
                activity.savedAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            } else if (code == 999) {
                activity.resetList();
                activity.refreshLayout.setRefreshing(false);
                activity.bindFollowButton(activity.paginator, message, "", false);
                return;
            } else if (code == 10001) {
                // 10001 stops the refresh spinner and shows the login prompt before it decides how
                // to present the expiry message.
                activity.refreshLayout.setRefreshing(false);
                activity.showLoginDialog();
                String msg = AppResources.ResourceHolder.getString(R.string.account_expired);
                // The login prompt replaces the page only when f.i holds for nextMaxId; otherwise
                // paging ends and the loaded items stay.
                if (kotlin.reflect.f.i(activity.nextMaxId)) {
                    String buttonText = AppUtils.getAccountManagementLabel();
                    // Type 0 makes the error button open a UserManagerDialog while the activity is
                    // alive.
                    SavedActivityClickListener listener = new SavedActivityClickListener(activity, 0);
                    activity.paginator.showError(buttonText, msg, listener);
                } else {
                    activity.savedAdapter.getLoadMoreModule().loadMoreEnd();
                }
                return;
            } else {
                // Every other code stops refreshing and passes the code, message and paginator on
                // to c_2.e.
                activity.refreshLayout.setRefreshing(false);
                com.bumptech.glide.c_2.e(code, message, activity.paginator);
            }
        }
    }

    @Override
    public final void onStart() {
        SlidMenu_MySavedActivity activity = (SlidMenu_MySavedActivity) this.activityRef.get();
        // The loading view appears only while savedModel is null and the refresh layout is not
        // refreshing.
        if (activity != null && !activity.isDestroyed() && !activity.refreshLayout.isRefreshing() && activity.savedModel == null) {
            activity.paginator.showLoading();
        }
    }
}

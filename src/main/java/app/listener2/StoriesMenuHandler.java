/*
 * Callback set for SlidMenu_StoriesActivity, with the type chosen at construction selecting the
 * branch in accept. Download updates refresh the downloading badge, while login changes, refresh
 * and retry reset the stories list. onDismiss disables AppConfig, hides the stories badge and
 * launches the download activity. StoriesClickListener passes type 3 as the interstitial's
 * listener.
 */
package app.listener2;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;

import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import app.base.BaseDownloadActivity;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import app.list.ListListener;
import app.log.LogTag;
import app.tls.AppConfig;
import app.util.filter.Callback;

import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;

public final class StoriesMenuHandler implements ChangeCallback, Callback, DismissListener, ListListener, CountEventCallback {
    // Selects which of the handler's behaviours this instance performs.
    public final int type;
    public final SlidMenu_StoriesActivity activity;

    public StoriesMenuHandler(SlidMenu_StoriesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object data) {
        SlidMenu_StoriesActivity activity = this.activity;
        // Types 1 and 2 update the badge from getDownloadingCount, 4 and 5 always reset, and any
        // other type, 3 included, resets only for a non-null, selected login model.
        switch (type) {
            case 1: {
                // data is cast and used without a null check, so it must be a non-null
                // DownloadModel.
                DownloadModel model = (DownloadModel) data;
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                int downloadCount = model.getDownloadingCount();
                activity.updateBadge(downloadCount);
                return;
            }
            case 2: {
                DownloadModel model = (DownloadModel) data;
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                int downloadCount = model.getDownloadingCount();
                activity.updateBadge(downloadCount);
                return;
            }
            case 4: {
                LoginUserModel model = (LoginUserModel) data;
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                activity.resetList();
                return;
            }
            case 5: {
                LoginUserModel model = (LoginUserModel) data;
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                activity.resetList();
                return;
            }
            default: {
                LoginUserModel model = (LoginUserModel) data;
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                // A null model, or one that is not selected, leaves the list unchanged.
                if (model != null && model.isSelected()) {
                    activity.resetList();
                }
                return;
            }
        }
    }

    /**
     * Refresh and retry both only reset the list; unlike SavedMenuHandler, neither clears a saved
     * model nor calls a page load here.
     */
    @Override
    public void onRefresh() {
        LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
        activity.resetList();
    }

    @Override
    public void onCountChanged(int count) {
        LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
        activity.updateBadge(count);
    }

    @Override
    public void onDismiss() {
        LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
        BaseDownloadActivity activity = this.activity;
        // Uses the same order as SavedMenuHandler.onDismiss: config off, badge hidden, then the
        // download activity is launched.
        AppConfig.setEnabled(false);
        activity.hideBadge(SlidMenu_StoriesActivity.storiesBadgeKey);
        AdFreeTimer.launchDownloadActivity(activity);
    }

    @Override
    public void onRetry() {
        LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
        activity.resetList();
    }
}

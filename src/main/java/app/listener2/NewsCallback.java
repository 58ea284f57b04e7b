/*
 * Routes feed-screen events back into NewsActivity. One object implements several callback
 * interfaces, and the action code fixed at construction selects what accept does with its
 * argument. Most paths end in reloadFeed or showDownloadBadge. Settings changes, account changes,
 * refresh and retry rebuild the feed, while download progress only updates the badge and the
 * affected row.
 */
package app.listener2;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;

import app.adapter.RecyclerAdapter;
import app.ads.ActionCallback;
import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.ads.DismissListener;
import app.base.BaseDownloadActivity;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import app.list.ListListener;
import app.log.LogTag;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.NewsActivity;

public final class NewsCallback implements Callback, CountEventCallback, ActionCallback, DismissListener, ListListener, ChangeCallback {

    /**
     * Chosen by the creator and read only by accept. Codes 0, 1, 3, 4, 9, 10 and 11 have their own
     * branches; every other code, such as 6 from NewsClickListener, uses the save-type branch.
     */
    public final int action;

    public final NewsActivity activity;

    public NewsCallback(NewsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Switches the toolbar between the title and the ad-free countdown. It returns without effect
     * when either view is null or the activity is no longer alive, and otherwise shows exactly one
     * of the two views.
     */
    @Override
    public void onTick(String str) {
        if (this.activity.adFreeTimeTextView == null || this.activity.titleTextView == null || !CommonHelper.isActivityAlive(this.activity)) {
            return;
        }
        // When f.i(str) holds, the countdown view is hidden (8 is View.GONE) and the title is
        // shown (0 is View.VISIBLE). Otherwise str becomes the visible countdown text.
        if (f.i(str)) {
            this.activity.adFreeTimeTextView.setVisibility(8);
            this.activity.titleTextView.setVisibility(0);
            return;
        }
        this.activity.titleTextView.setVisibility(8);
        this.activity.adFreeTimeTextView.setVisibility(0);
        this.activity.adFreeTimeTextView.setText(str);
    }

    /**
     * Casts obj to the type its action code expects, so a caller must pass the matching model or
     * the cast throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (this.action) {
            case 0:
                SaveLocationModel saveLocationModel = (SaveLocationModel) obj;
                LogTag logTag = NewsActivity.feedBadgeKey;
                NewsActivity newsActivity = this.activity;
                newsActivity.getClass();
                // Reloads only when the chosen save location id differs from the stored one;
                // picking the same location again does nothing.
                if (!saveLocationModel.getId().equals(newsActivity.saveLocation)) {
                    newsActivity.saveLocation = saveLocationModel.getId();
                    newsActivity.reloadFeed();
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                NewsActivity newsActivity2 = this.activity;
                // (!stored) == new is true exactly when the two flags differ. For example, stored
                // false and new true gives true == true, so the feed reloads only on a real
                // change.
                if (!newsActivity2.downloadCoverImage == bool.booleanValue()) {
                    newsActivity2.downloadCoverImage = bool;
                    newsActivity2.reloadFeed();
                    return;
                }
                return;
            case 3:
                NewsActivity newsActivity3 = this.activity;
                DownloadModel downloadModel = (DownloadModel) obj;
                // Marks the screen as changed and refreshes the downloading-count badge. It then
                // redraws only this model's row, provided the adapter exists and getItemPosition
                // does not return -1 for it.
                newsActivity3.hasChanges = true;
                newsActivity3.showDownloadBadge(downloadModel.getDownloadingCount());
                RecyclerAdapter recyclerAdapter = newsActivity3.downloadAdapter;
                if (recyclerAdapter != null) {
                    int index = recyclerAdapter.getItemPosition(downloadModel);
                    if (index != -1) {
                        newsActivity3.downloadAdapter.notifyItemChanged(index);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Badge-only variant of code 3: no row is redrawn and hasChanges keeps its value.
                DownloadModel downloadModel2 = (DownloadModel) obj;
                LogTag logTag2 = NewsActivity.feedBadgeKey;
                NewsActivity newsActivity4 = this.activity;
                newsActivity4.getClass();
                newsActivity4.showDownloadBadge(downloadModel2.getDownloadingCount());
                return;
            case 9:
            case 10:
                // Codes 9 and 10 reload for any LoginUserModel, including null, since casting null
                // succeeds.
                LoginUserModel loginUserModel = (LoginUserModel) obj;
                LogTag logTag3 = NewsActivity.feedBadgeKey;
                this.activity.reloadFeed();
                return;
            case 11:
                LoginUserModel loginUserModel2 = (LoginUserModel) obj;
                LogTag logTag4 = NewsActivity.feedBadgeKey;
                NewsActivity newsActivity5 = this.activity;
                newsActivity5.getClass();
                // Code 11 reloads only for a non-null model marked selected; a null or unselected
                // user is ignored.
                if (loginUserModel2 == null || !loginUserModel2.isSelected()) {
                    return;
                }
                newsActivity5.reloadFeed();
                return;
            default:
                // Same change check as code 0, but made against saveType.
                SavetypeModel savetypeModel = (SavetypeModel) obj;
                LogTag logTag5 = NewsActivity.feedBadgeKey;
                NewsActivity newsActivity6 = this.activity;
                newsActivity6.getClass();
                if (!savetypeModel.getId().equals(newsActivity6.saveType)) {
                    newsActivity6.saveType = savetypeModel.getId();
                    newsActivity6.reloadFeed();
                    return;
                }
                return;
        }
    }

    /**
     * Pull-to-refresh rebuilds the feed along the same path as onRetry.
     */
    @Override
    public void onRefresh() {
        LogTag logTag = NewsActivity.feedBadgeKey;
        this.activity.reloadFeed();
    }

    /**
     * Pushes an externally reported download count straight to the badge without touching the
     * list.
     */
    @Override
    public void onCountChanged(int count) {
        LogTag logTag = NewsActivity.feedBadgeKey;
        this.activity.showDownloadBadge(count);
    }

    /**
     * Runs in order: disables AppConfig, hides the badge keyed by feedBadgeKey, then opens the
     * download screen through AdFreeTimer.launchDownloadActivity.
     */
    @Override
    public void onDismiss() {
        LogTag logTag = NewsActivity.feedBadgeKey;
        BaseDownloadActivity newsActivity = this.activity;
        newsActivity.getClass();
        AppConfig.setEnabled(false);
        newsActivity.hideBadge(NewsActivity.feedBadgeKey);
        AdFreeTimerHolder.adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(newsActivity);
    }

    /**
     * Retry after an error takes the same reload path as a refresh.
     */
    @Override
    public void onRetry() {
        LogTag logTag = NewsActivity.feedBadgeKey;
        this.activity.reloadFeed();
    }
}

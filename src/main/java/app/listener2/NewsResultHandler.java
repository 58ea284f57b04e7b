/*
 * Turns feed request results into NewsActivity UI state. onStart may show the loading view,
 * onError maps a status code to an empty, error, login or paging-end state, and onFeedLoaded
 * stores a fresh page and hands further work to a background task. Every method reaches the
 * activity through a weak reference and returns early once it has been cleared, so a pending
 * request does nothing for a collected screen.
 */
package app.listener2;

import com.android.model.instagram.v3.V3_FeedModel;
import com.bumptech.glide.c_2;

import java.lang.ref.WeakReference;

import app.billing.override.AppUtils;
import app.resources.AppResources;
import app.download.tasks.MultiDownloadTask;
import executor.TaskExecutor;
import app.log.LogTag;
import request.CancelableRequest;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.NewsActivity;
import videodownloader.instagram.videosaver.R;

public final class NewsResultHandler implements CancelableRequest {

    /**
     * Must be set before any callback runs, since get() is called on it without a null check. A
     * cleared reference turns every method into a no-op.
     */
    public WeakReference activityRef;

    @Override
    public final void onError(int code, String str) {
        NewsActivity newsActivity = (NewsActivity) this.activityRef.get();
        if (newsActivity == null) {
            return;
        }
        LogTag logTag = NewsActivity.feedBadgeKey;
        // Codes 510 and 999 reset the feed state before stopping the spinner. Codes 520 and 530
        // act only on the load-more footer, and 550 also asks for login.
        switch (code) {
            case 510:
                newsActivity.resetFeedState();
                newsActivity.newsSwipeRefreshLayout.setRefreshing(false);
                String message = AppResources.ResourceHolder.getString(R.string.data_empty);
                // The empty view's button reuses NewsClickListener code 1.
                newsActivity.stateView.showEmpty(message, new NewsClickListener(newsActivity, 1));
                return;
            case 520:
                newsActivity.downloadAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            case 530:
                newsActivity.downloadAdapter.getLoadMoreModule().loadMoreFail();
                return;
            case 550:
                newsActivity.showLoginDialog();
                newsActivity.downloadAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            case 999:
                newsActivity.resetFeedState();
                newsActivity.newsSwipeRefreshLayout.setRefreshing(false);
                // Passes the error text str to bindFollowButton on the state view, with an empty
                // second string and false.
                newsActivity.bindFollowButton(newsActivity.stateView, str, "", false);
                return;
            case 10001:
                newsActivity.newsSwipeRefreshLayout.setRefreshing(false);
                newsActivity.showLoginDialog();
                // When f.i(endCursor) holds, shows the account-expired error with a button that
                // opens the user manager (NewsClickListener action 2). Otherwise it only ends
                // paging.
                if (f.i(newsActivity.endCursor)) {
                    String expiredMessage = AppResources.ResourceHolder.getString(R.string.account_expired);
                    newsActivity.stateView.showError(AppUtils.getAccountManagementLabel(), expiredMessage, new NewsClickListener(newsActivity, 2));
                    return;
                } else {
                    newsActivity.downloadAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
            default:
                // Codes without their own branch stop the spinner and pass the code, message and
                // state view to c_2.e. The feed state is not reset here.
                newsActivity.newsSwipeRefreshLayout.setRefreshing(false);
                c_2.e(code, str, newsActivity.stateView);
                return;
        }
    }

    @Override
    public final void onStart() {
        NewsActivity newsActivity = (NewsActivity) this.activityRef.get();
        // The full-screen loading view shows only when no feed is loaded yet and its refreshing flag is
        // false.
        if (newsActivity == null || newsActivity.newsSwipeRefreshLayout.isRefreshing() || newsActivity.feedModel != null) {
            return;
        }
        newsActivity.stateView.showLoading();
    }

    /**
     * 返回解析后的数据体
     */
    public final void onFeedLoaded(V3_FeedModel v3_FeedModel, String str, boolean refresh) {
        NewsActivity newsActivity = (NewsActivity) this.activityRef.get();
        // Drops the result if the cursor changed since the request was made. endCursor must not
        // be null.
        if (newsActivity == null || !newsActivity.endCursor.equals(str)) {
            return;
        }
        // The model is stored before the background task starts. As a result, onStart sees a
        // non-null feedModel on later requests and skips the full-screen loader.
        newsActivity.feedModel = v3_FeedModel;
        // Only when f.i(str) holds is the cookie model taken from this page.
        if (f.i(str)) {
            newsActivity.cookieModel = newsActivity.feedModel.getCookieModel();
        }
        int threadCount = TaskExecutor.poolSize;
        // Further processing runs in the background in MultiDownloadTask with code 10.
        TaskExecutor.instance.execute(new MultiDownloadTask(10, newsActivity, str, refresh));
    }
}

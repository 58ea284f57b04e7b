/*
 * Handles a page of a user's profile posts and delivers it to the Profile_PostFragment held by the
 * ApiClient's feedStore. buildRequest keys the cache by sessionId and passes userId along. On a
 * non-empty page, onSuccess checks that the fragment still exists and that its endCursor equals
 * userId. It then stores the model on the fragment and hands display work to TaskExecutor as a
 * MainThreadTask. Otherwise it reports an error code chosen from f.i(userId) and
 * LoginSessionManager.hasSessionCookie(cache).
 */
package app.profile.callbacks;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_ProfilePostsModel;

import callback.ActivityCallback;

import cache.CacheRequest;

import app.channel.PrefsHolder;
import app.callback.TipCounter;
import app.download.task.MainThreadTask;
import app.downloader.util.ViewUtils;


import executor.TaskExecutor;

import analytics.AnalyticsReporter;

import toast.ToastUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.TipsCounterHolder;

public final class PostsCallback extends ActivityCallback {
    public final ApiClient presenter;
    public final String userId;
    public final String sessionId;
    public final ConcurrentHashMap cache;

    public PostsCallback(ApiClient presenter, String userId, String sessionId, ConcurrentHashMap cache) {
        super();
        this.presenter = presenter;
        this.userId = userId;
        this.sessionId = sessionId;
        this.cache = cache;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The key is the prefix plus sessionId, so a sessionId of "abc" gives
        // SAVE_FIRST_V3_PROFILE_POSTSabc; userId goes in as the first argument.
        return new CacheRequest(userId, "SAVE_FIRST_V3_PROFILE_POSTS" + sessionId, 100L, V3_ProfilePostsModel.class);
    }

    @Override
    public final void onError(Throwable error) {
        // onSuccess makes the same report(701) call. So when f.i(userId) holds, each completion
        // reports once, whether it succeeds or fails.
        if (kotlin.reflect.f.i(userId)) {
            AnalyticsReporter.report(701);
        }
        ApiClient presenter = this.presenter;
        if (!ActivityCallback.handleCommonError(presenter.feedStore, error)) {
            if (kotlin.reflect.f.i(userId)) {
                if (error instanceof SocketTimeoutException) {
                    presenter.feedStore.onError(415, com.bumptech.glide.d_2.d());
                } else if (com.bumptech.glide.e_2.n(error)) {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.feedStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                    } else {
                        presenter.feedStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                } else {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.feedStore.onError(333, error.getMessage());
                    } else {
                        presenter.feedStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                }
            } else if (com.bumptech.glide.e_2.n(error)) {
                presenter.feedStore.onError(550, com.bumptech.glide.d_2.c());
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.feedStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.feedStore.onError(520, com.bumptech.glide.d_2.c());
            }
        }
    }

    @Override
    public final void onSuccess(Object response, boolean isFromCache) {
        ApiClient presenter = this.presenter;
        try {
            if (kotlin.reflect.f.i(userId)) {
                AnalyticsReporter.report(701);
            }
            V3_ProfilePostsModel model = (V3_ProfilePostsModel) response;
            // A missing timeline connection becomes a null list instead of throwing. This lets the
            // else branch tell it apart from an empty page and send the restricted message.
            List<V2_ItemPostModel> nodes = model.getData().getXdtApiV1FeedTimelineConnection() == null
                    ? null : model.getData().getXdtApiV1FeedTimelineConnection().getEdges();
            if (nodes != null && nodes.size() > 0) {
                // The fragment comes through a reference that may have been cleared. A null
                // fragment, or one whose endCursor no longer equals userId, means the page is
                // dropped without any listener call.
                Profile_PostFragment fragment = (Profile_PostFragment) presenter.feedStore.fragmentRef.get();
                if (fragment != null && fragment.endCursor.equals(userId)) {
                    // postsModel is null only until a page has been stored on this fragment, so
                    // the tip block runs for the first page only. With TipCounter.count at 0, 1 or
                    // 2, the toast shows and the incremented count is saved under
                    // SAVE_TIPS_BULK_COUNT.
                    if (fragment.postsModel == null) {
                        TipsCounterHolder.tipsCounter.getClass();
                        // The bulk-download tip is shown at most three times
                        if (TipCounter.count < 3) {
                            ToastUtils.show(R.string.long_click_download);
                            TipCounter.count++;
                            PrefsHolder.prefs.putInt2(TipCounter.count, "SAVE_TIPS_BULK_COUNT");
                        }
                    }
                    // The model is stored before the task is queued, so any later page for the
                    // same fragment skips the tip block.
                    fragment.postsModel = model;
                    int mode = TaskExecutor.poolSize;
                    // Display of the page happens in a MainThreadTask on the shared executor,
                    // which gets the fragment, model, userId and cache flag.
                    TaskExecutor.instance.execute(new MainThreadTask(9, fragment, model, userId, isFromCache));
                }
            } else {
                if (kotlin.reflect.f.i(userId)) {
                    if (!LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.feedStore.onError(999, ViewUtils.getGenericErrorMessage());
                    } else if (model.getData().getXdtApiV1FeedTimelineConnection() == null) {
                        presenter.feedStore.onError(999, ViewUtils.getRestrictedMessage());
                    } else {
                        presenter.feedStore.onError(510, com.bumptech.glide.d_2.a());
                    }
                } else if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.feedStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.feedStore.onError(520, com.bumptech.glide.d_2.c());
                }
            }
        } catch (Exception e) {
            if (!ApiClient.shouldSkipError(presenter, userId, isFromCache)) {
                if (kotlin.reflect.f.i(userId)) {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.feedStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                    } else {
                        presenter.feedStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                } else if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.feedStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.feedStore.onError(520, com.bumptech.glide.d_2.c());
                }
            }
        }
    }
}

/*
 * Handles the outcome of one home-feed page request for InstagramPresenter. A FeedModel is handed
 * to the feed fragment only when the fragment is still alive and still waiting on the same cursor.
 * Empty, malformed or failed responses become numbered errors on the presenter's feedPresenter,
 * and the code depends on whether f.i(feedTag) holds.
 */
package instagram.feed;

import android.app.Activity;

import cache.CacheRequest;

import callback.ActivityCallback;

import com.android.model.instagram.FeedModel;
import com.android.model.instagram.NodePostModel;
import com.bumptech.glide.e_2;

import executor.TaskExecutor;

import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.reflect.f;

import app.download.task.MainThreadTask;

import app.downloader.util.ViewUtils;

import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;

public final class FeedSaveCallback extends ActivityCallback {
    public final InstagramPresenter presenter;
    public final String feedTag;
    public final String authorId;

    public FeedSaveCallback(InstagramPresenter feedPresenter, String str, String str2) {
        this.presenter = feedPresenter;
        this.feedTag = str;
        this.authorId = str2;
    }

    @Override
    public final Activity getActivity() {
        return presenter.activityHolder;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The cache key joins a fixed prefix and the author id, e.g. authorId "42" gives
        // SAVE_FIRST_PAGE_FEED42, so each account gets its own entry.
        String cacheKey = "SAVE_FIRST_PAGE_FEED" + authorId;
        return new CacheRequest(feedTag, cacheKey, 150L, FeedModel.class);
    }

    @Override
    public final void onError(Throwable th) {
        InstagramPresenter instagramPresenter = presenter;
        // Errors that handleCommonError handles stop here. When f.i(feedTag) holds, the rest map
        // to 415 for a timeout, to 10001 when e_2.n accepts the throwable, or to 333 with its
        // message. Any other tag always gives 520.
        if (!ActivityCallback.handleCommonError(instagramPresenter.feedPresenter, th)) {
            if (f.i(feedTag)) {
                if (th instanceof SocketTimeoutException) {
                    instagramPresenter.feedPresenter.onError(415, com.bumptech.glide.d_2.d());
                } else if (e_2.n(th)) {
                    instagramPresenter.feedPresenter.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    instagramPresenter.feedPresenter.onError(333, th.getMessage());
                }
            } else {
                instagramPresenter.feedPresenter.onError(520, com.bumptech.glide.d_2.c());
            }
        }
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        String str = feedTag;
        InstagramPresenter instagramPresenter = presenter;
        try {
            FeedModel feedModel = (FeedModel) obj;
            FeedModel.DataEntity.UserEntity user = feedModel.getData().getUser();
            if (user == null) {
                // A missing user object gives 10001 when z is false and 510 when it is true.
                if (!z) {
                    instagramPresenter.feedPresenter.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    instagramPresenter.feedPresenter.onError(510, com.bumptech.glide.d_2.a());
                }
            } else {
                List<NodePostModel> edges = user.getEdgeWebFeedTimeline().getEdges();
                if (edges == null || edges.size() <= 0) {
                    if (!f.i(str)) {
                        instagramPresenter.feedPresenter.onError(520, com.bumptech.glide.d_2.c());
                    } else {
                        instagramPresenter.feedPresenter.onError(510, com.bumptech.glide.d_2.a());
                    }
                } else {
                    Main_FeedFragment main_FeedFragment = (Main_FeedFragment) instagramPresenter.feedPresenter.fragmentRef.get();
                    // A response whose tag no longer equals the fragment's endCursor is dropped
                    // without any callback, so pages for an outdated cursor never reach the
                    // screen.
                    if (main_FeedFragment != null && main_FeedFragment.endCursor.equals(str)) {
                        main_FeedFragment.feedModel = feedModel;
                        // Reading this field triggers class initialization
                        int i = TaskExecutor.poolSize;
                        TaskExecutor.instance.execute(new MainThreadTask(7, main_FeedFragment, feedModel, str, z));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the model, such as a failed cast or a null data or
            // timeline object, maps to 520 or 510 by tag, the same as an empty edge list.
            if (!f.i(str)) {
                instagramPresenter.feedPresenter.onError(520, com.bumptech.glide.d_2.c());
            } else {
                instagramPresenter.feedPresenter.onError(510, com.bumptech.glide.d_2.a());
            }
        }
    }
}

/*
 * Reports a home timeline feed response to the ApiClient's postStore listener. onSuccess passes
 * the model on only when its timeline connection has at least one edge. Otherwise, and on any
 * exception while reading the response, it reports an error whose code depends on
 * LoginSessionManager.hasSessionCookie(cache). onError first lets
 * ActivityCallback.handleCommonError try the error, and maps it to a code itself only when that
 * returns false.
 */
package app.profile.callbacks;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_FeedModel;

import callback.ActivityCallback;

import app.downloader.util.ViewUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class FeedCallback extends ActivityCallback {
    public final ApiClient presenter;
    public final String userId;
    public final ConcurrentHashMap cache;

    public FeedCallback(ApiClient presenter, String userId, ConcurrentHashMap cache) {
        super();
        this.presenter = presenter;
        this.userId = userId;
        this.cache = cache;
    }

    @Override
    public final void onError(Throwable error) {
        ApiClient presenter = this.presenter;
        if (!ActivityCallback.handleCommonError(presenter.postStore, error)) {
            // The e_2.n test runs before the cookie test, so an error that matches it gets 550
            // even when a session cookie exists.
            if (com.bumptech.glide.e_2.n(error)) {
                presenter.postStore.onError(550, com.bumptech.glide.d_2.c());
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.postStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.postStore.onError(520, com.bumptech.glide.d_2.c());
            }
        }
    }

    @Override
    public final void onSuccess(Object response, boolean isFromCache) {
        ApiClient presenter = this.presenter;
        try {
            V3_FeedModel model = (V3_FeedModel) response;
            // A null anywhere along this getter chain, or a response of another type, throws and
            // lands in the catch block below.
            List<V2_ItemPostModel> nodes = model.getData().getXdtApiV1FeedTimelineConnection().getEdges();
            if (nodes != null && nodes.size() > 0) {
                presenter.postStore.onFeedLoaded(model, userId, isFromCache);
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.postStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.postStore.onError(520, com.bumptech.glide.d_2.c());
            }
        } catch (Exception e) {
            // A cached response that fails to parse is dropped silently; a fresh one is reported.
            if (!ApiClient.shouldSkipError(presenter, userId, isFromCache)) {
                if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.postStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.postStore.onError(520, com.bumptech.glide.d_2.c());
                }
            }
        }
    }
}

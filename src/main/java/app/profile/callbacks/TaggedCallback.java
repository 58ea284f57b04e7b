/*
 * Handles a page of posts in which a user is tagged and reports it to the ApiClient's tagStore
 * listener. buildRequest keys the cache by sessionId. onSuccess forwards a page with at least one
 * edge. Otherwise it picks an error code from f.i(userId) and
 * LoginSessionManager.hasSessionCookie(cache), and onError also uses the error type.
 */
package app.profile.callbacks;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_ProfileTaggedModel;

import callback.ActivityCallback;

import cache.CacheRequest;

import app.downloader.util.ViewUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class TaggedCallback extends ActivityCallback {
    public final ApiClient presenter;
    public final String userId;
    public final String sessionId;
    public final ConcurrentHashMap cache;

    public TaggedCallback(ApiClient presenter, String userId, String sessionId, ConcurrentHashMap cache) {
        super();
        this.presenter = presenter;
        this.userId = userId;
        this.sessionId = sessionId;
        this.cache = cache;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The prefix ends in TAGGEDS, so tagged pages never share a cache key with posts pages for
        // the same sessionId: "abc" gives SAVE_FIRST_V3_PROFILE_TAGGEDSabc against
        // SAVE_FIRST_V3_PROFILE_POSTSabc.
        return new CacheRequest(userId, "SAVE_FIRST_V3_PROFILE_TAGGEDS" + sessionId, 100L, V3_ProfileTaggedModel.class);
    }

    @Override
    public final void onError(Throwable error) {
        ApiClient presenter = this.presenter;
        if (!ActivityCallback.handleCommonError(presenter.tagStore, error)) {
            if (kotlin.reflect.f.i(userId)) {
                // Timeout is checked first, then e_2.n, and everything else falls to the last
                // branch. Unlike the highlights callback there is no e_2.p test here, so those
                // errors get 333 or 999.
                if (error instanceof SocketTimeoutException) {
                    presenter.tagStore.onError(415, com.bumptech.glide.d_2.d());
                } else if (com.bumptech.glide.e_2.n(error)) {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.tagStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                    } else {
                        presenter.tagStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                } else {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        // error.getMessage() may be null, and that null is passed on as the
                        // message.
                        presenter.tagStore.onError(333, error.getMessage());
                    } else {
                        presenter.tagStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                }
            } else if (com.bumptech.glide.e_2.n(error)) {
                presenter.tagStore.onError(550, com.bumptech.glide.d_2.c());
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.tagStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.tagStore.onError(520, com.bumptech.glide.d_2.c());
            }
        }
    }

    @Override
    public final void onSuccess(Object response, boolean isFromCache) {
        ApiClient presenter = this.presenter;
        try {
            V3_ProfileTaggedModel taggedModel = (V3_ProfileTaggedModel) response;
            // The null check on the connection stops a response without one from throwing. The
            // restricted message can then be sent instead of the catch-block error.
            List<V2_ItemPostModel> nodes = taggedModel.getData().getXdtApiV1UsertagsUserIdFeedConnection() == null
                    ? null : taggedModel.getData().getXdtApiV1UsertagsUserIdFeedConnection().getEdges();
            if (nodes != null && nodes.size() > 0) {
                presenter.tagStore.onProfileLoaded(taggedModel, userId, isFromCache);
            } else if (kotlin.reflect.f.i(userId)) {
                // The cookie test runs first: with no cookie, the result is 999 with the generic
                // message even when the connection is missing. With a cookie, a missing connection
                // gives 999 with the restricted message, and an empty one gives 510.
                if (!LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.tagStore.onError(999, ViewUtils.getGenericErrorMessage());
                } else if (taggedModel.getData().getXdtApiV1UsertagsUserIdFeedConnection() == null) {
                    presenter.tagStore.onError(999, ViewUtils.getRestrictedMessage());
                } else {
                    presenter.tagStore.onError(510, com.bumptech.glide.d_2.a());
                }
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.tagStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.tagStore.onError(520, com.bumptech.glide.d_2.c());
            }
        } catch (Exception e) {
            // A parse failure on a cached response is not reported.
            if (!ApiClient.shouldSkipError(presenter, userId, isFromCache)) {
                if (kotlin.reflect.f.i(userId)) {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.tagStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                    } else {
                        presenter.tagStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                } else if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.tagStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.tagStore.onError(520, com.bumptech.glide.d_2.c());
                }
            }
        }
    }
}

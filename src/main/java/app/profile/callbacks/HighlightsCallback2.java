/*
 * Handles the profile highlights request and reports to the ApiClient's profileStore listener.
 * buildRequest gives a cache entry keyed by a fixed prefix plus userId, so each user's highlights
 * are cached separately. onError and onSuccess both branch on f.i(query) first. Within each branch
 * they test the error type and LoginSessionManager.hasSessionCookie(cache) to choose the code and
 * message sent to the listener.
 */
package app.profile.callbacks;

import com.android.model.instagram.v3.V3_ProfileHighlightsModel;

import callback.ActivityCallback;

import app.downloader.util.ViewUtils;

import cache.CacheRequest;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class HighlightsCallback2 extends ActivityCallback {
    public final ApiClient presenter;
    public final String userId;
    public final String query;
    public final ConcurrentHashMap cache;

    public HighlightsCallback2(ApiClient presenter, String userId, String query, ConcurrentHashMap cache) {
        super();
        this.presenter = presenter;
        this.userId = userId;
        this.query = query;
        this.cache = cache;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The key is the prefix followed by userId. For userId "42" it is
        // SAVE_FIRST_V3_PROFILE_HIGHLIGHTS42, and a null userId gives a key ending in null.
        return new CacheRequest("", "SAVE_FIRST_V3_PROFILE_HIGHLIGHTS" + userId, 100L, V3_ProfileHighlightsModel.class);
    }

    @Override
    public final void onError(Throwable error) {
        ApiClient presenter = this.presenter;
        // handleCommonError gets the first chance at the error; the mapping below runs only when
        // it returns false.
        if (!ActivityCallback.handleCommonError(presenter.profileStore, error)) {
            if (kotlin.reflect.f.i(query)) {
                // SocketTimeoutException is tested before e_2.n and e_2.p, so a timeout always
                // gets 415 in this branch, even if the later tests would also match it.
                if (error instanceof SocketTimeoutException) {
                    presenter.profileStore.onError(415, com.bumptech.glide.d_2.d());
                } else if (com.bumptech.glide.e_2.n(error)) {
                    if (LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.profileStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                    } else {
                        presenter.profileStore.onError(999, ViewUtils.getGenericErrorMessage());
                    }
                } else if (com.bumptech.glide.e_2.p(error)) {
                    presenter.profileStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    // With no session cookie the generic message goes out with 999. With a cookie,
                    // the raw exception message is passed with 333, and that message may be null.
                    if (!LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.profileStore.onError(999, ViewUtils.getGenericErrorMessage());
                    } else {
                        presenter.profileStore.onError(333, error.getMessage());
                    }
                }
            } else if (com.bumptech.glide.e_2.n(error)) {
                presenter.profileStore.onError(550, com.bumptech.glide.d_2.c());
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.profileStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.profileStore.onError(520, com.bumptech.glide.d_2.c());
            }
        }
    }

    @Override
    public final void onSuccess(Object response, boolean isFromCache) {
        ApiClient presenter = this.presenter;
        try {
            V3_ProfileHighlightsModel model = (V3_ProfileHighlightsModel) response;
            // A null or empty edge list is not a success and falls to the error branches below. A
            // null highlights object throws instead and goes to the catch block.
            List<V3_ProfileHighlightsModel.NodeDTO> nodes = model.getData().getHighlights().getEdges();
            if (nodes != null && nodes.size() > 0) {
                presenter.profileStore.showHighlights(model, isFromCache);
            } else if (kotlin.reflect.f.i(query)) {
                presenter.profileStore.onError(510, com.bumptech.glide.d_2.a());
            } else if (LoginSessionManager.hasSessionCookie(cache)) {
                presenter.profileStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                presenter.profileStore.onError(520, com.bumptech.glide.d_2.c());
            }
        } catch (Exception e) {
            // This passes query rather than userId to shouldSkipError; either way the result
            // depends only on isFromCache.
            if (!ApiClient.shouldSkipError(presenter, query, isFromCache)) {
                if (kotlin.reflect.f.i(query)) {
                    if (!LoginSessionManager.hasSessionCookie(cache)) {
                        presenter.profileStore.onError(999, ViewUtils.getGenericErrorMessage());
                    } else {
                        presenter.profileStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                    }
                } else if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.profileStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.profileStore.onError(520, com.bumptech.glide.d_2.c());
                }
            }
        }
    }
}

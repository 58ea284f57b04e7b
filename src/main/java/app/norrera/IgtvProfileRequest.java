/*
 * Requests one page of a user's IGTV clips through the ActivityCallback flow and reports the
 * outcome to the host's IgtvLoadCallback. buildRequest describes the cache lookup for the page
 * cursor after. onSuccess passes a response with at least one edge to onLoaded. Otherwise
 * onSuccess, like onError, picks an error code and message by whether f.i(after) holds and whether
 * the session map carries a session cookie. The host's callback is cast to IgtvLoadCallback on
 * every report, so it must hold one.
 */
package app.norrera;

import cache.CacheRequest;

import callback.ActivityCallback;

import app.downloader.util.ViewUtils;

import com.android.model.instagram.v4.V4_ProfileIGTVsModel;
import com.android.model.instagram.v4.v4_ItemPostModel;
import com.bumptech.glide.d_2;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

import app.fragment.callback.IgtvLoadCallback;

public final class IgtvProfileRequest extends ActivityCallback {
    /**
     * Supplies the callback that every result or error is reported to.
     */
    public final IgtvClient host;
    /**
     * Page cursor passed to CacheRequest and tested with f.i to choose between error branches.
     */
    public final String after;
    public final String userId;
    /**
     * Only read through hasSessionCookie, to choose which error code is reported.
     */
    public final ConcurrentHashMap sessionMap;

    public IgtvProfileRequest(IgtvClient host, String after, String userId, ConcurrentHashMap sessionMap) {
        this.host = host;
        this.after = after;
        this.userId = userId;
        this.sessionMap = sessionMap;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The user id is part of the key, so each user's IGTVs are cached separately.
        String cacheKey = "SAVE_FIRST_V4_PROFILE_IGTVS" + userId;
        // Passes the cursor, the per-user key, 100L and the model class that onSuccess casts the
        // response back to.
        return new CacheRequest(after, cacheKey, 100L, V4_ProfileIGTVsModel.class);
    }

    /**
     * Any exception while casting or walking the response, such as a null getData() or clips
     * connection, lands in the catch below instead of propagating.
     */
    @Override
    public final void onSuccess(Object response, boolean fromCache) {
        try {
            V4_ProfileIGTVsModel igtvs = (V4_ProfileIGTVsModel) response;

            V4_ProfileIGTVsModel.FetchXDTUserDictDTO user = igtvs.getData().getFetchXdtuserdict();
            List<v4_ItemPostModel> edges = null;
            if (user != null) {
                V4_ProfileIGTVsModel.ClipsConnectionDTO clipsConnectionDto = user.getClipsConnection();
                edges = clipsConnectionDto.getEdges();
                clipsConnectionDto.getPageInfo();
            }
            // A null user and an empty edge list are both treated as no content; for example, a
            // user with zero clips ends in an error callback rather than onLoaded.
            if (edges != null && edges.size() > 0) {
                ((IgtvLoadCallback) this.host.callback).onLoaded(igtvs, after, fromCache);
            } else {
                if (f.i(after)) {
                    final boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                    // Without a session cookie this reports 999 with the login message; with one,
                    // a missing user dictionary gives 999 with the user-not-found message and a
                    // present user with no clips gives 510.
                    if (!hasAccount) {
                        ((IgtvLoadCallback) this.host.callback).onError(999, ViewUtils.getLoginErrorMessage());
                    } else {
                        if (igtvs.getData().getFetchXdtuserdict() == null) {
                            ((IgtvLoadCallback) this.host.callback).onError(999, ViewUtils.userNotFoundMessage());
                            return;
                        }
                        ((IgtvLoadCallback) this.host.callback).onError(510, d_2.a());
                    }

                } else {
                    final boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                    // Here the cookie test runs the other way from the branch above: a session
                    // gives 10001 and no session gives 520.
                    if (hasAccount) {
                        ((IgtvLoadCallback) this.host.callback).onError(10001, ViewUtils.getLoginErrorMessage());
                    } else {
                        ((IgtvLoadCallback) this.host.callback).onError(520, d_2.c());
                    }
                }
            }
        } catch (Exception e) {
            if (f.i(after)) {
                // A failure on cached data reports nothing; only a failure on a non-cached
                // response reaches the callback.
                if (fromCache) {
                    return;
                }
                final boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                if (!hasAccount) {
                    ((IgtvLoadCallback) this.host.callback).onError(999, ViewUtils.getLoginErrorMessage());
                } else {
                    ((IgtvLoadCallback) this.host.callback).onError(10001, ViewUtils.getLoginErrorMessage());
                }

            } else {

                if (fromCache) {
                    return;
                }

                final boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                if (hasAccount) {
                    ((IgtvLoadCallback) this.host.callback).onError(10001, ViewUtils.getLoginErrorMessage());
                } else {
                    ((IgtvLoadCallback) this.host.callback).onError(520, d_2.c());
                }
            }
            return;
        }
    }

    /**
     * Transport failures go to ActivityCallback.handleCommonError first, and the branches below
     * run only when it returns false.
     */
    @Override
    public final void onError(Throwable e) {

        if (!ActivityCallback.handleCommonError(((IgtvLoadCallback) this.host.callback), e)) {
            if (f.i(after)) {
                // A SocketTimeoutException maps to 415 before any cookie check.
                if ((e instanceof SocketTimeoutException)) {
                    ((IgtvLoadCallback) this.host.callback).onError(415, d_2.d());
                } else if (com.bumptech.glide.e_2.n(e)) {
                    final boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                    if (hasAccount) {
                        ((IgtvLoadCallback) this.host.callback).onError(10001, ViewUtils.getLoginErrorMessage());
                    } else {
                        ((IgtvLoadCallback) this.host.callback).onError(999, ViewUtils.getLoginErrorMessage());
                    }
                } else {
                    boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                    // Other errors report the exception's own message with 333 only when a session
                    // cookie is present.
                    if (!hasAccount) {
                        ((IgtvLoadCallback) this.host.callback).onError(999, ViewUtils.getLoginErrorMessage());
                    } else {
                        ((IgtvLoadCallback) this.host.callback).onError(333, e.getMessage());
                    }
                }
            } else {
                // Outside the f.i(after) case, errors accepted by e_2.n report 550 without looking
                // at cookies; the rest give 10001 with a session cookie or 520 without one.
                if (com.bumptech.glide.e_2.n(e)) {
                    ((IgtvLoadCallback) this.host.callback).onError(550, d_2.c());
                } else {
                    boolean hasAccount = LoginSessionManager.hasSessionCookie(sessionMap);
                    if (hasAccount) {
                        ((IgtvLoadCallback) this.host.callback).onError(10001, ViewUtils.getLoginErrorMessage());
                    } else {
                        ((IgtvLoadCallback) this.host.callback).onError(520, d_2.c());
                    }
                }
            }
        }
    }

}

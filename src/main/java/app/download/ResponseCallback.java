/*
 * Shared response handler for two clients, chosen by kind. Kind 0 treats the repository as an
 * InstagramApiClient and reports to its progressCallback; any other value treats it as an
 * ApiClient and reports to its userStore. Errors go through ActivityCallback.handleCommonError
 * first, then map to code 10001, 999, 415 or 540 by the throwable's type and the session cookie in
 * the headers. On success, kind 0 forwards a PublicCookieModel to onCookie. Other kinds read a
 * user id from a V3_ProfileUserIDModel and start a FeedQueryTask through
 * SessionHolder.session.getCookieMap.
 */
package app.download;

import android.app.Activity;

import com.android.model.PublicCookieModel;
import com.android.model.instagram.v3.V3_ProfileUserIDModel;

import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

import app.download.task.CachingRepository;
import callback.ActivityCallback;
import app.resources.AppResources;
import app.downloader.util.ViewUtils;
import app.error.ParseFailureException;
import app.profile.callbacks.ApiClient;
import app.profile.callbacks.FeedQueryTask;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class ResponseCallback extends ActivityCallback {
    /**
     * Must match the repository's real class; a wrong pairing makes the casts in every method
     * throw ClassCastException.
     */
    public final int kind;
    public final CachingRepository repository;
    /**
     * Request headers; they drive every cookie-based choice between the login and generic
     * messages.
     */
    public final ConcurrentHashMap headers;

    public ResponseCallback(CachingRepository cachingRepository, ConcurrentHashMap concurrentHashMap, int kind) {
        this.kind = kind;
        this.repository = cachingRepository;
        this.headers = concurrentHashMap;
    }

    @Override
    public final Activity getActivity() {
        // Kind 0 reads InstagramApiClient.activity, any other value ApiClient.activity.
        switch (this.kind) {
            case 0:
                return ((InstagramApiClient) this.repository).activity;
            default:
                return ((ApiClient) this.repository).activity;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0: {
                InstagramApiClient instagramApiClient = (InstagramApiClient) this.repository;
                // Unlike the download callbacks, there is no routeByState step; handleCommonError
                // alone can claim the throwable.
                if (ActivityCallback.handleCommonError(instagramApiClient.progressCallback, th)) {
                    return;
                }
                if (com.bumptech.glide.e_2.n(th)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        instagramApiClient.progressCallback.onError(10001, ViewUtils.getLoginErrorMessage());
                        return;
                    } else {
                        instagramApiClient.progressCallback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                } else if (th instanceof SocketTimeoutException) {
                    instagramApiClient.progressCallback.onError(415, com.bumptech.glide.d_2.d());
                    return;
                } else if (!LoginSessionManager.hasSessionCookie(this.headers)) {
                    instagramApiClient.progressCallback.onError(999, ViewUtils.getGenericErrorMessage());
                    return;
                } else if (th instanceof ParseFailureException) {
                    instagramApiClient.progressCallback.onError(540, AppResources.ResourceHolder.getString(R.string.data_empty));
                    return;
                } else {
                    // Reached with a session cookie for any throwable not matched above, such as a
                    // plain IOException.
                    instagramApiClient.progressCallback.onError(10001, ViewUtils.getLoginErrorMessage());
                    return;
                }
            }
            // Mirrors kind 0 step for step, but reports to ApiClient.userStore.
            default: {
                ApiClient apiClient = (ApiClient) this.repository;
                if (ActivityCallback.handleCommonError(apiClient.userStore, th)) {
                    return;
                }
                if (com.bumptech.glide.e_2.n(th)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        apiClient.userStore.onError(10001, ViewUtils.getLoginErrorMessage());
                        return;
                    } else {
                        apiClient.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                } else if (th instanceof SocketTimeoutException) {
                    apiClient.userStore.onError(415, com.bumptech.glide.d_2.d());
                    return;
                } else if (!LoginSessionManager.hasSessionCookie(this.headers)) {
                    apiClient.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                    return;
                } else if (th instanceof ParseFailureException) {
                    apiClient.userStore.onError(540, AppResources.ResourceHolder.getString(R.string.data_empty));
                    return;
                } else {
                    apiClient.userStore.onError(10001, ViewUtils.getLoginErrorMessage());
                    return;
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        switch (this.kind) {
            case 0: {
                ConcurrentHashMap headers = this.headers;
                InstagramApiClient instagramApiClient = (InstagramApiClient) this.repository;
                try {
                    PublicCookieModel publicCookieModel = (PublicCookieModel) obj;
                    // A null model is reported as 10001 when a session cookie is present and as
                    // 999 when it is not.
                    if (publicCookieModel == null) {
                        if (!LoginSessionManager.hasSessionCookie(headers)) {
                            instagramApiClient.progressCallback.onError(999, ViewUtils.getGenericErrorMessage());
                            return;
                        } else {
                            instagramApiClient.progressCallback.onError(10001, ViewUtils.getLoginErrorMessage());
                            return;
                        }
                    }
                    instagramApiClient.progressCallback.onCookie(publicCookieModel);
                    return;
                } catch (Exception e) {
                    instagramApiClient.getClass();
                    // The condition reduces to !z whatever kotlin.reflect.f.i returns, so an error
                    // is reported only when z is false; when z is true the exception is dropped.
                    if (kotlin.reflect.f.i("") ? !z : !z) {
                        if (!LoginSessionManager.hasSessionCookie(headers)) {
                            instagramApiClient.progressCallback.onError(999, ViewUtils.getGenericErrorMessage());
                            return;
                        } else {
                            instagramApiClient.progressCallback.onError(10001, ViewUtils.getLoginErrorMessage());
                            return;
                        }
                    }
                    return;
                }
            }
            default: {
                ConcurrentHashMap headers = this.headers;
                ApiClient apiClient = (ApiClient) this.repository;
                try {
                    V3_ProfileUserIDModel v3ProfileUserIdModel = (V3_ProfileUserIDModel) obj;
                    String userId = v3ProfileUserIdModel.getUserId();
                    // When kotlin.reflect.f.i accepts the user id, no feed query starts and the
                    // cookie-based error is reported instead.
                    if (kotlin.reflect.f.i(userId)) {
                        if (!LoginSessionManager.hasSessionCookie(headers)) {
                            apiClient.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                            return;
                        } else {
                            apiClient.userStore.onError(10001, ViewUtils.getLoginErrorMessage());
                            return;
                        }
                    }
                    PublicCookieModel publicCookieModel = v3ProfileUserIdModel.getPublicCookieModel();
                    apiClient.getClass();
                    // Success ends by handing a FeedQueryTask, built from the public cookie model
                    // and the user id, to SessionHolder.session.getCookieMap; nothing is reported
                    // from here.
                    SessionHolder.session.getCookieMap(new FeedQueryTask(apiClient, publicCookieModel, userId, 0));
                    return;
                } catch (Exception e) {
                    // ApiClient.shouldSkipError decides from the client, an empty string and z
                    // whether to drop the exception; the exception itself is not passed on, and
                    // unless it is dropped the cookie test reports it.
                    if (ApiClient.shouldSkipError(apiClient, "", z)) {
                        return;
                    }
                    if (!LoginSessionManager.hasSessionCookie(headers)) {
                        apiClient.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    } else {
                        apiClient.userStore.onError(10001, ViewUtils.getLoginErrorMessage());
                        return;
                    }
                }
            }
        }
    }
}

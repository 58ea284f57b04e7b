/*
 * Handles a user-info response and reports to the ApiClient's userStore listener, along with the
 * PublicCookieModel the request was made with. A user is delivered only when the account is not
 * private or is followed. A private, unfollowed account gets 999 with the restricted message.
 * Errors, a null user and any exception while reading the response are mapped to codes using
 * LoginSessionManager.hasSessionCookie(cache).
 */
package app.profile.callbacks;

import com.android.model.PublicCookieModel;
import com.android.model.instagram.UserInfoModel;
import com.android.model.instagram.v4.v4_UserInfoModel;

import callback.ActivityCallback;

import app.downloader.util.ViewUtils;

import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class UserInfoCallback extends ActivityCallback {
    public final ApiClient presenter;
    public final PublicCookieModel userCookie;
    public final ConcurrentHashMap cache;

    public UserInfoCallback(ApiClient presenter, PublicCookieModel userCookie, ConcurrentHashMap cache) {
        super();
        this.presenter = presenter;
        this.userCookie = userCookie;
        this.cache = cache;
    }

    @Override
    public final void onError(Throwable error) {
        ApiClient presenter = this.presenter;
        if (!ActivityCallback.handleCommonError(presenter.userStore, error)) {
            // The order is timeout first, then e_2.n, then e_2.p. The e_2.p case always yields
            // 10001, whatever the cookie state.
            if (error instanceof SocketTimeoutException) {
                presenter.userStore.onError(415, com.bumptech.glide.d_2.d());
            } else if (com.bumptech.glide.e_2.n(error)) {
                if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.userStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                }
            } else if (com.bumptech.glide.e_2.p(error)) {
                presenter.userStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            } else {
                if (!LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                } else {
                    presenter.userStore.onError(333, error.getMessage());
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object response, boolean isFromCache) {
        ApiClient presenter = this.presenter;
        try {
            // A response of another type throws ClassCastException, and null data throws
            // NullPointerException; both go to the catch below.
            UserInfoModel user = ((v4_UserInfoModel) response).getData().getUser();
            if (user != null) {
                // A public account is delivered, a private but followed one is delivered, and a
                // private unfollowed one gets the restricted error.
                if (!user.isIsPrivate() || user.isFollowing()) {
                    presenter.userStore.onSuccess(user, userCookie);
                } else {
                    presenter.userStore.onError(999, ViewUtils.getRestrictedMessage());
                }
            } else {
                if (!LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.userStore.onError(999, ViewUtils.getGenericErrorMessage());
                } else {
                    presenter.userStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                }
            }
        } catch (Exception e) {
            // Unlike the other callbacks there is no shouldSkipError check here. A failure is
            // reported whether or not the response came from cache.
            if (!LoginSessionManager.hasSessionCookie(cache)) {
                presenter.userStore.onError(999, ViewUtils.getGenericErrorMessage());
            } else {
                presenter.userStore.onError(10001, ViewUtils.getNetworkErrorMessage());
            }
        }
    }
}

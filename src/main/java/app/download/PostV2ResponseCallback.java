/*
 * Handles the response of a post request that yields a V2_PostOrIGTVModel. On success, the whole
 * model goes to InstagramApiClient.fetchFromV2Post with the stored URL, headers, tag and cookie
 * flag, with no null check here. Errors follow the same order as in PostResponseCallback:
 * routeByState first, then ActivityCallback.handleCommonError, then a mapping to code 10001, 999
 * or 415. The code depends on the throwable's type and on whether the headers carry a session
 * cookie.
 */
package app.download;

import android.app.Activity;

import com.android.model.instagram.v2.V2_PostOrIGTVModel;

import java.net.SocketTimeoutException;
import java.util.AbstractMap;

import callback.ActivityCallback;
import app.downloader.util.ViewUtils;
import app.error.ParseFailureException;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SettingsHolder;

public final class PostV2ResponseCallback extends ActivityCallback {
    public final InstagramApiClient client;
    public final String url;
    public final AbstractMap headers;
    public final String tag;
    public final boolean withCookies;

    public PostV2ResponseCallback(InstagramApiClient instagramApiClient, String url, String tag, AbstractMap headers, boolean withCookies) {
        this.client = instagramApiClient;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.withCookies = withCookies;
    }

    @Override
    public final Activity getActivity() {
        return this.client.activity;
    }

    @Override
    public final void onError(Throwable th) {
        InstagramApiClient client = this.client;
        String url = this.url;
        boolean withCookies = this.withCookies;
        // url serves as both request URL and page URL; a true result ends handling with no error
        // shown.
        if (client.routeByState(url, url, this.tag, withCookies)) {
            return;
        }
        if (!ActivityCallback.handleCommonError(this.client.callback, th)) {
            // e_2.n is checked before the ParseFailureException and timeout cases, so a throwable
            // matching it gets the cookie-based split even if it is one of those types.
            if (com.bumptech.glide.e_2.n(th)) {
                if (LoginSessionManager.hasSessionCookie(this.headers)) {
                    this.client.callback.onError(10001, ViewUtils.getLoginErrorMessage());
                    return;
                } else {
                    this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                    return;
                }
            } else if (th instanceof ParseFailureException) {
                this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                return;
            } else if (th instanceof SocketTimeoutException) {
                this.client.callback.onError(415, com.bumptech.glide.d_2.d());
                return;
            } else {
                if (com.bumptech.glide.e_2.q(th)) {
                    // Setting the stopped flag does not end handling; the cookie-based report
                    // below still runs.
                    SettingsHolder.settings.stopped = true;
                }
                if (!LoginSessionManager.hasSessionCookie(this.headers)) {
                    this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                } else {
                    this.client.callback.onError(10001, ViewUtils.getLoginErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        InstagramApiClient client = this.client;
        // obj must be a V2_PostOrIGTVModel, or the cast throws ClassCastException.
        V2_PostOrIGTVModel v2PostOrIgtvModel = (V2_PostOrIGTVModel) obj;
        String url = this.url;
        AbstractMap headers = this.headers;
        String tag = this.tag;
        boolean withCookies = this.withCookies;
        client.fetchFromV2Post(v2PostOrIgtvModel, url, headers, tag, withCookies);
    }
}

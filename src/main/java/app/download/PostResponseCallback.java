/*
 * Handles the response of a post request that yields a V3_PostOrIGTVModel for one
 * InstagramApiClient request. On success, the shortcode media node goes to fetchFromNode together
 * with the stored URL, headers, tag and cookie flag; a missing node first gives routeByState the
 * chance to take over. On error, routeByState is tried first, then
 * ActivityCallback.handleCommonError. Only then is the throwable mapped to a code and message for
 * the client's callback.
 */
package app.download;

import android.app.Activity;

import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.v3.V3_PostOrIGTVModel;

import java.net.SocketTimeoutException;
import java.util.AbstractMap;

import callback.ActivityCallback;
import app.downloader.util.ViewUtils;
import app.error.ParseFailureException;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SettingsHolder;

public final class PostResponseCallback extends ActivityCallback {
    public final InstagramApiClient client;
    public final String url;
    public final String tag;
    public final boolean withCookies;
    public final AbstractMap headers;

    public PostResponseCallback(InstagramApiClient instagramApiClient, String url, String tag, AbstractMap headers, boolean withCookies) {
        this.client = instagramApiClient;
        this.url = url;
        this.tag = tag;
        this.withCookies = withCookies;
        this.headers = headers;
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
        // url is passed as both request URL and page URL; true means routeByState took the
        // request, so no error is shown.
        if (client.routeByState(url, url, this.tag, withCookies)) {
            return;
        }
        if (!ActivityCallback.handleCommonError(this.client.callback, th)) {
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
                    // When e_2.q accepts the throwable, the shared settings are marked stopped,
                    // and the error is still reported below.
                    SettingsHolder.settings.stopped = true;
                }
                // Any remaining throwable is reported as 10001 with the login message when the
                // headers carry a session cookie, and as 999 with the generic message when they do
                // not.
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
        // obj must be a V3_PostOrIGTVModel, or the cast throws ClassCastException.
        NodePostModel.NodeBean node = ((V3_PostOrIGTVModel) obj).getData().getXdtShortcodeMedia();
        // If routeByState declines a null node, execution still reaches fetchFromNode with null,
        // so that method must accept a null node.
        if (node == null) {
            String url = this.url;
            String tag = this.tag;
            boolean withCookies = this.withCookies;
            if (this.client.routeByState(url, url, tag, withCookies)) {
                return;
            }
        }
        InstagramApiClient client = this.client;
        String url = this.url;
        AbstractMap headers = this.headers;
        String tag = this.tag;
        boolean withCookies = this.withCookies;
        client.fetchFromNode(node, url, headers, tag, withCookies);
    }
}

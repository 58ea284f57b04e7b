/*
 * Runnable that reports a failed media step for one InstagramApiClient request. run first gives
 * routeByState the chance to handle the failure, passing the same URL as both request URL and page
 * URL. Only when routeByState returns false does it report code 999 to the client's callback. It
 * uses the parse-error message when LoginSessionManager.hasSessionCookie finds a session cookie in
 * the stored headers, and the generic message otherwise. kind picks a switch branch, but every
 * branch, default included, runs the same steps, so any int gives the same behaviour.
 */
package app.download;

import java.util.AbstractMap;

import app.downloader.util.ViewUtils;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class FailureNotifier implements Runnable {
    /**
     * Selects the switch branch in run; cases 0 to 4 and the default branch do the same thing, so
     * the value changes nothing observable.
     */
    public final int kind;
    public final InstagramApiClient client;
    public final String url;
    public final String tag;
    public final boolean withCookies;
    /**
     * Request headers, used only to test for a session cookie; the result decides which of the two
     * 999 messages is shown.
     */
    public final AbstractMap headers;

    /**
     * kind comes last, after headers, so positional callers must keep this order even though it
     * differs from the field order.
     */
    public FailureNotifier(InstagramApiClient client, String url, String tag, boolean withCookies, AbstractMap headers, int kind) {
        this.kind = kind;
        this.client = client;
        this.url = url;
        this.tag = tag;
        this.withCookies = withCookies;
        this.headers = headers;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String tag = this.tag;
                boolean withCookies = this.withCookies;
                InstagramApiClient client = this.client;
                String url = this.url;
                // A true result means routeByState took the request over, so nothing is reported
                // from here.
                if (!client.routeByState(url, url, tag, withCookies)) {
                    // With a session cookie the failure is shown as a parse error, without one as
                    // a generic error; both cases use code 999.
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                        return;
                    } else {
                        this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                }
                // Reached only when routeByState returned true; no callback is invoked on this
                // path.
                return;
            }
            case 1: {
                String tag = this.tag;
                boolean withCookies = this.withCookies;
                InstagramApiClient client = this.client;
                String url = this.url;
                if (!client.routeByState(url, url, tag, withCookies)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                        return;
                    } else {
                        this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                }
                return;
            }
            case 2: {
                String tag = this.tag;
                boolean withCookies = this.withCookies;
                InstagramApiClient client = this.client;
                String url = this.url;
                if (!client.routeByState(url, url, tag, withCookies)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                        return;
                    } else {
                        this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                }
                return;
            }
            case 3: {
                String tag = this.tag;
                boolean withCookies = this.withCookies;
                InstagramApiClient client = this.client;
                String url = this.url;
                if (!client.routeByState(url, url, tag, withCookies)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                        return;
                    } else {
                        this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                }
                return;
            }
            case 4: {
                String tag = this.tag;
                boolean withCookies = this.withCookies;
                InstagramApiClient client = this.client;
                String url = this.url;
                if (!client.routeByState(url, url, tag, withCookies)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                        return;
                    } else {
                        this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                }
                return;
            }
            // Taken for negative kinds and for kinds of 5 or more; it repeats the same routing and
            // reporting as the numbered cases.
            default: {
                String tag = this.tag;
                boolean withCookies = this.withCookies;
                InstagramApiClient client = this.client;
                String url = this.url;
                if (!client.routeByState(url, url, tag, withCookies)) {
                    if (LoginSessionManager.hasSessionCookie(this.headers)) {
                        this.client.callback.onError(999, ViewUtils.getParseErrorMessage());
                        return;
                    } else {
                        this.client.callback.onError(999, ViewUtils.getGenericErrorMessage());
                        return;
                    }
                }
                return;
            }
        }
    }
}

/*
 * Receives the outcome of a cookie lookup for the ApiClient. On a cookie, it asks SessionHolder's
 * session for its cookie map and passes a FeedQueryTask built from the client, cookie and
 * sessionId. Errors go to the client's userStore, and a cancel is reported there as onComplete.
 */
package app.profile.callbacks;

import com.android.model.PublicCookieModel;

import app.cookies.CookieListener;

import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class SessionListener implements CookieListener {
    public final ApiClient presenter;
    public final String sessionId;

    public SessionListener(ApiClient presenter, String sessionId) {
        this.presenter = presenter;
        this.sessionId = sessionId;
    }

    @Override
    public final void onCookie(PublicCookieModel cookie) {
        ApiClient presenter = this.presenter;
        presenter.getClass();
        SessionHolder.session.getCookieMap(new FeedQueryTask(presenter, cookie, sessionId, 0));
    }

    @Override
    public final void onError(int code, String message) {
        presenter.userStore.onError(code, message);
    }

    @Override
    public final void onCancel() {
        presenter.userStore.onComplete();
    }
}

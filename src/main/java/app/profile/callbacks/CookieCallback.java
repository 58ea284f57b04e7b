/*
 * Bridges a cookie fetch to a profile query. Once a public cookie model arrives, it asks the
 * shared session for the cookie map and hands it a ProfileQueryTask that carries the owner,
 * account, session key and that model. Error, start and cancel events are forwarded to
 * owner.searchStore.
 */
package app.profile.callbacks;

import com.android.model.PublicCookieModel;

import app.cookies.CookieListener;
import request.CancelableRequest;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class CookieCallback implements CookieListener, CancelableRequest {
    public final ApiClient owner;
    public final String sessionKey;
    public final String account;

    public CookieCallback(ApiClient owner, String account, String sessionKey) {
        this.owner = owner;
        this.account = account;
        this.sessionKey = sessionKey;
    }


    @Override
    public void onCookie(PublicCookieModel model) {
        SessionHolder.session.getCookieMap(new ProfileQueryTask(owner, account, sessionKey, model));
    }


    @Override
    public void onError(int code, String message) {
        this.owner.searchStore.onError(code, message);
    }

    @Override
    public void onStart() {
        this.owner.searchStore.onStart();
    }

    @Override
    public void onCancel() {
        this.owner.searchStore.onStart();
    }
}

/*
 * Creates the shared LoginSessionManager when this class is first loaded. Its caches start empty,
 * and its CompositeDisposable is set before loadLoginUser needs it. It is subscribed to codes 402,
 * 400 and 401 with LoginUserConsumer kinds 0, 1 and 2, so those events invalidate its cache.
 */
package videodownloader.instagram.videosaver.utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class SessionHolder {
    public static final LoginSessionManager session;

    static {
        LoginSessionManager loginSessionManager = new LoginSessionManager();
        loginSessionManager.cookieCache = null;
        loginSessionManager.loginUser = null;
        loginSessionManager.listenerCache = new CompositeDisposable();
        loginSessionManager.loadLoginUser(402, new LoginUserConsumer(loginSessionManager, 0));
        loginSessionManager.loadLoginUser(400, new LoginUserConsumer(loginSessionManager, 1));
        loginSessionManager.loadLoginUser(401, new LoginUserConsumer(loginSessionManager, 2));
        session = loginSessionManager;
    }
}

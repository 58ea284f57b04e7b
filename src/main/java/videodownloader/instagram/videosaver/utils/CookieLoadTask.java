/*
 * Does the worker-side part of LoginSessionManager's header lookups. If the session has no cookie
 * cache, it builds one from the selected user and stores it on the session. It then posts a
 * CookieMapTask of the same kind through AppResources.ResourceHolder, and that task hands the map
 * to the callback. Kind 0 serves getCookieMap, and every other kind serves getHeaderMap.
 */
package videodownloader.instagram.videosaver.utils;

import app.request.HeaderConsumer;

import app.resources.AppResources;

import java.util.concurrent.ConcurrentHashMap;

public final class CookieLoadTask implements Runnable {
    public final int kind;
    public final HeaderConsumer callback;
    public final LoginSessionManager session;

    public CookieLoadTask(LoginSessionManager loginSessionManager, HeaderConsumer headerConsumer, int i) {
        this.kind = i;
        this.session = loginSessionManager;
        this.callback = headerConsumer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LoginSessionManager manager = this.session;
                ConcurrentHashMap cache = manager.cookieCache;
                // The cache is checked again on the worker, so a task queued after another has
                // filled it reuses that map instead of querying the database again.
                if (cache == null) {
                    cache = manager.cookieCache = LoginSessionManager.buildHeaders(manager.findSelectedUser());
                }
                AppResources.ResourceHolder.post(new CookieMapTask(manager, this.callback, cache, 0));
                return;
            }
            default: {
                LoginSessionManager manager = this.session;
                ConcurrentHashMap cache = manager.cookieCache;
                if (cache == null) {
                    cache = manager.cookieCache = LoginSessionManager.buildHeaders(manager.findSelectedUser());
                }
                AppResources.ResourceHolder.post(new CookieMapTask(manager, this.callback, cache, 1));
                return;
            }
        }
    }
}

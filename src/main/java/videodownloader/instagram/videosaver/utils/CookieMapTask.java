/*
 * Delivers a header map to a HeaderConsumer once CookieLoadTask has loaded the session's cookies.
 * Kind 0 passes a copy of the cached map, or a new empty map when it is null. Any other kind
 * passes the map through LoginSessionManager.withDefaultHeaders, which also works on a copy.
 */
package videodownloader.instagram.videosaver.utils;

import app.request.HeaderConsumer;

import java.util.concurrent.ConcurrentHashMap;

public final class CookieMapTask implements Runnable {
    public final int kind;
    public final HeaderConsumer callback;
    public final ConcurrentHashMap headers;
    public final LoginSessionManager session;

    public CookieMapTask(LoginSessionManager loginSessionManager, HeaderConsumer headerConsumer, ConcurrentHashMap concurrentHashMap, int i) {
        this.kind = i;
        this.session = loginSessionManager;
        this.callback = headerConsumer;
        this.headers = concurrentHashMap;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.session.getClass();
                ConcurrentHashMap concurrentHashMap = this.headers;
                if (concurrentHashMap != null) {
                    // Copying keeps the consumer's changes out of the session's shared
                    // cookieCache.
                    concurrentHashMap = new ConcurrentHashMap(concurrentHashMap);
                } else {
                    concurrentHashMap = new ConcurrentHashMap();
                }
                this.callback.execute(concurrentHashMap);
                return;
            default:
                this.session.getClass();
                this.callback.execute(LoginSessionManager.withDefaultHeaders(this.headers));
                return;
        }
    }
}

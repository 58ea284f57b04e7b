/*
 * Observable counterpart of CacheLoadCallback. It takes the outcome of the cache step posted by
 * DispatchTask kind 9 and decides whether to subscribe to the network request through
 * CachingRepository.subscribeWithRetry.
 */
package app.download.task;

import callback.ActivityCallback;
import callback.BooleanConsumer;
import io.reactivex.rxjava3.core.Observable;

public final class NetworkLoadCallback implements BooleanConsumer {
    public final int kind;
    public final CachingRepository handler;
    public final Observable request;
    public final ActivityCallback callback;

    public NetworkLoadCallback(CachingRepository handler, Observable request, ActivityCallback callback, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void accept(boolean cached) {
        // Kind 0 (cache-only) subscribes only after a miss. Any other kind subscribes on every
        // outcome and forwards the flag.
        switch (kind) {
        case 0:
            CachingRepository cachingRepository = handler;
            if (!cached) {
                cachingRepository.subscribeWithRetry(request, cached, callback);
            }
            return;
        default:
            this.handler.subscribeWithRetry(request, cached, callback);
            return;
        }
    }
}

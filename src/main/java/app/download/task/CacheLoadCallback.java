/*
 * Turns the outcome of a cache lookup into a decision about a network fetch through
 * CachingRepository.fetchWithHeaders. DispatchTask kind 9 posts the outcome, and DelayedLoadTask
 * picks the kind from the cache policy.
 */
package app.download.task;

import app.task.DownloadDispatcher;
import callback.ActivityCallback;
import callback.BooleanConsumer;

public final class CacheLoadCallback implements BooleanConsumer {
    public final int kind;
    public final CachingRepository handler;
    public final DownloadDispatcher request;
    public final ActivityCallback callback;

    public CacheLoadCallback(CachingRepository handler, DownloadDispatcher request, ActivityCallback callback, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void accept(boolean cached) {
        // Kind 0 (cache-only) fetches only after a miss. Any other kind fetches on every outcome
        // and passes the flag on, e.g. true after a hit.
        switch (kind) {
        case 0:
            CachingRepository cachingRepository = handler;
            if (!cached) {
                cachingRepository.fetchWithHeaders(request, cached, callback);
            }
            return;
        default:
            this.handler.fetchWithHeaders(request, cached, callback);
            return;
        }
    }
}

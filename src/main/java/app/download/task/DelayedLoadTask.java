/*
 * Waits a fixed delay on the calling thread, then starts a load chosen by a cache policy string.
 * Kind 0 treats the request as a DownloadDispatcher and goes through fetchWithHeaders with
 * CacheLoadCallback. Any other kind treats it as an RxJava Observable and goes through
 * subscribeWithRetry with NetworkLoadCallback. For policies that read the cache, a DispatchTask of
 * kind 9 runs on TaskExecutor, and the callback that receives its boolean outcome decides whether
 * the network is also used.
 */
package app.download.task;

import app.task.DownloadDispatcher;
import callback.ActivityCallback;
import executor.TaskExecutor;
import io.reactivex.rxjava3.core.Observable;

public final class DelayedLoadTask implements Runnable {
    public final int kind;
    public final CachingRepository loader;
    /**
     * Milliseconds to sleep before loading; a negative value makes Thread.sleep throw
     * IllegalArgumentException out of run.
     */
    public final long delayMillis;
    /**
     * A DownloadDispatcher for kind 0 and an Observable for other kinds; the wrong type fails with
     * ClassCastException in run.
     */
    public final Object request;
    /**
     * Matched exactly against three policy names; any other value, including a different letter
     * case, takes the cache-and-network path.
     */
    public final String policy;
    public final ActivityCallback callback;

    public DelayedLoadTask(CachingRepository loader, long delayMillis, Object request, String policy,
            ActivityCallback callback, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.delayMillis = delayMillis;
        this.request = request;
        this.policy = policy;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            long delay = delayMillis;
            CachingRepository cachingRepository = loader;
            try {
                // An interrupt ends the wait. It is printed, the flag is restored and nothing loads.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            // When com.bumptech.glide.e_2.l() is false, no load starts and handleUnavailable
            // receives the policy and callback instead.
            if (com.bumptech.glide.e_2.l()) {
                String mode = policy;
                Object data = request;
                ActivityCallback activityCallback = callback;

                // The switch on hashCode only narrows the candidates, and equals confirms the
                // match. c stays 65535 when nothing matches, so e.g. policy "X" is handled like
                // SHOW_CACHE_AND_NETWORK_DATA (c = 2).
                int hashCode = mode.hashCode();
                char c = 65535;
                switch (hashCode) {
                case -1898636414:
                    if (mode.equals("SHOW_CACHE_AND_NETWORK_DATA")) {
                        c = 2;
                        break;
                    }
                    break;
                case -561711597:
                    if (mode.equals("ONLY_SHOW_CACHE")) {
                        c = 0;
                        break;
                    }
                    break;
                case 2043464708:
                    if (mode.equals("ONLY_SHOW_NETWORKD_DATA")) {
                        c = 1;
                        break;
                    }
                    break;
                }
                // Cache-only: the cache is read on TaskExecutor, and the kind-0 CacheLoadCallback
                // fetches only if the cache was not served.
                if (c == 0) {
                    TaskExecutor.instance.execute(new DispatchTask(9, cachingRepository, new CacheLoadCallback(cachingRepository, (DownloadDispatcher) data, activityCallback, 0), activityCallback));
                    // This break leaves the outer switch, so kind 0 never falls through into the
                    // default branch.
                    break;
                } else if (c != 1) {
                    TaskExecutor.instance.execute(new DispatchTask(9, cachingRepository, new CacheLoadCallback(cachingRepository, (DownloadDispatcher) data, activityCallback, 1), activityCallback));
                    break;
                } else {
                    cachingRepository.fetchWithHeaders((DownloadDispatcher) data, false, activityCallback);
                    break;
                }
            } else {
                cachingRepository.handleUnavailable(policy, callback);
                return;
            }
        // Same flow for Observable requests, using NetworkLoadCallback and subscribeWithRetry in
        // place of CacheLoadCallback and fetchWithHeaders.
        default:
            long delay2 = delayMillis;
            CachingRepository cachingRepository2 = loader;
            try {
                Thread.sleep(delay2);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            if (com.bumptech.glide.e_2.l()) {
                String mode2 = policy;
                Observable observable = (Observable) request;
                ActivityCallback activityCallback2 = callback;

                int hashCode2 = mode2.hashCode();
                char c2 = 65535;
                switch (hashCode2) {
                case -1898636414:
                    if (mode2.equals("SHOW_CACHE_AND_NETWORK_DATA")) {
                        c2 = 2;
                        break;
                    }
                    break;
                case -561711597:
                    if (mode2.equals("ONLY_SHOW_CACHE")) {
                        c2 = 0;
                        break;
                    }
                    break;
                case 2043464708:
                    if (mode2.equals("ONLY_SHOW_NETWORKD_DATA")) {
                        c2 = 1;
                        break;
                    }
                    break;
                }
                if (c2 == 0) {
                    TaskExecutor.instance.execute(new DispatchTask(9, cachingRepository2, new NetworkLoadCallback(cachingRepository2, observable, activityCallback2, 0), activityCallback2));
                    return;
                } else if (c2 != 1) {
                    TaskExecutor.instance.execute(new DispatchTask(9, cachingRepository2, new NetworkLoadCallback(cachingRepository2, observable, activityCallback2, 1), activityCallback2));
                    return;
                } else {
                    cachingRepository2.subscribeWithRetry(observable, false, activityCallback2);
                    return;
                }
            } else {
                cachingRepository2.handleUnavailable(policy, callback);
                return;
            }
        }
    }
}

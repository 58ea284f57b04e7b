package app.download.task;

import callback.ActivityCallback;
import callback.BooleanConsumer;
import errors.CodedException;
import executor.TaskExecutor;
import requests.Request;

import app.resources.AppResources;
import videodownloader.instagram.videosaver.R;

/**
 * What every repository holds: the screen its requests report to, the attempt count of the
 * current load (the load methods reset it to 1 and RequestObserver raises it on a retry), and
 * state, set to 3 once a cached copy has been served.
 */
public abstract class BaseRepository {
    public final Object request;
    public volatile int retryCount = 1;
    public volatile int state;

    public BaseRepository(Request request) {
        this.request = request;
    }

    /**
     * A failed request reaches its callback, unless a cached copy was already shown for it.
     */
    public static void notifyError(boolean cachedShown, ActivityCallback callback, Throwable error) {
        if (!cachedShown) {
            callback.onError(error);
        }
    }

    /**
     * A load found no network. A network-only load fails at once with code 420 and the no-network
     * text, as the link requests do; any other policy first serves the cached copy and fails so
     * only when there is none.
     */
    public void handleUnavailable(String policy, ActivityCallback callback) {
        if ("ONLY_SHOW_NETWORKD_DATA".equals(policy)) {
            AppResources.ResourceHolder.post(() -> notifyNoNetwork(callback));
            return;
        }
        BooleanConsumer onCacheRead = cached -> {
            if (!cached) {
                AppResources.ResourceHolder.post(() -> notifyNoNetwork(callback));
            }
        };
        TaskExecutor.instance.execute(new DispatchTask(9, this, onCacheRead, callback));
    }

    private static void notifyNoNetwork(ActivityCallback callback) {
        callback.onError(new CodedException(420, AppResources.ResourceHolder.getString(R.string.no_network)));
    }
}

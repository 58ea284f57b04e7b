package callback;

import android.app.Activity;

import cache.CacheRequest;

import errors.CodedException;

import requests.Request;

/**
 * One request's result handler. A network result arrives through onSuccess(data, false) after
 * handled is set; a cached copy comes through onSuccess(data, true) only while handled is
 * still false.
 */
public abstract class ActivityCallback {
    public volatile boolean handled;

    public abstract void onSuccess(Object data, boolean fromCache);

    public abstract void onError(Throwable error);

    /**
     * The cache entry this request reads and fills, or null when it is not cached.
     */
    public CacheRequest buildRequest() {
        return null;
    }

    /**
     * The activity whose life bounds the request, or null when it is bound to none.
     */
    public Activity getActivity() {
        return null;
    }

    /**
     * Hands a CodedException to the store with its own code and message and returns true; any
     * other error is left to the caller.
     */
    public static boolean handleCommonError(Request store, Throwable error) {
        if (error instanceof CodedException) {
            store.onError(((CodedException) error).code, error.getMessage());
            return true;
        }
        return false;
    }
}

package app.request;

import requests.Request;

/**
 * Follows one request: it starts, then either succeeds with a result or fails with a code and
 * message.
 */
public interface ProgressListener extends Request {
    void onStart();

    void onSuccess(Object result);

    void onError(int code, String message);
}

package app.request;

/**
 * Follows one request: it succeeds with a result or fails with a code and message, and then
 * finishes either way.
 */
public interface RequestCallback {
    void onSuccess(Object result);

    void onError(int code, String message);

    void onFinish();
}

package app.request;

/**
 * Follows one request: it starts, then either succeeds with a result or fails with a code and
 * message.
 */
public interface ProgressListener {
    void onStart();

    void onSuccess(Object result);

    void onError(int code, String message);
}

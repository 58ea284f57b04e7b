package request;

import requests.Request;

/**
 * A screen waiting for a repository's answer: told when loading starts and when it fails, with
 * the error code and message.
 */
public interface CancelableRequest extends Request {
    void onError(int code, String message);

    void onStart();
}

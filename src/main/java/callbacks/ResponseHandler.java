package callbacks;

import okhttp3.Call;

/**
 * Receives the outcome of one HTTP call: the body bytes with the request's payload, or the error.
 */
public interface ResponseHandler {
    void onSuccess(Call call, byte[] body, Object payload);

    void onError(Call call, Exception error);
}

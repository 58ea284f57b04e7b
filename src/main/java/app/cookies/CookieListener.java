package app.cookies;

import com.android.model.PublicCookieModel;

import requests.Request;

/**
 * Follows a request for the public cookie: it arrives, the request fails with a code and message,
 * or it is cancelled.
 */
public interface CookieListener extends Request {
    void onCookie(PublicCookieModel cookie);

    void onError(int code, String message);

    void onCancel();
}

package app.api;

import com.android.model.PublicCookieModel;
import com.android.model.instagram.UserInfoModel;

import request.CancelableRequest;

/**
 * A screen waiting for a user's profile: besides the start and error reports it receives the
 * user with the public cookie used, or hears that the request ended without one.
 */
public interface RequestFactory extends CancelableRequest {
    void onSuccess(UserInfoModel user, PublicCookieModel cookie);

    void onComplete();
}

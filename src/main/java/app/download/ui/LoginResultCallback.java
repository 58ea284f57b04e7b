/*
 * Implements both the request-callback and the login-view interfaces with bodies that do nothing,
 * so every result passed to it is dropped.
 */
package app.download.ui;

import com.android.model.LoginUserModel;

import app.login.LoginUserView;
import app.request.RequestCallback;

public final class LoginResultCallback implements RequestCallback, LoginUserView {

    public LoginResultCallback() { }

    @Override
    public final void onError(int errorCode, String message) { }

    @Override
    public final void onSuccess(Object userModel) {
        // The result is cast to LoginUserModel, so any other type delivered here throws
        // ClassCastException.
        LoginUserModel model = (LoginUserModel) userModel;
    }

    @Override
    public final void onFinish() { }

    @Override
    public final void showLoading() { }
}

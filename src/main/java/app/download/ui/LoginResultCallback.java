package app.download.ui;

import com.android.model.LoginUserModel;

import login.LoginCallback;

/**
 * Login callback that ignores every outcome.
 */
public final class LoginResultCallback implements LoginCallback {

    public LoginResultCallback() { }

    @Override
    public final void onFailure(int errorCode, String message) { }

    @Override
    public final void onSuccess(Object userModel) {
        // A result of any type other than LoginUserModel throws ClassCastException here.
        LoginUserModel model = (LoginUserModel) userModel;
    }

    @Override
    public final void onFinish() { }
}

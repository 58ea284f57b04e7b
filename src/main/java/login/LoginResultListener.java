package login;

import com.android.model.LoginUserModel;

/**
 * Told of the logged-in user, if any, and whether the login is usable.
 */
public interface LoginResultListener {
    void onLoginResult(LoginUserModel user, boolean success);
}

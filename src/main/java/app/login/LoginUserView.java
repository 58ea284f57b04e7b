package app.login;

/**
 * Shows that work on the saved login users has started.
 */
public interface LoginUserView {
    void showLoading();
}

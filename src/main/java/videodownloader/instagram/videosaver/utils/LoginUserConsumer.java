/*
 * Reacts to the login user streams that SessionHolder subscribes. It drops LoginSessionManager's
 * cached cookie map and user, so the next lookup rebuilds both from the database. Kinds 0 and 1
 * only reset the cache. For any other kind, a non-null user whose username flag is set in
 * PrefsHolder.prefs first has that flag cleared.
 */
package videodownloader.instagram.videosaver.utils;

import com.android.model.LoginUserModel;

import app.util.filter.Callback;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

public final class LoginUserConsumer implements Callback {
    public final int kind;
    public final LoginSessionManager session;

    public LoginUserConsumer(LoginSessionManager loginSessionManager, int i) {
        this.kind = i;
        this.session = loginSessionManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                LoginSessionManager manager = this.session;
                LoginUserModel loginUserModel = (LoginUserModel) obj;
                // The received model is not used by this kind; the reset happens whatever value
                // arrives.
                manager.cookieCache = null;
                manager.loginUser = null;
                return;
            }
            case 1: {
                LoginSessionManager manager = this.session;
                LoginUserModel loginUserModel = (LoginUserModel) obj;
                manager.cookieCache = null;
                manager.loginUser = null;
                return;
            }
            default: {
                LoginSessionManager manager = this.session;
                LoginUserModel loginUserModel = (LoginUserModel) obj;
                if (loginUserModel != null) {
                    manager.getClass();
                    PrefsStore prefsStore = PrefsHolder.prefs;
                    // The preference key is the username itself, and it is written only when it is
                    // currently true.
                    if (prefsStore.getBoolean2(loginUserModel.getAutherUserName(), false)) {
                        prefsStore.putBoolean2(loginUserModel.getAutherUserName(), false);
                    }
                }
                manager.cookieCache = null;
                manager.loginUser = null;
                return;
            }
        }
    }
}

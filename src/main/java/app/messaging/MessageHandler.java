package app.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.model.LoginUserModel;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

/**
 * A main-thread handler. Screens use it for delayed tasks; with kind 0 it is MessengerService's
 * handler, which saves a login user that a login screen sends with what 300.
 */
public class MessageHandler extends Handler {
    public final int kind;

    public MessageHandler(int kind) {
        this(Looper.getMainLooper(), kind, false);
    }

    public MessageHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.kind == 0 && msg.what == 300) {
            Bundle data = msg.getData();
            data.setClassLoader(LoginUserModel.class.getClassLoader());
            LoginUserModel user = data.getParcelable("client_sned_acd_account");
            if (user != null) {
                LoginSessionManager.saveLoginUser(user);
            }
        }
    }
}

package app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import app.messaging.ServiceConnectionListener;

/**
 * The binding of a login screen to MessengerService. serviceMessenger is set while bound; the
 * service answers on replyMessenger, whose messages go to the given callback on the main thread.
 */
public class ServiceConnectionManager {
    public final Context context;
    public final Messenger replyMessenger;
    public Messenger serviceMessenger;
    public ServiceConnectionListener connection;
    public volatile boolean bound;
    /** Cleared when the login screen gives up before finishing. */
    public volatile boolean active = true;

    public ServiceConnectionManager(Context context, Handler.Callback replyCallback) {
        this.context = context;
        this.replyMessenger = new Messenger(new Handler(Looper.getMainLooper(), replyCallback));
    }
}

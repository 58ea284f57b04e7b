/*
 * Gives every client that binds the binder of one Messenger, whose incoming messages a
 * MessageHandler handles on the main looper.
 */
package videodownloader.instagram.videosaver.ipc;

import app.messaging.MessageHandler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

public class MessengerService extends Service {
    public final Messenger mMessenger = new Messenger(new MessageHandler(Looper.getMainLooper(), 0, false));

    @Override
    public final IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }
}

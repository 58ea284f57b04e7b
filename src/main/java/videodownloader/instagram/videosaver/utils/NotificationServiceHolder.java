package videodownloader.instagram.videosaver.utils;

import android.app.NotificationManager;
import android.content.Context;

import app.base.AppRuntime;
import app.channel.PrefsStore;

/**
 * Holds the system notification manager, looked up once at class load. AppRuntime must have its
 * context set before first access.
 */
public abstract class NotificationServiceHolder {
    public static final PrefsStore notificationState;

    static {
        PrefsStore holder = new PrefsStore();
        holder.backing = null;
        if ((NotificationManager) holder.backing == null) {
            holder.backing = (NotificationManager) ((Context) AppRuntime.instance.context).getSystemService("notification");
        }
        notificationState = holder;
    }
}

package videodownloader.instagram.videosaver.utils;

import android.app.NotificationManager;
import android.content.Context;

import app.resources.AppResources;
import app.channel.PrefsStore;

/**
 * Holds the system notification manager, looked up once at class load. AppResources must have its
 * context set before first access.
 */
public abstract class NotificationServiceHolder {
    public static final PrefsStore notificationState;

    static {
        PrefsStore holder = new PrefsStore();
        holder.backing = null;
        if ((NotificationManager) holder.backing == null) {
            holder.backing = (NotificationManager) ((Context) AppResources.ResourceHolder.context).getSystemService("notification");
        }
        notificationState = holder;
    }
}

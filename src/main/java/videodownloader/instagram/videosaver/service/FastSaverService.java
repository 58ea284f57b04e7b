/*
 * Runs the auto-download mode as a started service. On API 26 and above it builds an ongoing
 * notification with Stop and Settings actions and calls startForeground. Each start command stores
 * the service in ClipboardMonitor.state and attaches the shared clipboard listener. onDestroy
 * disposes the shared subscription and detaches that listener. The static running flag is true
 * between onCreate and onDestroy; StopServiceBroadcastReceiver reads it before calling
 * stopService.
 */
package videodownloader.instagram.videosaver.service;

import clipboard.ClipboardMonitorState;
import app.helper.ResourceHelper;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;


import clipboard.ClipboardListener;
import clipboard.ClipboardMonitor;


import kotlin.reflect.f;

import analytics.AnalyticsReporter;

import app.resources.AppResources;

import observer.DisposableHandle;

import app.channel.PrefsStore;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.StartupActivity;
import videodownloader.instagram.videosaver.utils.NotificationServiceHolder;

public class FastSaverService extends Service {
    /**
     * Volatile so that a read from another thread sees the latest value written in onCreate or
     * onDestroy.
     */
    public static volatile boolean running;

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound; bind requests get no interface.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        running = true;
        AnalyticsReporter.report(602);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 26 no notification is built and startForeground is never called.
        if (sdkInt >= 26) {
            PrefsStore notificationState = NotificationServiceHolder.notificationState;
            ResourceHelper helper = AppResources.ResourceHolder;
            String title = helper.getString(R.string.auto_download);
            String description = helper.getString(R.string.auto_download_desc);
            notificationState.getClass();
            // From API 26 the notification is shown only if a channel with this id exists.
            NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) helper.context, "CHANNEL_AUTO_DOWNLOAD_ID");
            Intent intent = new Intent((Context) helper.context, StartupActivity.class);
            // Tapping the notification body opens StartupActivity with position 0 in this extra.
            intent.putExtra("SEND_SHOW_MAIN_POSITION", 0);
            intent.addFlags(872415232);
            Intent settingsIntent = new Intent((Context) helper.context, SettingActivity.class);
            settingsIntent.addFlags(872415232);
            PendingIntent activity = PendingIntent.getActivity((Context) helper.context, 1205, settingsIntent, 301989888);
            // The Stop action goes through StopServiceBroadcastReceiver. The action string must
            // equal the one that receiver compares against, or the tap does nothing.
            Intent stopIntent = new Intent((Context) helper.context, StopServiceBroadcastReceiver.class);
            stopIntent.setAction("insmate_lite_notification_cancelled_autodownload_service");
            PendingIntent broadcast = PendingIntent.getBroadcast((Context) helper.context, 1206, stopIntent, 1107296256);
            PendingIntent contentIntent = PendingIntent.getActivity((Context) helper.context, 1207, intent, 301989888);
            builder.setContentTitle(title);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.drawable.icon_launcher);
            builder.setColor(helper.getColor(R.color.color_app_primary));
            builder.setPriority(-1);
            builder.setDefaults(4);
            // An ongoing notification cannot be swiped away, so the Stop action is the user's way
            // to end it.
            builder.setOngoing(true);
            String tickerText = helper.getString(R.string.auto_download_service_open);
            builder.setTicker(tickerText);
            String stopLabel = helper.getString(R.string.stop);
            builder.addAction(R.drawable.icon_vector_pause_black, stopLabel, broadcast);
            String settingsLabel = helper.getString(R.string.settings);
            builder.addAction(R.drawable.icon_vector_settings, settingsLabel, activity);
            // setForegroundServiceBehavior is applied only from API 31.
            if (sdkInt >= 31) {
                builder.setForegroundServiceBehavior(1);
            }
            // Only this branch adds the expanded big-text style and the content text. Otherwise
            // the notification shows just its title and actions.
            if (!f.i(description)) {
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(description);
                style.setBigContentTitle(title);
                builder.setStyle(style);
                builder.setContentText(description);
            }
            // Notification id 1004; stopForeground(true) in onDestroy removes it.
            startForeground(1004, builder.build());
        }
    }

    @Override
    public final void onDestroy() {
        running = false;
        AnalyticsReporter.report(601);
        // The subscription is disposed first, so no more events reach the listener while it is
        // being detached.
        ClipboardMonitorState state = ClipboardMonitor.state;
        ClipboardListener listener = (ClipboardListener) state.clipListener;
        DisposableHandle subscription = (DisposableHandle) state.disposable;
        if (subscription != null) {
            subscription.dispose();
        }
        ClipboardManager clipboardManager = (ClipboardManager) state.clipboardManager;
        // The listening flag is cleared only when both the manager and the listener are present.
        if (clipboardManager != null && listener != null) {
            state.listening = false;
            clipboardManager.removePrimaryClipChangedListener(listener);
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // Every start command runs this and refreshes the service reference held in the shared
        // clipboard state.
        ClipboardMonitorState state = ClipboardMonitor.state;
        state.service = this;
        ClipboardListener listener = (ClipboardListener) state.clipListener;
        ClipboardManager clipboardManager = (ClipboardManager) state.clipboardManager;
        // Removing the listener before adding it keeps repeated start commands from registering it
        // more than once.
        if (clipboardManager != null && listener != null) {
            clipboardManager.removePrimaryClipChangedListener(listener);
            clipboardManager.addPrimaryClipChangedListener(listener);
        }
        // Keeps the base Service restart behaviour.
        return super.onStartCommand(intent, i, i2);
    }

    /**
     * Ends the service whenever the system reports a foreground-service timeout.
     */
    @Override
    public final void onTimeout(int i, int i2) {
        super.onTimeout(i, i2);
        stopSelf();
    }

    /**
     * stopSelf(startId) stops the service only if this startId is still the most recent start.
     */
    @Override
    public final void onTimeout(int i) {
        stopSelf(i);
    }
}

/*
 * Handles the auto-download notification's Stop action. For the matching action it stops
 * FastSaverService when its running flag is set, then stores IS_AUTO_DOWNLOAD as false. The
 * preference is turned off even when the service has already stopped.
 */
package videodownloader.instagram.videosaver.service;

import app.channel.PrefsHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.utils.FastSaverIntentHolder;

public class StopServiceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!f.i(action) && action.equals("insmate_lite_notification_cancelled_autodownload_service")) {
            if (FastSaverService.running) {
                context.stopService(FastSaverIntentHolder.fastSaverIntent);
            }
            PrefsHolder.prefs.putBoolean2("IS_AUTO_DOWNLOAD", false);
        }
    }
}

/*
 * For most type codes, copies the switch state to a SettingActivity field and persists it through
 * PrefsHolder.prefs.putBoolean2. Type 0 also starts or stops FastSaverService to match. Types 2, 3
 * and 4 store the mobile-data, content-check and mark-downloaded flags, and any other code stores
 * the video-cover flag and reports event 802.
 */
package app.listener2;

import android.os.Build;
import android.widget.CompoundButton;

import analytics.AnalyticsReporter;
import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.service.FastSaverService;
import videodownloader.instagram.videosaver.utils.FastSaverIntentHolder;
import videodownloader.instagram.videosaver.utils.NotificationServiceHolder;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final SettingActivity activity;

    public SettingToggleListener(SettingActivity I, int i) {
        this.type = i ;
        this.activity = I ;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (type) {

            case 0: {
                SettingActivity activity = (SettingActivity) this.activity;
                activity.isAutoDownload = z;
                // Start or stop the background saver service to follow the toggle
                if (z) {
                    // The service is started only when FastSaverService.running says it is not
                    // already up, and stopped only when it is, so repeated toggles do not issue
                    // duplicate start or stop calls.
                    if (!FastSaverService.running) {
                        // On API 26 and above, where background service starts are restricted, the
                        // start goes through PrefsStore.startServiceSafely. Older releases call
                        // startService directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationServiceHolder.notificationState.getClass();
                            PrefsStore.startServiceSafely(activity, FastSaverIntentHolder.fastSaverIntent);
                        } else {
                            activity.startService(FastSaverIntentHolder.fastSaverIntent);
                        }
                    }
                } else if (FastSaverService.running) {
                    activity.stopService(FastSaverIntentHolder.fastSaverIntent);
                }
                PrefsHolder.prefs.putBoolean2("IS_AUTO_DOWNLOAD", z);
                break;
            }
            case 1: {
                SettingActivity activity = (SettingActivity) this.activity;
                activity.getClass();
                break;
            }
            case 2: {
                SettingActivity activity = (SettingActivity) this.activity;
                activity.isUseMobileData = z;
                PrefsHolder.prefs.putBoolean2("IS_USE_MOBILE_DATA", z);
                break;
            }
            case 3: {
                SettingActivity activity = (SettingActivity) this.activity;
                activity.isCheckDownloadContent = z;
                PrefsHolder.prefs.putBoolean2("IS_CHECK_DOWNLOAD_CONTENT", z);
                break;
            }

            case 4: {
                SettingActivity activity = (SettingActivity) this.activity;
                activity.isMarkPostsDownloaded = z;
                PrefsHolder.prefs.putBoolean2("IS_MARK_POSTS_DOWNLOADED", z);
                break;
            }

            default: {
                SettingActivity activity = (SettingActivity) this.activity;
                activity.isDownloadVideoCover = z;
                // The new value is reported as event 802 before it is persisted. The stored value
                // is read back from the activity field just set, so it equals z.
                AnalyticsReporter.report(802, Boolean.valueOf(z));
                PrefsHolder.prefs.putBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", activity.isDownloadVideoCover);
            }
        }
    }

}

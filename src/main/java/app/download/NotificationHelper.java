package app.download;

import android.content.Context;

import app.downloader.util.DownloadUtils;
import app.scheduler.DownloadScheduler;

/**
 * Prepares the downloader when the application starts.
 */
public abstract class NotificationHelper {

    /**
     * Gives the downloader the application context, which its database and checks read from
     * DownloadUtils.appContext, and returns the settings for the caller to fill in.
     */
    public static DownloadScheduler setup(Context context) {
        DownloadUtils.appContext = context.getApplicationContext();
        return new DownloadScheduler();
    }
}

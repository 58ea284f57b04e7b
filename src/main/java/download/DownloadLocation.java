/*
 * When the class loads, it builds the shared ActivityRegistry. It stores the default download
 * folder in resumedActivities: the public Downloads directory, then a folder named after the app
 * label, ending in a separator. It then queues a kind-3 BackgroundTask on TaskExecutor.
 */
package download;

import android.os.Environment;

import app.billing.override.AppUtils;
import app.channel.PrefsHolder;
import app.dialog3.BackgroundTask;
import executor.TaskExecutor;
import app.listener.ActivityRegistry;

import java.io.File;

public abstract class DownloadLocation {
    public static final ActivityRegistry location;

    static {
        ActivityRegistry activityRegistry = new ActivityRegistry();
        activityRegistry.resumedActivities = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)) + File.separator + AppUtils.getAppLabel() + File.separator;
        // activities holds the saved DOWNLOAD_LOCATION preference, or the default folder above
        // when nothing is saved.
        activityRegistry.activities = PrefsHolder.prefs.getString2("DOWNLOAD_LOCATION", (String) activityRegistry.resumedActivities);
        int poolSize = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new BackgroundTask(3, activityRegistry));
        location = activityRegistry;
    }
}

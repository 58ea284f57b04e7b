/*
 * Sets up the application process. attachBaseContext runs first and installs multidex on runtimes
 * that lack native support, and startup fails if that install throws. onCreate then runs
 * initServices in every process. Only in the main process does it go on to queue startup task 1,
 * create three download notification channels on API 26 and later, cache a FirebaseAnalytics
 * instance, and give the download scheduler a foreground notification config and a dispatcher.
 * State is shared through static holders: the resource helper in AppResources, the notification
 * store and the analytics store.
 */
package videodownloader.instagram.videosaver;

import com.vallavik.core.common.base.AppForeground;

import app.core.StartupTask;

import app.helper.ResourceHelper;

import app.download.NotificationHelper;

import app.channel.PrefsStore;

import app.task.DownloadDispatcher;

import app.scheduler.DownloadScheduler;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.Kn;
import com.google.android.gms.internal.ads.lt;
import com.google.firebase.analytics.FirebaseAnalytics;

import executor.TaskExecutor;

import java.io.File;
import java.util.HashSet;

import app.resources.AppResources;

import org.litepal.LitePalApplication;

import videodownloader.instagram.videosaver.utils.NotificationServiceHolder;

import process.ProcessUtils;

import app.multidex.MultiDexInstaller;

import app.analytics.AnalyticsHolder;

public class IsProApp extends LitePalApplication {
    public static final int startFlag = 0;

    /**
     * Runs the base application's onCreate, gives the shared resource helper a main-thread handler
     * and the application context, registers it to follow the activity in front, then queues
     * startup task 0. It is called before the process check in onCreate, so every process runs it.
     */
    public final void initServices() {
        super.onCreate();
        ResourceHelper helper = AppResources.ResourceHolder;
        helper.handler = new Handler();
        helper.context = getApplicationContext();
        registerActivityLifecycleCallbacks(helper);
        AppForeground.InstanceHolder.INSTANCE.getClass();
        int i = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new StartupTask(this, 0));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet hashSet = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // When the runtime loads secondary dex files itself, nothing is patched and the method
        // ends after this log line.
        if (MultiDexInstaller.vmCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo = null;
                // getApplicationInfo can throw on a test context; the exception is logged and
                // handled like a missing ApplicationInfo.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                }
                // A null ApplicationInfo returns early, so the install done line is never logged
                // for it.
                if (applicationInfo == null) {
                    Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                } else {
                    // The installer works from the APK path and the app data directory taken from
                    // ApplicationInfo.
                    MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any install failure is rethrown unchecked, so the application fails to start
                // instead of continuing.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        // initServices must come first because it runs the base onCreate and gives the resource
        // helper its context, and the getString calls below depend on that.
        initServices();
        String processName = ProcessUtils.getProcessName(this);
        // The main process carries the package name as its process name, so every other process
        // stops after initServices.
        String packageName = getPackageName();
        // Channels, analytics and the downloader are only set up in the main process
        if (!packageName.equals(processName)) {
            return;
        }
        int i = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new StartupTask(this, 1));
        PrefsStore notificationStore = NotificationServiceHolder.notificationState;
        notificationStore.getClass();
        ResourceHelper helper = AppResources.ResourceHolder;
        // Channel names are read on every API level, but the channels themselves are only created
        // from API 26, where notification channels exist.
        String finishedChannelName = helper.getString(R.string.download_completed);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            notificationStore.createChannelIfMissing(4, "CHANNEL_DOWNLOAD_FINISH_ID", finishedChannelName);
        }
        String serverChannelName = helper.getString(R.string.download_server);
        if (sdkInt >= 26) {
            notificationStore.createChannelIfMissing(2, "CHANNEL_DOWNLOAD_SERVER_ID", serverChannelName);
        }
        String autoChannelName = helper.getString(R.string.auto_download);
        if (sdkInt >= 26) {
            notificationStore.createChannelIfMissing(2, "CHANNEL_AUTO_DOWNLOAD_ID", autoChannelName);
        }
        PrefsStore analyticsStore = AnalyticsHolder.store;
        try {
            // FirebaseAnalytics is fetched only while the store holds none; a failure is printed
            // and setup continues with the scheduler.
            if (((FirebaseAnalytics) analyticsStore.backing) == null) {
                analyticsStore.backing = FirebaseAnalytics.getInstance(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ResourceHelper resources = AppResources.ResourceHolder;
            String serverName = resources.getString(R.string.download_server);
            // The foreground notification uses the running text, with empty strings for its other
            // two arguments.
            Notification notification = NotificationServiceHolder.notificationState.buildDownloadNotification(resources.getString(R.string.running), "", "");
            lt serviceConfig = new lt();
            serviceConfig.d = "CHANNEL_DOWNLOAD_SERVER_ID";
            // If the download_server string resolves to null, the fixed name Filedownloader is
            // used instead.
            if (serverName == null) {
                serverName = "Filedownloader";
            }
            serviceConfig.e = serverName;
            serviceConfig.c = 1003;
            serviceConfig.b = false;
            serviceConfig.f = notification;
            // Any exception in this block is only printed, so the scheduler can be left without
            // its foreground config, its dispatcher, or both.
            DownloadScheduler scheduler = NotificationHelper.setup(this);
            scheduler.foregroundConfig = serviceConfig;
            Kn connectionConfig = new Kn(26, false);
            connectionConfig.u = 10000;
            connectionConfig.t = 10000;
            scheduler.connectionCreator = new DownloadDispatcher(14, connectionConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

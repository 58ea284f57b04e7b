package app.listener;

import android.app.Activity;
import android.os.Environment;
import app.resources.AppResources;

import app.billing.override.AppUtils;
import app.callback.ResultCallback;
import app.channel.PrefsHolder;
import app.listener2.BackgroundTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Two-slot holder with two uses. As ActivityStacksHolder.registry, activities is the
 * LinkedHashMap of live activities by class name. As the download location, activities is the
 * chosen folder and resumedActivities the default one.
 */
public class ActivityRegistry {
    public Object activities;
    public Object resumedActivities;

    /**
     * The default download folder: the public Downloads directory plus an app-label folder,
     * ending in a separator.
     */
    public static String getDownloadPath() {
        return String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)) + File.separator + AppUtils.getAppLabel() + File.separator;
    }

    /**
     * Stores path as the download location and saves it. A callback gets the location on the
     * main thread.
     */
    public void setDownloadLocation(ResultCallback callback, String path) {
        this.activities = path;
        PrefsHolder.prefs.putString2("DOWNLOAD_LOCATION", path);
        if (callback != null) {
            AppResources.ResourceHolder.post(new BackgroundTask(this, callback, 25));
        }
    }

    /**
     * Finishes every registered activity except the most recently registered one.
     */
    public void clearStacks() {
        ArrayList<Activity> list = new ArrayList<>(((LinkedHashMap<String, Activity>) this.activities).values());
        for (int i = 0; i < list.size() - 1; i++) {
            list.get(i).finish();
        }
    }
}

/*
 * Runs one of four jobs picked by type, each casting the shared payload to its own class. Kind 0
 * builds the save-location choices and returns them to the chooser dialog. Kind 1 persists a
 * logged-in user and reports event 402. Kind 2 saves a download record keyed by its id. Any other
 * kind refreshes a registry's download location. Callers queue it on an executor with the matching
 * payload; a mismatched type and payload fails with ClassCastException.
 */
package app.dialog3;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;

import java.io.File;
import java.util.ArrayList;

import app.chooser.ChooserDialog;
import app.billing.override.AppUtils;
import storage.StorageNameConstants;
import download.DownloadLocation;
import analytics.AnalyticsReporter;
import app.resources.AppResources;
import app.text.StringConcat;
import app.channel.PrefsHolder;
import app.listener.ActivityRegistry;
import app.helper.ResourceHelper;
import app.listener2.StorageLocation;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

/**
 * Runnable that dispatches on type, and payload is cast to a different class in each branch. Type
 * 0 builds the save-location list off the main thread and hands it to the chooser dialog through
 * app.listener2.BackgroundTask kind 21.
 */
public final class BackgroundTask implements Runnable {

    public final int type;
    public final Object payload;

    public BackgroundTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                final ChooserDialog dialog = (ChooserDialog) payload;

                // The list always starts with the internal-storage entry; an SD entry is added
                // only if a usable secondary volume is found.
                ArrayList<SaveLocationModel> list = new ArrayList<>();
                // Dereferences the static location, which throws NullPointerException if it has
                // not been set.
                DownloadLocation.location.getClass();
                String inpath = ActivityRegistry.getDownloadPath();
                ResourceHelper resources = AppResources.ResourceHolder;
                list.add(new SaveLocationModel(StorageLocation.INTERNAL_STORAGE.name(), resources.getString(R.string.internal_storage), inpath));
                Context context = (Context) resources.context;
                // look for a mounted secondary volume with free space, other than the primary one
                File[] externalFilesDirs = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
                // Stays null unless some non-primary, mounted volume with free space yields a
                // path.
                String sdRootPath1 = null;
                if (externalFilesDirs != null && externalFilesDirs.length != 0) {
                    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    for (File file : externalFilesDirs) {
                        if (file != null && (externalFilesDir == null || !file.equals(externalFilesDir))
                                && "mounted".equals(Environment.getExternalStorageState(file))
                                && file.getFreeSpace() > 0L) {
                            String absolutePath = file.getAbsolutePath();
                            if (Build.VERSION.SDK_INT >= 30) {
                                // on API 30+ use the volume's public Download folder instead of the app-specific one
                                StringBuilder builder = new StringBuilder();
                                String separator = File.separator;
                                StringConcat.appendAndBuild(builder, separator, "Android", separator, "data");
                                // The path must contain the "/Android/data/" segment after its
                                // first character. For example,
                                // "/storage/XXXX/Android/data/pkg/files/Download" finds it at
                                // index 13, giving "/storage/XXXX/Download". Otherwise the path is
                                // dropped.
                                int indexOf = absolutePath.indexOf(builder.append(separator).toString());
                                if (indexOf <= 0) {
                                    absolutePath = null;
                                } else {
                                    absolutePath = StringConcat.newBuilder(absolutePath.substring(0, indexOf), separator)
                                            .append(Environment.DIRECTORY_DOWNLOADS).toString();
                                }
                            }
                            // The first volume whose path passes this check ends the search.
                            if (!kotlin.reflect.f.i(absolutePath)) {
                                sdRootPath1 = absolutePath;
                                break;
                            }
                        }
                    }
                }
                // Empty string means no SD entry will be offered.
                String sdRootPath = "";
                if (!kotlin.reflect.f.i(sdRootPath1)) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30+ the path gets the app label folder, e.g.
                        // "/storage/XXXX/Download/<label>/". Older versions keep the app-specific
                        // directory with a trailing separator.
                        sdRootPath = StringConcat.newBuilder(sdRootPath1).append(File.separator).append(AppUtils.getAppLabel()).append(File.separator).toString();
                    } else {
                        sdRootPath = StringConcat.newBuilder(sdRootPath1).append(File.separator).toString();
                    }
                }
                if (!kotlin.reflect.f.i(sdRootPath)) {
                    list.add(new SaveLocationModel(StorageLocation.SD.name(), "SD", sdRootPath));
                }

                // Entry ids are the StorageLocation enum names. The entry whose id equals the
                // stored preference is marked selected; if it matches neither, none is.
                String savedLocation = PrefsHolder.prefs.getString2("SAVE_LOCATION", StorageNameConstants.INTERNAL_STORAGE_NAME);
                for (SaveLocationModel item : list) {
                    item.setSelected(item.getId().equals(savedLocation));
                }
                // The list is handed back only after every selection flag is set.
                AppResources.ResourceHolder.execute(new app.listener2.BackgroundTask(dialog, list, 21));
                break;
            case 1:
                LoginUserModel userModel = (LoginUserModel) payload;
                // Saves first, then reports 402. UserManagerDialog turns 402 into a dismiss
                // through UserListCallback kind 3.
                LoginSessionManager.saveLoginUser(userModel);
                AnalyticsReporter.report(402, userModel);
                break;
            case 2:
                DownloadObjectModel model = (DownloadObjectModel) payload;
                // The selection string and its single argument key the save on downloadObjectId.
                String[] s = {"downloadObjectId=?", model.getDownloadObjectId()};
                model.saveOrUpdate(s);
                break;
            default:
                ActivityRegistry registry = (ActivityRegistry) payload;
                // Caches the current download path on the registry before passing its activities
                // value, cast to String, as the location.
                registry.resumedActivities = ActivityRegistry.getDownloadPath();
                registry.setDownloadLocation(null, (String) registry.activities);
                break;
        }
    }
}

/*
 * Gathers app-setup chores that share one instance: matching requested manifest permissions,
 * resolving and opening the system app-details screen, creating and clearing directories, starting
 * an image preview, and, through get(), building an AppComponents from injected providers. Each
 * group of methods casts the seven public Object fields to its own types, so a caller must fill
 * the fields a method casts before calling it. A wrong type throws ClassCastException.
 * collectGrantedPermissions also writes the static grantedPermissions list, which every instance
 * shares.
 */
package app.crashlytics;

import app.config.ThreadPoolConfig;

import androidx.webkit.internal.ReflectiveHolder;

import app.task.DownloadDispatcher;

import app.network.NetworkClient;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import app.components.AppComponents;
import app.components.ConfigHolder;

import app.parse.ParseTask;

import com.lxj.xpopup.core.ImageViewerPopupView;

import app.store.CacheStore;
import app.store.MetaStore;

import app.storage.StorageHolder;

import app.logging.LogSink;

import app.preview.PreviewTask;
import app.preview.ScreenUtils;

import app.inject.Provider;

import app.factory.InstanceFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared holder: each group of methods uses the untyped fields for its own purpose.
 */
public final class AppSetupProvider implements InstanceFactory {
    /**
     * Cast to Context by the permission, intent and settings methods, but to DownloadDispatcher by
     * get().
     */
    public Object context;
    /**
     * Provider whose get() supplies the MetaStore passed last to AppComponents.
     */
    public Object componentProvider;
    /**
     * A File base for fileInDirectory, an ArrayList for dismissPreview, a ParseTask for get().
     */
    public Object dataDirectory;
    /**
     * A File for deleteLegacyFile, a ReflectiveHolder wrapping the image viewer for dismissPreview
     * (which nulls it), and a Provider of NetworkClient for get().
     */
    public Object directory;
    /**
     * An ArrayList whose size dismissPreview compares with permissionSet, and a Provider of
     * Executor in get().
     */
    public Object executorProvider;
    /**
     * Replaced by a new LinkedHashSet on each collectGrantedPermissions call; in get() it is a
     * Provider of CacheStore.
     */
    public Object permissionSet;
    /**
     * An ArrayList checked for emptiness in dismissPreview, and a Provider of StorageHolder in
     * get().
     */
    public Object settingsProvider;

    /**
     * Keeps each argument that the manifest requests, in argument order and without duplicates. A
     * null argument is skipped, but a null varargs array throws. Example: if the manifest requests
     * only CAMERA, the arguments (CAMERA, CAMERA, LOCATION) leave the set holding just CAMERA.
     */
    public final void collectGrantedPermissions(String... strArr) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.permissionSet = linkedHashSet;
        String packageName = ((Context) this.context).getPackageName();
        PackageManager packageManager = ((Context) this.context).getPackageManager();
        // Stays empty if the package lookup fails, so the set then ends up empty.
        List list = Collections.EMPTY_LIST;
        try {
            // 4096 is GET_PERMISSIONS, which is needed for requestedPermissions to be filled in;
            // the array is null when nothing is requested.
            String[] strArr2 = packageManager.getPackageInfo(packageName, 4096).requestedPermissions;
            list = strArr2 == null ? Collections.EMPTY_LIST : toList(strArr2);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Overwrites the shared static list, which every instance sees.
        grantedPermissions = list;
        for (String str : strArr) {
            // "STORAGE" expands to the whole storage permission group
            String[] asList = str == null ? new String[0] : !str.equals("STORAGE") ? new String[]{str} : ScreenUtils.storagePermissions;
            for (String str2 : asList) {
                if (grantedPermissions.contains(str2)) {
                    ((LinkedHashSet) this.permissionSet).add(str2);
                }
            }
        }
    }

    /**
     * 65536 is MATCH_DEFAULT_ONLY, so only activities that startActivity could launch for this
     * intent are counted.
     */
    public final boolean canResolveIntent(Intent intent) {
        return ((Context) this.context).getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
    }

    /**
     * Deletes the named entry under directory, used here as a File, together with its contents.
     * The debug line is written only when deletion returned true and debug logging is on for the
     * tag.
     */
    public final void deleteLegacyFile(String str) {
        File file = new File((File) this.directory, str);
        if (file.exists() && deleteRecursively(file)) {
            String str2 = "FirebaseCrashlytics";
            String str3 = "Deleted previous Crashlytics file system: " + file.getPath();
            if (Log.isLoggable(str2, 3)) {
                Log.d(str2, str3, null);
            }
        }
    }

    public final void dismissPreview() {
        // Does nothing unless directory holds a holder. After the branch it always nulls
        // directory, so a second call is a no-op.
        if (((ReflectiveHolder) this.directory) != null) {
            // The preview runs when dataDirectory's list is empty, or when permissionSet has as
            // many entries as executorProvider's list.
            if (((ArrayList) this.dataDirectory).size() == 0 || ((LinkedHashSet) this.permissionSet).size() == ((ArrayList) this.executorProvider).size()) {
                ImageViewerPopupView imageViewerPopupView = (ImageViewerPopupView) ((ReflectiveHolder) this.directory).value;
                Context context2 = imageViewerPopupView.getContext();
                Object obj = imageViewerPopupView.T.get(imageViewerPopupView.getRealPosition());
                // A one-off single-thread executor; shutdown still lets the queued PreviewTask
                // finish, and then the thread ends.
                ExecutorService previewExecutor = Executors.newSingleThreadExecutor();
                previewExecutor.execute(new PreviewTask(context2, obj));
                previewExecutor.shutdown();
            } else if (!((ArrayList) this.settingsProvider).isEmpty()) {
                ((ReflectiveHolder) this.directory).getClass();
            }
            this.directory = null;
        }
    }

    /**
     * Builds dataDirectory/str/str2 and creates the str directory but not the file; a failing
     * mkdirs is ignored. Example: ("logs", "a.txt") gives <dataDirectory>/logs/a.txt.
     */
    public final File fileInDirectory(String str, String str2) {
        File file = (File) this.dataDirectory;
        StringBuilder sb = new StringBuilder(str);
        File file2 = new File(file, sb.toString());
        file2.mkdirs();
        return new File(file2, str2);
    }

    @Override
    public final Object get() {
        // Each call asks every provider again and creates a new LogSink and ThreadPoolConfig,
        // passing them in this constructor order.
        Context context2 = (Context) ((DownloadDispatcher) this.context).context;
        NetworkClient networkClient = (NetworkClient) ((Provider) this.directory).get();
        CacheStore cacheStore = (CacheStore) ((Provider) this.permissionSet).get();
        ConfigHolder configHolder = (ConfigHolder) ((ParseTask) this.dataDirectory).get();
        Executor executor = (Executor) ((Provider) this.executorProvider).get();
        StorageHolder storageHolder = (StorageHolder) ((Provider) this.settingsProvider).get();
        LogSink logSink = new LogSink(13);
        ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig(13);
        return new AppComponents(context2, networkClient, cacheStore, configHolder, executor, storageHolder, logSink, threadPoolConfig, (MetaStore) ((Provider) this.componentProvider).get());
    }

    /**
     * Opens this app's system details screen through a package: URI, only if an activity resolves
     * it. The new-task flag lets startActivity work from a non-activity Context.
     */
    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        StringBuilder sb = new StringBuilder("package:");
        sb.append(((Context) this.context).getPackageName());
        intent.setData(Uri.parse(sb.toString()));
        if (canResolveIntent(intent)) {
            ((Context) this.context).startActivity(intent.addFlags(268435456));
        }
    }

    public static AppSetupProvider instance;

    /**
     * Shared by all instances; it is null until the first collectGrantedPermissions call.
     */
    public static List grantedPermissions;

    /**
     * Synchronized on the class, so callers cannot interleave between the checks and mkdirs. A
     * plain file at the path is deleted first. If creation still fails, an error is logged and
     * nothing is thrown.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            }
            String str = "FirebaseCrashlytics";
            String str2 = "Unexpected non-directory file: " + file + "; deleting file and creating new directory.";
            if (Log.isLoggable(str, 3)) {
                Log.d(str, str2, null);
            }
            file.delete();
        }
        if (!file.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
        }
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. Child results are
     * ignored, so a child that survives makes the final delete, and the return value, false.
     * listFiles is null for a plain file.
     */
    public static boolean deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the array, so add or remove throws.
     */
    public static List toList(Object[] objArr) {
        return objArr == null ? Collections.EMPTY_LIST : Arrays.asList(objArr);
    }
}

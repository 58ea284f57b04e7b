package app.multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

/**
 * What IsProApp.attachBaseContext reads before it would patch in secondary dex files. Every API
 * level the app runs on (21 and up) has a VM that loads them itself.
 */
public final class MultiDexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmCapable = isVmCapable(System.getProperty("java.vm.version"));

    /** True for VM version 2.1 and later, which load all of an APK's dex files. */
    static boolean isVmCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("\\D+");
        try {
            int major = Integer.parseInt(parts[0]);
            return major > 2 || (major == 2 && parts.length > 1 && Integer.parseInt(parts[1]) >= 1);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    /** Records the APK as handled; no VM the app supports needs its dex files patched in. */
    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            installedApks.add(sourceApk);
        }
    }
}

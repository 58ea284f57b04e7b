package process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** Tells which of the app's processes the code runs in. */
public final class ProcessUtils {
    /** The name of the current process, or null when the system does not list it. */
    public static String getProcessName(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name != null) {
            return name;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}

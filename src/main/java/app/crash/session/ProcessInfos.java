/*
 * Builds `f0_2` process descriptors through the `e0_2` builder. Each sets three bits in the
 * builder's `e` byte to record that pid, importance and the boolean `d` were filled. The
 * running-process listing keeps only processes under the app's uid, and marks `d` true when a
 * process name equals the app's main process name. `currentProcessInfo` finds this process by pid;
 * when it is absent from the list, it builds a descriptor by hand with importance 0. The class
 * also offers log helpers for the FirebaseCrashlytics tag that apply a level check before writing.
 */
package app.crash.session;

import P6.i;
import P6.p_2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import b7.h_2;

import java.util.ArrayList;
import java.util.Iterator;

import l4.K0_2;
import l4.e0_2;
import l4.f0_2;

public final class ProcessInfos {
    public static final ProcessInfos primary = new ProcessInfos();
    public static final ProcessInfos fallback = new ProcessInfos();

    public ProcessInfos() {
    }

    /**
     * The mask passed by `currentProcessInfo` is 12, which is 8 plus 4. Bit 4 is therefore set and
     * the importance is forced to 0 whatever value was passed. The resulting descriptor always has
     * `d` false.
     */
    public static f0_2 createProcessInfo(ProcessInfos processInfos, String processName, int pid, int importance, int defaultsMask) {
        int resolvedImportance;
        processInfos.getClass();
        // Bit 4 of the mask means the importance was left at its default.
        if ((defaultsMask & 4) != 0) {
            resolvedImportance = 0;
        } else {
            resolvedImportance = importance;
        }
        h_2.f(processName, "processName");
        e0_2 builder = new e0_2();
        builder.a = processName;
        builder.b = pid;
        // Bits 1, 2 and 4 of `e` record that pid, importance and `d` were set; the final line sets
        // all three.
        byte setFlags = (byte) (builder.e | 1);
        builder.c = resolvedImportance;
        builder.d = false;
        builder.e = (byte) ((byte) (setFlags | 2) | 4);
        return builder.a();
    }

    public static ArrayList getRunningProcesses(Context context) {
        Iterable iterable;
        h_2.f(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        // With no ActivityManager or a null list, the method iterates `p_2.s` instead.
        if (activityManager == null || (iterable = activityManager.getRunningAppProcesses()) == null) {
            iterable = p_2.s;
        }
        ArrayList nonNullProcesses = new ArrayList();
        for (Object obj : iterable) {
            if (obj != null) {
                nonNullProcesses.add(obj);
            }
        }
        ArrayList ownProcesses = new ArrayList();
        for (Object obj : nonNullProcesses) {
            // Only processes under this app's uid are kept, so other apps' processes never appear.
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                ownProcesses.add(obj);
            }
        }
        ArrayList processInfos = new ArrayList(i.D(ownProcesses, 10));
        Iterator it = ownProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            e0_2 builder = new e0_2();
            String name = runningAppProcessInfo.processName;
            if (name == null) {
                // A running process with no name aborts the whole listing with a
                // NullPointerException.
                throw new NullPointerException("Null processName");
            }
            builder.a = name;
            builder.b = runningAppProcessInfo.pid;
            byte setFlags = (byte) (builder.e | 1);
            builder.c = runningAppProcessInfo.importance;
            builder.e = (byte) (setFlags | 2);
            // `d` is true only for the process whose name matches the app's main process name.
            builder.d = h_2.a(name, processName);
            builder.e |= 4;
            processInfos.add(builder.a());
        }
        return processInfos;
    }

    public boolean isLoggable(int i) {
        // INFO (4) and above are always logged. DEBUG (3) and VERBOSE (2) depend on
        // `Log.isLoggable` for the tag.
        if (4 <= i) {
            return true;
        }
        return Log.isLoggable("FirebaseCrashlytics", i);
    }

    public void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public K0_2 currentProcessInfo(Context context) {
        Object obj;
        String processName;
        h_2.f(context, "context");
        int myPid = android.os.Process.myPid();
        Iterator it = getRunningProcesses(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((f0_2) ((K0_2) obj)).b == myPid) {
                break;
            }
        }
        K0_2 current = (K0_2) obj;
        // The name fallback depends on the API level: above 33 the platform's own process name,
        // from 28 to 33 `Application.getProcessName` (null becomes empty), and below 28 always
        // empty.
        if (current == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk > 33) {
                processName = android.os.Process.myProcessName();
                h_2.c(processName);
            } else if (sdk >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            return createProcessInfo(this, processName, myPid, 0, 12);
        }
        return current;
    }

    public void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void logWarning(String str, Exception exc) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }
}

// Stand-in for androidx.core's internal ActivityRecreator (the reflected ActivityThread members and the main handler),
// under the name the app's code imports; reached only by library code that the app does not run. Nothing is looked up
// here, so every member is null and the caller falls back to a plain recreate().
package androidx.core.app;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c_2 {
    public static Class a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static Handler g;

    private c_2() {
    }
}

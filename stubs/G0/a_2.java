// Stand-in for androidx.tracing's internal API 29 helper, under the name the app's code imports; reached only by
// library code that the app does not run.
package G0;

import android.os.Trace;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        return Trace.isEnabled();
    }
}

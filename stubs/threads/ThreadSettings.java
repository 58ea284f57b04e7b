// Stand-in for Firebase's internal thread factory settings, under the name the app's code imports; reached only by
// library code that the app does not run.
package threads;

import android.os.StrictMode;

public final class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}

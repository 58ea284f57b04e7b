// Stand-in for the measurement SDK's internal logger (its warning sink x), under the name the app's code imports; reached
// only by library code that the app does not run.
package app.callback;

import android.util.Log;

public class X_2 {
    public final Sink x = new Sink();

    /** Writes one warning with its value. */
    public static class Sink {
        public void c(String value, String message) {
            Log.w("FA", message + ": " + value);
        }
    }
}

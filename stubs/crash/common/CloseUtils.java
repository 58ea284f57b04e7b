// Stand-in for Firebase Crashlytics's internal close helper, under the name the app's code imports; reached only by
// library code that the app does not run.
package crash.common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}

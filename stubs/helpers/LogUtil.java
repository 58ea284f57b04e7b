// Stand-in for FileDownloader's internal log helper, under the name the app's code imports.
package helpers;

import android.util.Log;

public abstract class LogUtil {
    public static void warn(Object owner, String message) {
        Log.w(owner.getClass().getSimpleName(), message);
    }
}

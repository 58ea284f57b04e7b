package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtils {

    /** True when every permission is granted; an empty list counts as granted. */
    public static final boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True for a non-empty result in which every permission was granted. */
    public static final boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system would still show the request for any of them, so asking again helps. */
    public static final boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Sets an activity window's system bar colours and switches its bar icons between the light and
 * dark styles.
 */
package systembar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class SystemBarUtils {

    public static final void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds itself for the colour set next to show,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static final void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    /** Light bars get dark icons, dark bars light ones. */
    public static final void setLightStatusBar(Activity activity, boolean light) {
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public static final void setLightNavigationBar(Activity activity, boolean light) {
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    /**
     * Reads, changes and writes back the decor view's flags, so other system UI flags are kept.
     * For example, turning the light status bar off clears only that one bit.
     */
    private static void setUiFlag(Activity activity, int flag, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}

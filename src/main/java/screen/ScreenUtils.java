/*
 * Reads screen and system bar sizes in pixels and builds solid-colour underline drawables.
 */
package screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public abstract class ScreenUtils {

    public static final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    public static final int getNavigationBarHeight() {
        return systemDimension("navigation_bar_height");
    }

    /**
     * Looks up the framework's own dimension resource by name. getIdentifier returns 0 when the
     * platform defines no such dimension, and that case is reported as 0 pixels instead of
     * throwing.
     */
    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** An underline the given width, 2dp high, in one colour. */
    public static final BitmapDrawable createBitmapDrawable(Context context, int width, int color) {
        // Converts 2dp to pixels, rounded, with a floor of one pixel. At density 1.5 this gives 3;
        // at density 0.2 it gives 0.4, which rounds to 0 and is raised to 1.
        int height = Math.max(1, Math.round(2 * context.getResources().getDisplayMetrics().density));
        // The width must be positive, or createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}

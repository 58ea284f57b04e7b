// Stand-in for media3's internal PlayerView lambda, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

import android.graphics.Bitmap;

public final class PlayerView {
    public static void a(PlayerView view, Bitmap bitmap) {
    }
}

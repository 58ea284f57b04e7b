// Stand-in for the Cast SDK's internal image receiver, under the name the app's code imports;
// reached only by library code that the app does not run.
package thumbnail;

import android.graphics.Bitmap;

import castclient.CastLogger;

public abstract class ImageTarget {
    public static final CastLogger LOGGER = new CastLogger("ImageTarget");

    public abstract void onBitmap(Bitmap bitmap, int requestId);
}

// Stand-in for a media library's internal bitmap callback, under the name the app's code imports.
package thumbnail;

import android.graphics.Bitmap;

public interface ThumbnailConsumer {
    void cropThumbnail(Bitmap bitmap);
}

// Stand-in for androidx.core's internal typeface file helper that maps a font file into memory, under the name the app's
// code imports; reached only by library code that the app does not run.
package fontcache;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class FontCacheUtils {
    private FontCacheUtils() {
    }

    public static MappedByteBuffer mmap(Context context, Uri uri) {
        return null;
    }
}

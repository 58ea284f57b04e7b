// Stand-in for androidx.media's internal MediaMetadataCompat key type table (v: the type of each listed key), under the
// name the app's code imports; reached only by library code that the app does not run. No key is listed here.
package collection;

import java.util.HashMap;

public final class MediaKeyMap extends HashMap<String, Integer> {
    public static final MediaKeyMap v = new MediaKeyMap();
}

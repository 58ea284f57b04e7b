// Stand-in for Firebase Crashlytics's internal custom keys, under the name the app's code imports; reached only by
// library code that the app does not run.
package keys;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    public final Map<String, String> values = new HashMap<>();
}

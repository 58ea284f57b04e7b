// Stand-in for Firebase's internal flag store, under the name the app's code imports; reached only by
// library code that the app does not run.
package store;

import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public void put(String key, boolean value) {
        flags.put(key, value);
    }
}

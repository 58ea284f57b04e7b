/*
 * Builds one shared PrefsStore when the class loads and gives it a ConcurrentHashMap backing map
 * if none is set yet.
 */
package download;

import app.channel.PrefsStore;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
    public static final PrefsStore cache;

    static {
        PrefsStore prefsStore = new PrefsStore();
        if (((ConcurrentHashMap) prefsStore.backing) == null) {
            prefsStore.backing = new ConcurrentHashMap();
        }
        cache = prefsStore;
    }
}

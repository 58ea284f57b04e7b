// Stand-in for WorkManager's internal database (WorkManager is not on the class path), under the
// name the app's code imports; reached only by library code that the app does not run. Keeps its
// preferences in memory.
package androidx.work.impl;

import java.util.HashMap;

import worker.Preference;

public class WorkDatabase {
    private final PreferenceStore preferences = new PreferenceStore();

    public void c() {
    }

    public PreferenceStore j() {
        return preferences;
    }

    public void h() {
    }

    public void f() {
    }

    public static final class PreferenceStore {
        private final HashMap<String, Long> values = new HashMap<>();

        public synchronized Long D(String key) {
            return values.get(key);
        }

        public synchronized void H(Preference preference) {
            values.put(preference.key, preference.value);
        }
    }
}

/*
 * Pairs a SharedPreferences instance with the set of keys passed in as accessedKeys; only prefs
 * goes through h_2.f before it is stored.
 */
package app.prefs;

import android.content.SharedPreferences;

import b7.h_2;

import java.util.LinkedHashSet;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    public final LinkedHashSet keys;

    public PrefsHolder(SharedPreferences prefs, LinkedHashSet accessedKeys) {
        h_2.f(prefs, "prefs");
        this.prefs = prefs;
        this.keys = accessedKeys;
    }
}

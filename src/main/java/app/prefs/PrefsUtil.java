/*
 * Deletes the named SharedPreferences file through the platform call and returns whether the
 * deletion succeeded.
 */
package app.prefs;

import android.content.Context;

import b7.h_2;

public abstract class PrefsUtil {

    public static final boolean deletePrefs(Context context, String str) {
        h_2.f(context, "context");
        h_2.f(str, "name");
        return context.deleteSharedPreferences(str);
    }
}

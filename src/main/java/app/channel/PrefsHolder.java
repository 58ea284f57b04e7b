/*
 * Builds one shared PrefsStore when the class loads, with backing set to the app context's private
 * "value_config" preferences. Any failure is printed and leaves backing null.
 */
package app.channel;

import android.content.Context;

import app.resources.AppResources;

public abstract class PrefsHolder {
    public static final PrefsStore prefs;

    static {
        PrefsStore store = new PrefsStore();
        try {
            if (store.backing == null) {
                store.backing = ((Context) AppResources.ResourceHolder.context).getSharedPreferences("value_config", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = store;
    }
}

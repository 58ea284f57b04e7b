/*
 * Captures the generic type HashMap<String, String> so Gson can parse cookie JSON into a string
 * map.
 */
package videodownloader.instagram.videosaver.utils.conver;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {}
}

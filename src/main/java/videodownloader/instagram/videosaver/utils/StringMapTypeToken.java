/*
 * Captures HashMap<String, String> as a Gson Type, so buildHeaders can parse cookie JSON into that
 * map.
 */
package videodownloader.instagram.videosaver.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}

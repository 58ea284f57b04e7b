/*
 * IOException for an HTTP status code, whose English-locale message embeds the code and both
 * header maps; statusCode keeps the code for callers.
 */
package app.error;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ResponseCodeException extends IOException {
    public final int statusCode;

    public ResponseCodeException(int statusCode, Map requestHeaders, Map responseHeaders) {
        super(String.format(Locale.ENGLISH, "response code error: %d, \n request headers: %s \n response headers: %s", statusCode, requestHeaders, responseHeaders));
        this.statusCode = statusCode;
        copyHeaders(requestHeaders);
        copyHeaders(responseHeaders);
    }

    /**
     * Casts each key to String and each value to Collection, so a null map or a non-Collection
     * value makes the constructor throw.
     */
    public static void copyHeaders(Map map) {
        HashMap new_map = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            new_map.put((String) entry.getKey(), new ArrayList((Collection) entry.getValue()));
        }
    }
}

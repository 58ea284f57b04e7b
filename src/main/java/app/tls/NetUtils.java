package app.tls;

import com.android.model.PublicCookieModel;
import com.google.gson.stream.MalformedJsonException;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Base of the page parsers: each turns a fetched body into its model. */
public abstract class NetUtils {

    public abstract Object executeRequest(String body, String base, Map headers) throws MalformedJsonException;

    /** The object assigned to window._sharedData in any script of the page, or null. */
    public static String parseSharedData(String body) {
        int start = body.indexOf("window._sharedData");
        if (start < 0) {
            return null;
        }
        int open = body.indexOf('{', start);
        int end = body.indexOf("</script>", start);
        if (open < 0 || end < open) {
            return null;
        }
        String json = body.substring(open, end).trim();
        while (json.endsWith(";")) {
            json = json.substring(0, json.length() - 1).trim();
        }
        return json;
    }

    /**
     * The public session values a logged-out page embeds. Null unless both the CSRF token and the
     * LSD token are there, since the public GraphQL request needs both.
     */
    public static PublicCookieModel parseCookieModel(String body) {
        String csrfToken = find(body, "\"csrf_token\":\"([^\"]+)\"");
        String lsd = find(body, "\"LSD\",\\[\\],\\{\"token\":\"([^\"]+)\"");
        if (csrfToken.isEmpty() || lsd.isEmpty()) {
            return null;
        }
        String deviceId = find(body, "\"device_id\":\"([^\"]+)\"");
        PublicCookieModel model = new PublicCookieModel();
        model.setCsrf_token(csrfToken);
        model.setLsd(lsd);
        model.setDeviceId(deviceId);
        model.setFb_dtsg(find(body, "\"DTSGInitialData\",\\[\\],\\{\"token\":\"([^\"]+)\""));
        model.setVersionId(find(body, "\"versioningID\":\"([^\"]+)\""));
        model.setCookie(csrfToken, deviceId, find(body, "\"machine_id\":\"([^\"]+)\""));
        return model;
    }

    private static String find(String body, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(body);
        return matcher.find() ? matcher.group(1) : "";
    }
}

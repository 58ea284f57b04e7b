package download;

import app.channel.PrefsHolder;
import com.vallavik.core.common.httprequest.UserAgentProvider;

/**
 * User agent of media downloads. DownloadTaskListener rotates it after a 403 and saves it under
 * SAVE_DEFAULT_DOWNLOAD_USERAGENT.
 */
public abstract class UserAgentConfig {
    public static final UserAgentProvider provider = new UserAgentProvider(PrefsHolder.prefs.getString2("SAVE_DEFAULT_DOWNLOAD_USERAGENT",
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.36"));
}

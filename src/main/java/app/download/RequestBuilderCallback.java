/*
 * Receives the session headers and builds the post-page request for InstagramApiClient. It picks
 * the URL, then either copies the headers without the session-bound entries or uses them as given.
 * It creates a DownloadDispatcher that parses with PostPageParser and raises the client's state
 * counter. Finally it loads through loadFromCache with a RequestErrorCallback that carries the
 * same context.
 */
package app.download;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.request.HeaderConsumer;
import app.parser.instagram.PostPageParser;
import app.parse.ParseTask;
import app.task.DownloadDispatcher;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class RequestBuilderCallback implements HeaderConsumer {
    public final InstagramApiClient client;
    public final String requestUrl;
    public final boolean withCookies;
    public final boolean keepOriginalUrl;
    public final String url;
    public final String tag;

    public RequestBuilderCallback(InstagramApiClient client, String requestUrl, boolean withCookies, boolean keepOriginalUrl, String url, String tag) {
        this.client = client;
        this.requestUrl = requestUrl;
        this.withCookies = withCookies;
        this.keepOriginalUrl = keepOriginalUrl;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public final void execute(ConcurrentHashMap concurrentHashMap) {
        InstagramApiClient client = this.client;
        String requestUrl = this.requestUrl;
        boolean withCookies = this.withCookies;
        boolean keepOriginalUrl = this.keepOriginalUrl;
        String url = this.url;
        String tag = this.tag;
        client.getClass();
        // The URL is chosen in order: the embed form when the headers lack a session cookie, the
        // embed form whenever withCookies is false, and requestUrl when keepOriginalUrl is set,
        // which overrides both. Example: withCookies false and keepOriginalUrl true give
        // requestUrl.
        String embedUrl = !LoginSessionManager.hasSessionCookie(concurrentHashMap) ? InstagramApiClient.toEmbedUrl(requestUrl) : requestUrl;
        DownloadDispatcher dispatcher;
        AbstractMap requestHeaders;
        if (!withCookies) {
            embedUrl = InstagramApiClient.toEmbedUrl(requestUrl);
        }
        if (keepOriginalUrl) {
            embedUrl = requestUrl;
        }
        if (!withCookies) {
            SessionHolder.session.getClass();
            // Copy the headers without the session-bound ones
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                hashMap.put((String) entry.getKey(), (String) entry.getValue());
            }
            // Removing the entries from the copy leaves the caller's map unchanged.
            hashMap.remove("cookie");
            hashMap.remove("User-Agent");
            hashMap.remove("x-csrftoken");
            hashMap.remove("processName");
            ParseTask builder = DownloadDispatcher.createWithUrl(embedUrl);
            builder.headers = hashMap;
            dispatcher = builder.parseWith(new PostPageParser());
            // requestHeaders is what RequestErrorCallback later tests for a session cookie, so a
            // request without cookies is judged on the stripped copy.
            requestHeaders = hashMap;
        } else {
            ParseTask builder = DownloadDispatcher.createWithUrl(embedUrl);
            builder.headers = concurrentHashMap;
            dispatcher = builder.parseWith(new PostPageParser());
            requestHeaders = concurrentHashMap;
        }
        // state goes up by one before each page request is issued.
        client.state++;
        client.loadFromCache(dispatcher, "ONLY_SHOW_NETWORKD_DATA", 360L, new RequestErrorCallback(
                client, url, tag, withCookies, requestHeaders, requestUrl
        ));
    }
}

/*
 * Starts one of two requests chosen by type. Type 0 loads saved posts, and only when the header
 * map holds a session cookie; otherwise error 999 and a generic message go to highlightStore. It
 * calls fetchSavedPosts when f.i(username) is true and fetchSavedPostsPaged otherwise, and hands
 * the result to MySavedCallback. Any other type builds a profile page URL from username, parses it
 * with StoryTypeParser(1), and hands the result to a ResponseCallback built with mode 1.
 */
package app.profile.callbacks;

import app.tls.AppConfig;
import app.download.ResponseCallback;
import app.download.task.CachingRepository;
import app.downloader.util.ViewUtils;
import app.form.FormBuilder;
import com.google.common.collect.ImmutableMap;
import app.parse.ParseTask;
import app.parser.instagram.StoryTypeParser;
import app.request.HeaderConsumer;
import app.task.DownloadDispatcher;

import kotlin.reflect.f;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

import java.util.concurrent.ConcurrentHashMap;

public final class ProfileRequestTask implements HeaderConsumer {
    public final int type;
    public final ApiClient client;
    /**
     * In type 0 this value selects and feeds the paged saved-posts call. In other types it is the
     * path segment of the profile URL.
     */
    public final String username;

    public ProfileRequestTask(ApiClient apiClient, String username, int type) {
        this.type = type;
        this.client = apiClient;
        this.username = username;
    }

    @Override // HeaderConsumer
    public final void execute(ConcurrentHashMap headerMap) {
        switch (this.type) {
            case 0: {
                ApiClient client = this.client;
                client.getClass();
                if (!LoginSessionManager.hasSessionCookie(headerMap)) {
                    client.highlightStore.onError(999, ViewUtils.getGenericErrorMessage());
                    return;
                }
                String cookie = LoginSessionManager.getStringValue("cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                String csrfToken = LoginSessionManager.getStringValue("x-csrftoken", headerMap);
                // The lookup uses the exact key "autherId", and the value found is passed on to
                // MySavedCallback.
                String authorId = LoginSessionManager.getStringValue("autherId", headerMap);
                AppConfig.instance.getClass();
                ImmutableMap requestHeaders = FormBuilder.buildHeaders(AppConfig.acceptLanguage(), csrfToken);
                String username = this.username;
                // MySavedCallback receives username and authorId together with the header map used
                // for the request.
                client.loadCacheAndNetwork(f.i(username) ? client.loginService.fetchSavedPosts(userAgent, cookie, requestHeaders) : client.loginService.fetchSavedPostsPaged(username, userAgent, cookie, requestHeaders), 360L, new MySavedCallback(client, username, authorId, headerMap));
                return;
            }
            default: {
                // Only the CachingRepository view of the client is needed here, because the
                // request goes through loadFromCache.
                CachingRepository repository = this.client;
                repository.getClass();
                // username is inserted between the site root and a trailing slash without URL
                // encoding.
                ParseTask parseTask = DownloadDispatcher.createWithUrl("https://www.instagram.com/" + this.username + "/");
                parseTask.headers = headerMap;
                repository.loadFromCache(parseTask.parseWith(new StoryTypeParser(1)), "ONLY_SHOW_NETWORKD_DATA", 360L, new ResponseCallback(repository, headerMap, 1));
                return;
            }
        }
    }
}

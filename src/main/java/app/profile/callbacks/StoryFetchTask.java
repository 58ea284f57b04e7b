/*
 * Issues a stories or highlight page request once the session supplies its cookie map. execute
 * first checks for a session cookie and reports 999 to the matching store when it is missing.
 * Otherwise it builds the page URL, attaches the cookie map as request headers and parses with a
 * StoryTypeParser. It then passes the dispatcher to owner.loadFromCache with highlightKey and
 * cacheTime, so the result flows to StoriesCallback or HighlightsCallback.
 */
package app.profile.callbacks;

import java.util.concurrent.ConcurrentHashMap;

import app.downloader.util.DownloadUtils;
import app.downloader.util.ViewUtils;
import app.request.HeaderConsumer;
import app.parse.ParseTask;
import app.parser.instagram.StoryTypeParser;
import app.task.DownloadDispatcher;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

// Different header consumers for stories vs highlights
public final class StoryFetchTask implements HeaderConsumer {
    /**
     * Selects the request: 0 fetches a user's stories and reports to taggedStore. Any other value
     * fetches a highlight and reports to downloadStore.
     */
    public final int kind;
    /**
     * For kind 0, this is the account name placed in the stories path; for any other kind, it is
     * passed through DownloadUtils.extractHighlightDigits first.
     */
    public final String username;
    public final ApiClient owner;
    /**
     * Passed to loadFromCache as its key; the callers shown all pass the same fixed string.
     */
    public final String highlightKey;
    public final long cacheTime;

    public StoryFetchTask(ApiClient owner, String username, String highlightKey, long cacheTime, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.username = username;
        this.highlightKey = highlightKey;
        this.cacheTime = cacheTime;
    }


    @Override
    public void execute(ConcurrentHashMap cookies) {
        switch (kind) {
            case 0:
                if (!LoginSessionManager.hasSessionCookie(cookies)) {
                    owner.taggedStore.onError(999, ViewUtils.getNetworkErrorMessage());
                } else {
                    // Build stories URL before issuing request.
                    String storiesUrl = "https://www.instagram.com/stories/" + username + "/";
                    String rawUri = storiesUrl;
                    LoginSessionManager.getStringValue("cookie", cookies);
                    LoginSessionManager.getStringValue("User-Agent", cookies);
                    LoginSessionManager.getStringValue("x-csrftoken", cookies);
                    LoginSessionManager.getStringValue("autherId", cookies);
                    ParseTask parseTask = DownloadDispatcher.createWithUrl(rawUri);
                    // The whole cookie map becomes the request headers.
                    parseTask.headers = cookies;
                    // Parser argument 3 is used for the stories page, and the highlight branch
                    // uses 0.
                    DownloadDispatcher dispatcher = parseTask.parseWith(new StoryTypeParser(3));
                    StoriesCallback callback = new StoriesCallback(owner, username, cookies);
                    owner.loadFromCache(dispatcher, highlightKey, cacheTime, callback);
                }
                return;
            default:
                if (!LoginSessionManager.hasSessionCookie(cookies)) {
                    owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
                } else {
                    String highlightsUrl = "https://www.instagram.com/stories/highlights/" + DownloadUtils.extractHighlightDigits(username) + "/";
                    String rawUri = highlightsUrl;
                    LoginSessionManager.getStringValue("cookie", cookies);
                    LoginSessionManager.getStringValue("User-Agent", cookies);
                    LoginSessionManager.getStringValue("x-csrftoken", cookies);
                    LoginSessionManager.getStringValue("autherId", cookies);
                    ParseTask parseTask = DownloadDispatcher.createWithUrl(rawUri);
                    parseTask.headers = cookies;
                    DownloadDispatcher dispatcher = parseTask.parseWith(new StoryTypeParser(0));
                    // username is passed as the callback's highlightKey, so the cache entry for
                    // this result is named after it.
                    HighlightsCallback callback = new HighlightsCallback(owner, username, cookies);
                    owner.loadFromCache(dispatcher, highlightKey, cacheTime, callback);
                }
                return;
        }
    }
}

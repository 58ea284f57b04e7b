/*
 * Starts one of two highlight requests, and each runs only when the header map holds a session
 * cookie. Without one, error 999 and a generic message go to downloadStore. Type 0 fetches the
 * page at mediaId through a ParseTask using StoryTypeParser(0) and hands the result to
 * HighlightsFitCallback. Any other type posts a two-field form of media_id and reel_ids, with
 * reel_ids normalised to "highlight:<id>". It sends only Accept-Language and CSRF headers and
 * hands the result to PublicHighlightsCallback.
 */
package app.profile.callbacks;

import app.tls.AppConfig;
import app.downloader.util.ViewUtils;
import java.util.Objects;
import app.form.FormBuilder;
import com.google.common.collect.ImmutableMap;
import app.parse.ParseTask;
import app.parser.instagram.StoryTypeParser;
import app.request.HeaderConsumer;
import app.task.DownloadDispatcher;

import kotlin.reflect.f;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HighlightRequestTask implements HeaderConsumer {
    public final int type;
    public final ApiClient client;
    /**
     * Serves as the URL to parse in type 0 and as the media_id form value in the other type.
     */
    public final String mediaId;
    public final String reelId;

    public HighlightRequestTask(ApiClient apiClient, String mediaId, String reelId, int type) {
        this.type = type;
        this.client = apiClient;
        this.mediaId = mediaId;
        this.reelId = reelId;
    }

    @Override // HeaderConsumer
    public final void execute(ConcurrentHashMap headerMap) {
        switch (this.type) {
            case 0: {
                ApiClient client = this.client;
                client.getClass();
                if (!LoginSessionManager.hasSessionCookie(headerMap)) {
                    client.downloadStore.onError(999, ViewUtils.getGenericErrorMessage());
                    return;
                }
                ParseTask parseTask = DownloadDispatcher.createWithUrl(this.mediaId);
                // Attaching the header map means the parsed page request carries the same session
                // values checked just above.
                parseTask.headers = headerMap;
                client.loadFromCache(parseTask.parseWith(new StoryTypeParser(0)), "ONLY_SHOW_NETWORKD_DATA", 360L, new HighlightsFitCallback(client, this.reelId, headerMap));
                return;
            }
            default: {
                ApiClient client = this.client;
                client.getClass();
                if (!LoginSessionManager.hasSessionCookie(headerMap)) {
                    client.downloadStore.onError(999, ViewUtils.getGenericErrorMessage());
                    return;
                }
                String cookie = LoginSessionManager.getStringValue("cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                String csrfToken = LoginSessionManager.getStringValue("x-csrftoken", headerMap);
                String reelId = this.reelId;
                // reel_ids stays empty when f.i(reelId) is true, when no match is found, or when
                // an exception is caught below.
                String reelIds = "";
                if (!f.i(reelId)) {
                    try {
                        if (reelId.contains("highlight")) {
                            // keep only the numeric part of an existing "highlight:<id>" value
                            Matcher matcher = Pattern.compile("[\\D]*([\\d]*)").matcher(reelId);
                            // For "highlight:17890" the leading non-digits are skipped and group 1
                            // is "17890". Both parts of the pattern may match nothing, so find()
                            // succeeds even on a value with no digits, which yields just
                            // "highlight:".
                            if (matcher.find()) {
                                reelIds = "highlight:".concat(matcher.group(1));
                            }
                        } else {
                            // A bare value gets the prefix without any check, so "17890" becomes
                            // "highlight:17890".
                            reelIds = "highlight:".concat(reelId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Object[] entries = new Object[]{"media_id", this.mediaId, "reel_ids", reelIds};
                // A null mediaId fails here with the message "media_id" before the map is built.
                // reelIds is never null at this point because it starts as "".
                Objects.requireNonNull(this.mediaId, "media_id");
                Objects.requireNonNull(reelIds, "reel_ids");
                ImmutableMap form = ImmutableMap.of("media_id", this.mediaId, "reel_ids", reelIds);
                AppConfig.instance.getClass();
                // Unlike the GraphQL paths, the headers here are only Accept-Language and the CSRF
                // token, built by FormBuilder.buildHeaders.
                ImmutableMap requestHeaders = FormBuilder.buildHeaders(AppConfig.acceptLanguage(), csrfToken);
                // The callback receives the original reelId, not the "highlight:"-prefixed value
                // that was sent.
                client.loadWithPolicy(client.loginService.fetchHighlightsForPublic(form, userAgent, cookie, requestHeaders), "ONLY_SHOW_NETWORKD_DATA", 360L, new PublicHighlightsCallback(client, reelId, headerMap));
                return;
            }
        }
    }
}

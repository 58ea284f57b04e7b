/*
 * Builds one of four form-encoded GraphQL requests, chosen by type: 0 is the top search box, 1 the
 * tagged tab, 2 the highlights tray, and any other value the posts tab. Types 1 and the default
 * send the first-page query when f.i(cursor) is true, and the "_connection" pagination query with
 * the after cursor otherwise. Each path reads cookie and User-Agent from the header map, builds
 * the variables JSON, and wraps it with buildQueryForm using a query name and doc id. It adds
 * headers from buildRequestHeaders and passes the request to loadCacheAndNetwork with a matching
 * callback.
 */
package app.profile.callbacks;

import app.form.FormBuilder;
import com.google.common.collect.ImmutableMap;
import app.request.HeaderConsumer;
import app.text.StringConcat;

import com.android.model.PublicCookieModel;
import kotlin.reflect.f;
import org.json.JSONObject;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileQueryTask implements HeaderConsumer {
    public final int type;
    public final ApiClient client;
    public final PublicCookieModel userModel;
    /**
     * Holds the search text in type 0, the after cursor in type 1 and the default type, and the
     * user id in type 2.
     */
    public final String cursor;
    /**
     * Holds the rank token in type 0, the user id in type 1, an extra value passed only to
     * HighlightsCallback2 in type 2, and the username in the default type.
     */
    public final String userId;

    public ProfileQueryTask(ApiClient apiClient, PublicCookieModel userModel, String cursor, String userId, int type) {
        this.type = type;
        this.client = apiClient;
        this.userModel = userModel;
        this.cursor = cursor;
        this.userId = userId;
    }

    @Override // HeaderConsumer
    public final void execute(ConcurrentHashMap headerMap) {
        switch (this.type) {
            case 0: {
                ApiClient client = this.client;
                client.getClass();
                String cookie = LoginSessionManager.getStringValue("cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getStringValue("x-csrftoken", headerMap);
                // In type 0, cursor is the search text and userId is sent as rank_token. The search
                // text is JSON-escaped; userId is inserted without escaping, so it must not contain
                // quote or backslash characters.
                String variables = StringConcat.appendAndBuild(new StringBuilder("{\"data\":{\"context\":\"blended\",\"include_reel\":\"true\",\"query\":\"")
                        .append(jsonEscape(this.cursor)).append("\",\"rank_token\":\""), this.userId,
                        "\",\"search_surface\":\"web_top_search\"},\"hasQuery\":true,\"__relay_internal__pv__PolarisAIGMAccountLabelEnabledrelayprovider\":false}");
                PublicCookieModel userModel = this.userModel;
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(userModel), variables, com.bumptech.glide.e_2.i(userModel), "PolarisSearchBoxRefetchableQuery", "27235763106110839");
                // The header builder gets a null model here, while the form above still uses
                // userModel.
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(null, "PolarisSearchBoxRefetchableQuery", headerMap);
                client.loadCacheAndNetwork(client.loginService.fetchTopSearch(form, userAgent, cookie, requestHeaders), 360L, new TopSearchCallback(client, headerMap));
                return;
            }
            case 1: {
                ApiClient client = this.client;
                client.getClass();
                PublicCookieModel userModel = this.userModel;
                String cookie = LoginSessionManager.getHeaderValue(userModel, "cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getHeaderValue(userModel, "x-csrftoken", headerMap);
                String after = this.cursor;
                boolean firstPage = f.i(after);
                String userId = this.userId;
                String variables;
                String docId;
                String queryName;
                if (firstPage) {
                    // For example, userId "42" gives {"count":12,"user_id":"42"}.
                    variables = StringConcat.concat("{\"count\":12,\"user_id\":\"", userId, "\"}");
                    docId = "28634755932805345";
                    queryName = "PolarisProfileTaggedTabContentQuery";
                } else {
                    // Continuation pages repeat "count":12 and add "first":12. after and userId
                    // are spliced in without escaping.
                    variables = "{\"after\":\"" + after + "\",\"before\":null,\"count\":12,\"first\":12,\"last\":null,\"user_id\":\"" + userId + "\"}";
                    docId = "9012684438841253";
                    queryName = "PolarisProfileTaggedTabContentQuery_connection";
                }
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(userModel), variables, com.bumptech.glide.e_2.i(userModel), queryName, docId);
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(userModel, queryName, headerMap);
                client.loadCacheAndNetwork(client.loginService.fetchProfileTagged(form, userAgent, cookie, requestHeaders), 500L, new TaggedCallback(client, after, userId, headerMap));
                return;
            }
            case 2: {
                ApiClient client = this.client;
                client.getClass();
                PublicCookieModel userModel = this.userModel;
                String cookie = LoginSessionManager.getHeaderValue(userModel, "cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getHeaderValue(userModel, "x-csrftoken", headerMap);
                StringBuilder builder = new StringBuilder("{\"user_id\":\"");
                // In type 2 the cursor field carries the user id, and this.userId goes only to the
                // callback.
                String userId = this.cursor;
                String variables = StringConcat.appendAndBuild(builder, userId, "\"}");
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(userModel), variables, com.bumptech.glide.e_2.i(userModel), "PolarisProfileStoryHighlightsTrayContentQuery", "8198469583554901");
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(userModel, "PolarisProfileStoryHighlightsTrayContentQuery", headerMap);
                client.loadCacheAndNetwork(client.loginService.fetchProfileHighlights(form, userAgent, cookie, requestHeaders), 360L, new HighlightsCallback2(client, userId, this.userId, headerMap));
                return;
            }
            default: {
                ApiClient client = this.client;
                client.getClass();
                PublicCookieModel userModel = this.userModel;
                String cookie = LoginSessionManager.getHeaderValue(userModel, "cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getHeaderValue(userModel, "x-csrftoken", headerMap);
                String after = this.cursor;
                boolean firstPage = f.i(after);
                String username = this.userId;
                String variables;
                String docId;
                String queryName;
                if (firstPage) {
                    // The posts tab is addressed by username rather than by user id, with 12 items
                    // per page.
                    variables = StringConcat.concat("{\"data\":{\"count\":12,\"include_reel_media_seen_timestamp\":true,\"include_relationship_info\":true,\"latest_besties_reel_media\":true,\"latest_reel_media\":true},\"username\":\"",
                            username,
                            "\",\"__relay_internal__pv__PolarisIsLoggedInrelayprovider\":true,\"__relay_internal__pv__PolarisShareSheetV3relayprovider\":false}");
                    docId = "9066276850131169";
                    queryName = "PolarisProfilePostsQuery";
                } else {
                    // The continuation query also sends the after cursor, which is not escaped.
                    variables = "{\"after\":\"" + after + "\",\"before\":null,\"data\":{\"count\":12,\"include_reel_media_seen_timestamp\":true,\"include_relationship_info\":true,\"latest_besties_reel_media\":true,\"latest_reel_media\":true},\"first\":12,\"last\":null,\"username\":\"" + username + "\",\"__relay_internal__pv__PolarisIsLoggedInrelayprovider\":true,\"__relay_internal__pv__PolarisShareSheetV3relayprovider\":false}";
                    docId = "9310670392322965";
                    queryName = "PolarisProfilePostsTabContentQuery_connection";
                }
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(userModel), variables, com.bumptech.glide.e_2.i(userModel), queryName, docId);
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(userModel, queryName, headerMap);
                client.loadCacheAndNetwork(client.loginService.fetchProfilePosts(form, userAgent, cookie, requestHeaders), 500L, new PostsCallback(client, after, username, headerMap));
                return;
            }
        }
    }

    /**
     * Fixes type 0 for the search request. Its argument order (cursor before userId, model last)
     * differs from the other constructor's.
     */
    public ProfileQueryTask(ApiClient apiClient, String cursor, String userId, PublicCookieModel userModel) {
        this.type = 0;
        this.client = apiClient;
        this.cursor = cursor;
        this.userId = userId;
        this.userModel = userModel;
    }

    /**
     * JSONObject.quote returns the string in double quotes with escapes applied, and removing the
     * first and last character keeps only the escaped body. For example, a"b is quoted as "a\"b"
     * and returned as a\"b.
     */
    private static String jsonEscape(String s) {
        String quoted = JSONObject.quote(s);
        return quoted.substring(1, quoted.length() - 1);
    }
}

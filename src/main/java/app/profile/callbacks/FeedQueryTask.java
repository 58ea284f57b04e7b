/*
 * Builds and starts one of two form-encoded GraphQL requests, chosen by type, once execute is
 * handed the session header map. Type 0 asks for a profile page's content for the id held in
 * cursor and sends the response to UserInfoCallback. Any other type asks for the home-feed page
 * that follows cursor, and sends the response to FeedCallback. It does this only when the header
 * map holds a session cookie. Both paths take cookie and User-Agent from the header map, wrap a
 * variables JSON string with FormBuilder.buildQueryForm, and add per-query headers from
 * LoginSessionManager.buildRequestHeaders before the client loads the request.
 */
package app.profile.callbacks;

import app.form.FormBuilder;
import com.google.common.collect.ImmutableMap;
import app.request.HeaderConsumer;
import app.text.StringConcat;

import com.android.model.PublicCookieModel;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedQueryTask implements HeaderConsumer {
    /**
     * Picks the branch in execute: 0 for the profile content query, and any other value for the
     * feed page query.
     */
    public final int type;
    public final ApiClient client;
    public final PublicCookieModel userModel;
    /**
     * Holds the profile id in type 0 and the pagination "after" cursor otherwise. It is spliced
     * into the JSON as is, so it must not contain quote or backslash characters.
     */
    public final String cursor;

    public FeedQueryTask(ApiClient apiClient, PublicCookieModel userModel, String cursor, int type) {
        this.type = type;
        this.client = apiClient;
        this.userModel = userModel;
        this.cursor = cursor;
    }

    @Override // HeaderConsumer
    public final void execute(ConcurrentHashMap headerMap) {
        switch (this.type) {
            case 0: {
                ApiClient client = this.client;
                client.getClass();
                PublicCookieModel userModel = this.userModel;
                // The cookie is resolved through userModel together with the header map, not read
                // straight from the map as the saved-posts and public-highlight requests do.
                String cookie = LoginSessionManager.getHeaderValue(userModel, "cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getHeaderValue(userModel, "x-csrftoken", headerMap);
                // For example, cursor "123" gives {"enable_integrity_filters":true,"id":"123",...}
                // followed by the fixed relay provider flags.
                String variables = StringConcat.appendAndBuild(new StringBuilder("{\"enable_integrity_filters\":true,\"id\":\""), this.cursor,
                        "\",\"__relay_internal__pv__PolarisCannesGuardianExperienceEnabledrelayprovider\":true,\"__relay_internal__pv__PolarisCASB976ProfileEnabledrelayprovider\":false,\"__relay_internal__pv__PolarisWebSchoolsEnabledrelayprovider\":false,\"__relay_internal__pv__PolarisRepostsConsumptionEnabledrelayprovider\":true}");
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(userModel), variables, com.bumptech.glide.e_2.i(userModel), "PolarisProfilePageContentQuery", "27937681195819736");
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(userModel, "PolarisProfilePageContentQuery", headerMap);
                // UserInfoCallback gets the same client, model and header map, so any follow-up
                // request it makes can reuse this session.
                client.loadWithPolicy(client.loginService.fetchUserInfo(form, userAgent, cookie, requestHeaders), "ONLY_SHOW_NETWORKD_DATA", 360L, new UserInfoCallback(client, userModel, headerMap));
                return;
            }
            default: {
                ApiClient client = this.client;
                client.getClass();
                // Without a session cookie no request is made. Instead, code 520 and the message
                // from com.bumptech.glide.d_2.c() go to postStore.
                if (!LoginSessionManager.hasSessionCookie(headerMap)) {
                    client.postStore.onError(520, com.bumptech.glide.d_2.c());
                    return;
                }
                PublicCookieModel userModel = this.userModel;
                String cookie = LoginSessionManager.getHeaderValue(userModel, "cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getHeaderValue(userModel, "x-csrftoken", headerMap);
                StringBuilder builder = new StringBuilder("{\"after\":\"");
                String after = this.cursor;
                // The device id comes from userModel, or is empty when userModel is null. The page
                // size sent is "first":12.
                String variables = StringConcat.appendAndBuild(builder.append(after).append("\",\"before\":null,\"data\":{\"device_id\":\""),
                        userModel != null ? userModel.getDeviceId() : "",
                        "\",\"is_async_ads_double_request\":\"0\",\"is_async_ads_in_headload_enabled\":\"0\",\"is_async_ads_rti\":\"0\",\"rti_delivery_backend\":\"0\",\"feed_view_info\":\"[{\\\"media_id\\\":\\\"3565553422377879574_13003991160\\\",\\\"media_pct\\\":1,\\\"time_info\\\":{\\\"10\\\":5154,\\\"25\\\":5154,\\\"50\\\":5154,\\\"75\\\":5154},\\\"version\\\":24}]\"},\"first\":12,\"last\":null,\"variant\":\"home\",\"__relay_internal__pv__PolarisIsLoggedInrelayprovider\":true,\"__relay_internal__pv__PolarisShareSheetV3relayprovider\":false}");
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(userModel), variables, com.bumptech.glide.e_2.i(userModel), "PolarisFeedRootPaginationCachedQuery_subscribe", "8557204531050508");
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(userModel, "PolarisFeedRootPaginationCachedQuery_subscribe", headerMap);
                // FeedCallback receives the same after cursor that was sent, so the response can
                // be matched to the page it answers.
                client.loadCacheAndNetwork(client.loginService.fetchFeedPosts(form, userAgent, cookie, requestHeaders), 500L, new FeedCallback(client, after, headerMap));
                return;
            }
        }
    }
}

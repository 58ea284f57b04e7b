/*
 * Retrofit declarations for Instagram web endpoints, each returning a model wrapped in an RxJava
 * Observable, so the Retrofit instance that builds this needs an RxJava 3 call adapter. Relative
 * paths resolve against that instance's base URL, while full https URLs replace it. Fixed headers
 * come from @Headers; every call also takes the user agent and cookie, and some take a CSRF token
 * or an extra header map. GraphQL calls send their fields as a form-encoded POST body.
 */
package app.network;

import com.android.model.instagram.FeedModel;
import com.android.model.instagram.FollowingUserModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.android.model.instagram.v2.V2_PostOrIGTVModel;
import com.android.model.instagram.v2.V2_SavedModel;
import com.android.model.instagram.v3.V3_FeedModel;
import com.android.model.instagram.v3.V3_HeiglightsForPublicModel;
import com.android.model.instagram.v3.V3_PostOrIGTVModel;
import com.android.model.instagram.v3.V3_ProfileHighlightsModel;
import com.android.model.instagram.v3.V3_ProfilePostsModel;
import com.android.model.instagram.v3.V3_ProfileTaggedModel;
import com.android.model.instagram.v3.V3_TagContentModel;
import com.android.model.instagram.v3.V3_TopSearchModel;
import com.android.model.instagram.v4.V4_ProfileIGTVsModel;
import com.android.model.instagram.v4.v4_UserInfoModel;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InstagramApi {
	/**
	 * GET against the base URL with a fixed query hash. Retrofit URL-encodes variables as a single
	 * query value, and a null cookie or user agent leaves that header out.
	 */
	@GET("graphql/query/?query_hash=b1245d9d251dff47d91080fbdd6b274a")
	Observable<FeedModel> fetchFeed(@Query("variables") String variables, @Header("cookie") String cookie, @Header("User-Agent") String userAgent);

	/**
	 * The fields map becomes the POST body; Retrofit rejects a null map or any null key or value
	 * in it, so every entry must be non-null.
	 */
	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/graphql/query")
	Observable<V3_ProfilePostsModel> fetchProfilePosts(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * enable_metadata is sent as the text true or false, and the absolute URL bypasses the base
	 * URL.
	 */
	@GET("https://www.instagram.com/api/v1/fbsearch/web/top_serp/")
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	Observable<V3_TagContentModel> searchTopTags(@Query("query") String query, @Query("enable_metadata") boolean enableMetadata, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/graphql/query")
	Observable<V3_FeedModel> fetchFeedPosts(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/graphql/query")
	Observable<V3_ProfileHighlightsModel> fetchProfileHighlights(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * mediaId is URL-encoded into the {mediaid} path segment. This call uses lower-case header
	 * names, a different x-asbd-id value and a caller-supplied x-csrftoken.
	 */
	@GET("api/v1/media/{mediaid}/info/")
	@Headers(value = {"x-ig-app-id:IG_APP_ID_PLACEHOLDER", "x-asbd-id:198387"})
	Observable<V2_PostOrIGTVModel> fetchMediaInfo(@Path("mediaid") String mediaId, @Header("cookie") String cookie, @Header("User-Agent") String userAgent, @Header("x-csrftoken") String csrfToken);

	/**
	 * fetchSavedPostsPaged hits the same URL with the same headers, adding a max_id query
	 * parameter.
	 */
	@GET("https://www.instagram.com/api/v1/feed/saved/posts/")
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	Observable<V2_SavedModel> fetchSavedPosts(@Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * Same URL as searchTopTags with next_max_id and rank_token added; Retrofit drops a query
	 * parameter whose value is null, so passing null for both sends the same request as
	 * searchTopTags.
	 */
	@GET("https://www.instagram.com/api/v1/fbsearch/web/top_serp/")
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	Observable<V3_TagContentModel> searchTagsPaged(@Query("query") String query, @Query("enable_metadata") boolean enableMetadata, @Query("next_max_id") String nextMaxId, @Query("rank_token") String rankToken, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * Posts to api/graphql rather than graphql/query, with the X-Asbd-Id value shared by
	 * fetchProfileIgtvs and fetchUserInfo.
	 */
	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:359341", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/api/graphql")
	Observable<V3_TopSearchModel> fetchTopSearch(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/graphql/query")
	Observable<V3_PostOrIGTVModel> fetchPostOrIgtv(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * Same shape as fetchFeed with another fixed query hash; cookie and user agent are its only
	 * caller-supplied headers.
	 */
	@GET("graphql/query/?query_hash=3dec7e2c57367ef3da3d987d89f9dbc8")
	Observable<FollowingUserModel> fetchFollowing(@Query("variables") String variables, @Header("cookie") String cookie, @Header("User-Agent") String userAgent);

	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/graphql/query")
	Observable<V3_ProfileTaggedModel> fetchProfileTagged(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * Relative GET with no query parameters, so the request varies only by its cookie, user agent
	 * and CSRF headers.
	 */
	@GET("api/v1/feed/reels_tray/")
	@Headers(value = {"x-ig-app-id:IG_APP_ID_PLACEHOLDER", "x-asbd-id:198387"})
	Observable<V2_FeedStoryTagModel> fetchReelsTray(@Header("cookie") String cookie, @Header("User-Agent") String userAgent, @Header("x-csrftoken") String csrfToken);

	@GET("https://www.instagram.com/api/v1/feed/reels_media/")
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	Observable<V3_HeiglightsForPublicModel> fetchHighlightsForPublic(@QueryMap Map<String, String> queryParams, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * A null maxId is left off the URL, which gives the same request as fetchSavedPosts.
	 */
	@GET("https://www.instagram.com/api/v1/feed/saved/posts/")
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	Observable<V2_SavedModel> fetchSavedPostsPaged(@Query("max_id") String maxId, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	/**
	 * The graphql/query POST used by fetchProfilePosts, but carrying the 359341 X-Asbd-Id value.
	 */
	@FormUrlEncoded
	@Headers(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:359341", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/graphql/query")
	Observable<V4_ProfileIGTVsModel> fetchProfileIgtvs(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);

	@FormUrlEncoded
	@Headers({"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:359341", "Sec-Fetch-Site:same-origin"})
	@POST("https://www.instagram.com/api/graphql")
	Observable<v4_UserInfoModel> fetchUserInfo(@FieldMap Map<String, String> fields, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @HeaderMap Map<String, String> headers);
}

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

import n8.d_2;
import n8.e_2;
import n8.f;
import n8.i;
import n8.j_2;
import n8.k_2;
import n8.o_2;
import n8.s_2;
import n8.t_2;
import n8.u_2;

public interface InstagramApi {
	/**
	 * Relative path. The query string already carries query_hash, and variables is added next to
	 * it.
	 */
	@f("graphql/query/?query_hash=b1245d9d251dff47d91080fbdd6b274a")
	w6.f<FeedModel> fetchFeed(@t_2("variables") String variables, @i("cookie") String cookie, @i("User-Agent") String userAgent);

	/**
	 * Each fixed entry has the form Name:value. The caller's map holds further per-call entries
	 * beside them.
	 */
	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/graphql/query")
	w6.f<V3_ProfilePostsModel> fetchProfilePosts(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Same URL as searchTagsPaged. This call has no next_max_id and no rank_token.
	 */
	@f("https://www.instagram.com/api/v1/fbsearch/web/top_serp/")
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	w6.f<V3_TagContentModel> searchTopTags(@t_2("query") String query, @t_2("enable_metadata") boolean enableMetadata, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/graphql/query")
	w6.f<V3_FeedModel> fetchFeedPosts(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/graphql/query")
	w6.f<V3_ProfileHighlightsModel> fetchProfileHighlights(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * The {mediaid} placeholder must match the "mediaid" argument. This entry list uses lowercase
	 * names and a different X-Asbd-Id value from the absolute-URL calls. It also takes x-csrftoken
	 * from the caller.
	 */
	@f("api/v1/media/{mediaid}/info/")
	@k_2(value = {"x-ig-app-id:IG_APP_ID_PLACEHOLDER", "x-asbd-id:198387"})
	w6.f<V2_PostOrIGTVModel> fetchMediaInfo(@s_2("mediaid") String mediaId, @i("cookie") String cookie, @i("User-Agent") String userAgent, @i("x-csrftoken") String csrfToken);

	/**
	 * Same URL as fetchSavedPostsPaged, but without max_id.
	 */
	@f("https://www.instagram.com/api/v1/feed/saved/posts/")
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	w6.f<V2_SavedModel> fetchSavedPosts(@i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Adds next_max_id and rank_token to the query that searchTopTags sends.
	 */
	@f("https://www.instagram.com/api/v1/fbsearch/web/top_serp/")
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	w6.f<V3_TagContentModel> searchTagsPaged(@t_2("query") String query, @t_2("enable_metadata") boolean enableMetadata, @t_2("next_max_id") String nextMaxId, @t_2("rank_token") String rankToken, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Targets api/graphql rather than graphql/query and uses a different X-Asbd-Id value.
	 * fetchUserInfo shares both.
	 */
	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:359341", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/api/graphql")
	w6.f<V3_TopSearchModel> fetchTopSearch(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/graphql/query")
	w6.f<V3_PostOrIGTVModel> fetchPostOrIgtv(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Same form as fetchFeed. Here the cookie name is lowercase "cookie", while the absolute-URL
	 * calls spell it "Cookie". Header names are case-insensitive in HTTP.
	 */
	@f("graphql/query/?query_hash=3dec7e2c57367ef3da3d987d89f9dbc8")
	w6.f<FollowingUserModel> fetchFollowing(@t_2("variables") String variables, @i("cookie") String cookie, @i("User-Agent") String userAgent);

	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/graphql/query")
	w6.f<V3_ProfileTaggedModel> fetchProfileTagged(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Relative path with the same lowercase entries and csrf argument as fetchMediaInfo.
	 */
	@f("api/v1/feed/reels_tray/")
	@k_2(value = {"x-ig-app-id:IG_APP_ID_PLACEHOLDER", "x-asbd-id:198387"})
	w6.f<V2_FeedStoryTagModel> fetchReelsTray(@i("cookie") String cookie, @i("User-Agent") String userAgent, @i("x-csrftoken") String csrfToken);

	/**
	 * The only call here that takes a whole map of query parameters rather than named ones.
	 */
	@f("https://www.instagram.com/api/v1/feed/reels_media/")
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	w6.f<V3_HeiglightsForPublicModel> fetchHighlightsForPublic(@u_2 Map<String, String> queryParams, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Paged variant: max_id is the only addition to fetchSavedPosts.
	 */
	@f("https://www.instagram.com/api/v1/feed/saved/posts/")
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:129477", "Sec-Fetch-Site:same-origin"})
	w6.f<V2_SavedModel> fetchSavedPostsPaged(@t_2("max_id") String maxId, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	/**
	 * Posts to graphql/query, but carries the X-Asbd-Id value used by the api/graphql calls.
	 */
	@e_2
	@k_2(value = {"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:359341", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/graphql/query")
	w6.f<V4_ProfileIGTVsModel> fetchProfileIgtvs(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);

	@e_2
	@k_2({"X-Ig-App-Id:IG_APP_ID_PLACEHOLDER", "X-Asbd-Id:359341", "Sec-Fetch-Site:same-origin"})
	@o_2("https://www.instagram.com/api/graphql")
	w6.f<v4_UserInfoModel> fetchUserInfo(@d_2 Map<String, String> fields, @i("User-Agent") String userAgent, @i("Cookie") String cookie, @j_2 Map<String, String> headers);
}

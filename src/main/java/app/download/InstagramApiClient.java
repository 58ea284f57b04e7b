/*
 * Turns post data that arrives in one of several model shapes into a DownloadModel, or sends a
 * follow-up network request, and posts the outcome through AppResources.ResourceHolder as either a
 * FeedUpdateTask or a FailureNotifier. fetchMedia is the static entry point. It picks the first
 * usable source in a fixed order and either calls the Retrofit service via loadWithPolicy or hands
 * off to fetchFromNode or fetchFromV2Post. Those two methods and the HTML branch share
 * hasVideoLink to choose between the two outcomes. setService must run before any network branch,
 * because service is read there; routeByState and enqueueDownload start a separate flow through
 * the session's cookie map.
 */
package app.download;

import com.google.common.collect.ImmutableMap;

import android.app.Activity;
import android.net.Uri;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.HtmlPostOrIGTVModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.v2.V2_FitModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_PostOrIGTVModel;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;

import app.download.task.CachingRepository;
import app.network.InstagramApi;

import request.CancelableRequest;
import requests.Request;

import app.cookies.CookieListener;
import app.request.ProgressListener;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.conver.InstagramDownloadHelper;

public final class InstagramApiClient extends CachingRepository {
    /**
     * Created by setService from the Retrofit instance; it is null until then, and fetchMedia's
     * network branches dereference it.
     */
    public InstagramApi service;
    public ProgressListener callback;
    public CookieListener progressCallback;

    public final Activity activity;
    /**
     * Read by routeByState; volatile, so a write from another thread is seen on the next read.
     * Nothing in this class assigns it, so it stays 0 unless set from outside.
     */
    public volatile int state = 0;

    public InstagramApiClient(Activity activity, CancelableRequest listener) {
        // The listener must also be a Request, or this cast throws ClassCastException; the fixed
        // base URL is passed to CachingRepository along with it.
        super((Request) listener, "https://i.instagram.com/");
        this.activity = activity;
    }

    @Override
    public final void setService(Retrofit retrofit) {
        this.service = retrofit.create(InstagramApi.class);
    }

    @Override
    public final void setModel(Request model) {
        // The two checks are independent, so a model implementing both interfaces fills both
        // fields, and a model implementing neither leaves both fields as they were.
        if (model instanceof ProgressListener) {
            callback = (ProgressListener) model;
        }
        if (model instanceof CookieListener) {
            progressCallback = (CookieListener) model;
        }
    }

    public final void enqueueDownload(String pageUrl, String mediaId, String shortcode, boolean includeExtras, boolean removeAfter) {
        // Does no work itself: the URL, flags and ids are packed into a RequestBuilderCallback
        // handed to the session's getCookieMap. Note that the callback's argument order differs
        // from this method's.
        SessionHolder.session.getCookieMap(new RequestBuilderCallback(this, pageUrl, includeExtras, removeAfter, mediaId, shortcode));
    }

    /**
     * Gọi tải từ node (V4)
     */
    public final void fetchFromNode(NodePostModel.NodeBean node, String shortcode, AbstractMap<String, String> requestHeaders, String link, boolean isDisplayingDialog) {
        // A null node fails with code 2. Otherwise the node is converted and hasVideoLink picks
        // the outcome: false posts FeedUpdateTask tagged 0, true posts FailureNotifier tagged 1.
        // Each post site in this class passes its own trailing number.
        if (node != null) {
            DownloadModel downloadModel = InstagramDownloadHelper.createPostDownload(shortcode, node);
            if (!hasVideoLink(downloadModel)) {
                AppResources.ResourceHolder.post(new FeedUpdateTask(this, downloadModel, shortcode, link, isDisplayingDialog, 0));
            } else {
                AppResources.ResourceHolder.post(new FailureNotifier(this, shortcode, link, isDisplayingDialog, requestHeaders, 1));
            }
        } else {
            AppResources.ResourceHolder.post(new FailureNotifier(this, shortcode, link, isDisplayingDialog, requestHeaders, 2));
        }
    }

    public final void fetchFromV2Post(V2_PostOrIGTVModel igtvModel, String shortcode, AbstractMap<String, String> requestHeaders, String link, boolean isDisplayingDialog) {
        List<V2_ItemPostModel> items = igtvModel.getItems();
        DownloadModel model = igtvModel.getDownloadModel();

        // Proceeds when the item list is non-empty or a ready DownloadModel exists; with neither,
        // FailureNotifier code 0 is posted.
        if ((items != null && items.size() > 0) || model != null) {
            DownloadModel downloadModel;
            V2_ItemPostModel itemPost;
            // The first item wins over the model's own DownloadModel, and later items are ignored.
            // If that first item is null the fallback model is used; if that is also null,
            // hasVideoLink(null) gives false, so FeedUpdateTask receives a null model.
            if (items != null && items.size() > 0 && (itemPost = items.get(0)) != null) {
                downloadModel = InstagramDownloadHelper.createItemPostDownload(shortcode, itemPost);
            } else {
                downloadModel = igtvModel.getDownloadModel();
            }

            // Same split as fetchFromNode, tagged 2 on success and 5 on failure.
            if (!hasVideoLink(downloadModel)) {
                AppResources.ResourceHolder.post(new FeedUpdateTask(this, downloadModel, shortcode, link, isDisplayingDialog, 2));
            } else {
                AppResources.ResourceHolder.post(new FailureNotifier(this, shortcode, link, isDisplayingDialog, requestHeaders, 5));
            }
        } else {
            AppResources.ResourceHolder.post(new FailureNotifier(this, shortcode, link, isDisplayingDialog, requestHeaders, 0));
        }
    }

    /**
     * Keeps only the scheme, host and last two path segments, then appends the captioned embed
     * suffix. For the path /a/reel/XYZ the segments are [a, reel, XYZ] and n is 3, giving
     * base/reel/XYZ/ plus the suffix. With two or fewer segments the whole path is kept, so
     * /p/ABC/ stays as it is.
     */
    public static String toEmbedUrl(String postUrl) {
        try {
            Uri uri = Uri.parse(postUrl);
            String base = uri.getScheme() + "://" + uri.getHost();
            List<String> seg = uri.getPathSegments();
            int n = seg.size();

            String embed;
            if (n > 2) {
                String typeSegment = seg.get(n - 2);
                String idSegment = seg.get(n - 1);
                embed = base + "/" + typeSegment + "/" + idSegment + "/";
            } else {
                embed = base + uri.getPath();
            }
            // Adds a slash only when embed doesn't already end in one, so the suffix never follows
            // a double slash; when n > 2 the built string always ends in a slash.
            if (embed.lastIndexOf("/") == embed.length() - 1) {
                return embed + "embed/captioned/?cr=1&v=13&wp=1080";
            } else {
                return embed + "/embed/captioned/?cr=1&v=13&wp=1080";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so any parse failure returns the input URL unchanged.
        return postUrl;
    }

    /**
     * Tries sources in a fixed priority: media id (network fetch by id), V4 node, public cookie
     * (form post), V2 model, then the HTML model. Only the first source present is used, and a
     * null model returns without posting anything.
     */
    public static void fetchMedia(InstagramApiClient client, V2_FitModel model, String shortcode, String url, boolean onlyCheckCache, AbstractMap<String, String> headersMap) {
        if (model == null) {
            return;
        }

        String mediaId = model.getMediaID();
        // The media-id branch runs when kotlin.reflect.f.i returns false for the id; the other
        // branches run only when it returns true.
        if (!kotlin.reflect.f.i(mediaId)) {
            // Cookie, user agent and CSRF token are each read from headersMap by key.
            String cookie = LoginSessionManager.getStringValue("cookie", headersMap);
            String userAgent = LoginSessionManager.getStringValue("User-Agent", headersMap);
            String token = LoginSessionManager.getStringValue("x-csrftoken", headersMap);

            // PostV2ResponseCallback receives the same shortcode, url, headers and flag, so the
            // later steps keep this request's context.
            client.loadWithPolicy(
                    client.service.fetchMediaInfo(mediaId, cookie, userAgent, token),
                    "ONLY_SHOW_NETWORKD_DATA",
                    0L,
                    new PostV2ResponseCallback(client, shortcode, url, headersMap, onlyCheckCache)
            );
        } else {
            NodePostModel.NodeBean v4Model = model.getV4_Model();
            if (v4Model != null) {
                client.fetchFromNode(v4Model, shortcode, headersMap, url, onlyCheckCache);
            } else {
                PublicCookieModel publicCookieModel = model.getPublicCookie();
                if (publicCookieModel != null) {
                    String cookie = LoginSessionManager.getHeaderValue(publicCookieModel, "cookie", headersMap);
                    String userAgent = LoginSessionManager.getStringValue("User-Agent", headersMap);
                    LoginSessionManager.getHeaderValue(publicCookieModel, "x-csrftoken", headersMap);

                    // The url argument fills the shortcode field of this JSON variables string,
                    // and the other fields are sent as JSON null.
                    String variables = String.format(
                            "{\"shortcode\":\"%s\",\"fetch_tagged_user_count\":null,\"hoisted_comment_id\":null,\"hoisted_reply_id\":null}",
                            url
                    );
                    String friendlyName = "PolarisPostActionLoadPostQueryQuery";

                    // ImmutableMap.of rejects null values, so a null lsd from publicCookieModel
                    // throws NullPointerException here.
                    ImmutableMap<String, String> formData = ImmutableMap.of(
                            "lsd", publicCookieModel.getLsd(),
                            "variables", variables,
                            "fb_api_caller_class", "RelayModern",
                            "fb_api_req_friendly_name", friendlyName,
                            "doc_id", "8845758582119845"
                    );

                    // Headers are built from the public cookie, the friendly name and the incoming
                    // map; the cookie and user agent are passed separately to fetchPostOrIgtv.
                    HashMap<String, String> headers = LoginSessionManager.buildRequestHeaders(publicCookieModel, friendlyName, headersMap);

                    client.loadWithPolicy(
                            client.service.fetchPostOrIgtv(formData, userAgent, cookie, headers),
                            "ONLY_SHOW_NETWORKD_DATA",
                            0L,
                            new PostResponseCallback(client, shortcode, url, headersMap, onlyCheckCache)
                    );
                } else {
                    V2_PostOrIGTVModel v2Model = model.getV2_model();
                    if (v2Model != null) {
                        client.fetchFromV2Post(v2Model, shortcode, headersMap, url, onlyCheckCache);
                    } else {
                        HtmlPostOrIGTVModel modelHtml = model.getModel();
                        HtmlPostOrIGTVModel.GraphqlBean graphqlBean = modelHtml.getGraphql();
                        NodePostModel.NodeBean shortcodeMedia = modelHtml.getShortcode_media();
                        DownloadModel model1 = modelHtml.getDownloadModel();

                        // Fails with code 4 only when all three sources are absent: no graphql
                        // shortcode media, no top-level shortcode_media and no ready
                        // DownloadModel.
                        if ((graphqlBean == null || graphqlBean.getShortcodeMedia() == null)
                                && shortcodeMedia == null
                                && model1 == null) {
                            AppResources.ResourceHolder.post(new FailureNotifier(client, shortcode, url, onlyCheckCache, headersMap, 4));
                            return;
                        }

                        DownloadModel downloadModel;
                        NodePostModel.NodeBean graphqlMedia;

                        // Preference order matches the check above: graphql media first, then
                        // top-level shortcode_media, then the ready DownloadModel.
                        if (graphqlBean != null && (graphqlMedia = graphqlBean.getShortcodeMedia()) != null) {
                            downloadModel = InstagramDownloadHelper.createPostDownload(shortcode, graphqlMedia);
                        } else {
                            NodePostModel.NodeBean media = modelHtml.getShortcode_media();
                            if (media != null) {
                                downloadModel = InstagramDownloadHelper.createPostDownload(shortcode, media);
                            } else {
                                downloadModel = modelHtml.getDownloadModel();
                            }
                        }

                        // Tagged 1 on success and 3 on failure.
                        if (!hasVideoLink(downloadModel)) {
                            AppResources.ResourceHolder.post(new FeedUpdateTask(client, downloadModel, shortcode, url, onlyCheckCache, 1));
                        } else {
                            AppResources.ResourceHolder.post(new FailureNotifier(client, shortcode, url, onlyCheckCache, headersMap, 3));
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the items until the first one that isVideo and passes kotlin.reflect.f.i on its link,
     * and returns true on that hit. A null model, a null or empty item list, or any exception
     * gives false, and the callers then post FeedUpdateTask.
     */
    public static boolean hasVideoLink(DownloadModel downloadModel) {
        try {
            boolean hasVideoLink = false;
            if (downloadModel != null) {
                List<DownloadObjectModel> downloadItemModels = downloadModel.getDownloadItemModels();
                if (downloadItemModels != null && downloadItemModels.size() > 0) {
                    Iterator<DownloadObjectModel> it = downloadItemModels.iterator();
                    while (it.hasNext()) {
                        DownloadObjectModel downloadObjectModel = it.next();
                        if (downloadObjectModel.isVideo() && kotlin.reflect.f.i(downloadObjectModel.getLink())) {
                            hasVideoLink = true;
                            break;
                        }
                    }
                    return hasVideoLink;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false and does nothing when state exceeds 3; otherwise it calls enqueueDownload once
     * and returns true, with requestId in the shortcode slot. State 1 uses the given url,
     * includeExtras = !isDisplayingDialog and removeAfter on. State 2 uses mediaId as the page URL
     * too, with both flags off. Any other value up to 3, including 0 and negatives, uses a fixed
     * site root URL with includeExtras on.
     */
    public final boolean routeByState(String url, String mediaId, String requestId, boolean isDisplayingDialog) {
        if (state <= 3) {
            switch (state) {
                case 1:
                    enqueueDownload(url, mediaId, requestId, !isDisplayingDialog, true);
                    break;
                case 2:
                    enqueueDownload(mediaId, mediaId, requestId, false, false);
                    break;
                default:
                    enqueueDownload("https://www.instagram.com/", mediaId, requestId, true, false);
                    break;
            }

            return true;
        }
        return false;
    }
}

/*
 * Turns a fetched post page or GraphQL response body into a V2_FitModel by pulling JSON fragments
 * out with regexes and deserializing them through GsonHolder. executeRequest creates one
 * V2_FitModel and hands it to the parse methods in turn. Each parse method fills one slot of that
 * model (media id, V4 node, V2 post model or HTML model) and returns true only when it did, which
 * ends the chain through short-circuit ||. The order of the attempts depends on whether
 * LoginSessionManager finds a session cookie in the request headers map. When every attempt fails,
 * the exception type also depends on that cookie check.
 */
package app.parser.instagram;

import app.error.ParseFailureException;
import app.media.EmbedUtils;
import app.text.JsonUnescaper;
import app.tls.NetUtils;

import com.android.model.DownloadModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.HtmlPostOrIGTVModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.SharedDataModel;
import com.android.model.instagram.v2.V2_FitModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_PostOrIGTVModel;
import com.android.model.instagram.v2.V2_SharedDataModel;
import com.android.model.instagram.v2.v2_HtmlPostOrIGTVModel;
import com.android.model.instagram.v4.V4_ItemPostLoginModel;
import com.android.model.instagram.v4.V4_ItemPostLogoutModel;
import com.android.model.instagram.v4.v4_ItemPostModel;
import com.google.gson.stream.MalformedJsonException;
import com.vallavik.core.common.httprequest.GsonHolder;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class PostPageParser extends NetUtils
{
    /**
     * Looks first for a quoted numeric "media_id" value and, if there is none, for an id= query
     * value after media?; the captured digits go to setMediaId. Example: a body containing
     * "media_id":"123" stores "123" and returns true without trying the second pattern. Because
     * [\d]* allows zero digits, an empty quoted value also matches and is stored.
     */
    public static boolean parseMediaId(String responseBody, V2_FitModel v2_model)
    {
        boolean anInterface = false;

        // When f.i is true for the body, nothing is searched and the model is left untouched.
        if (f.i(responseBody))
        {
            return false;
        }

        Matcher mx = Pattern.compile("\"media_id\":\"([\\d]*)\"").matcher(responseBody);

        if (mx.find())
        {
            String variable = mx.group(1);

            v2_model.setMediaId(variable);

            anInterface = true;

        } else
        {
            String variable;

            Matcher matcher2 = Pattern.compile("media\\?id=([\\d]*)\"").matcher(responseBody);

            if (matcher2.find())
            {
                variable = matcher2.group(1);

                v2_model.setMediaId(variable);

                anInterface = true;
            }
        }

        return anInterface;
    }

    /**
     * Captures the escaped contextJSON string, unescapes it, deserializes it as
     * v2_HtmlPostOrIGTVModel and stores that object's node with setV4_model. Returns true only
     * when that node is non-null, so a parse that yields an object without a node leaves the model
     * unchanged.
     */
    public static boolean parseContextJson(String responseBody, V2_FitModel v2_model)
    {
        NodePostModel.NodeBean nodeBean = null;

        String variable = null;

        boolean anInterface = false;

        if (f.i(responseBody))
        {
            return false;
        }

        {
            // "contextJSON": "{\"tracking_token\": \"null\", \"preloaded_items\": [], \"player_module_data\":
            //{\"player_data\":{\"video_url\":\"https:\/\/scontent-hkg1-1.cdninstagram.com

            Matcher mx = Pattern.compile("\"contextJSON\":[\\s]*\"(\\{[\\s\\S]*?\\})\"[\\s]*\\}\\]\\],").matcher(responseBody);

            // The first pattern is lazy and requires the string to be followed by "}]],", so it
            // stops at the earliest such ending. Only if it finds nothing does the second pattern
            // run; that one is greedy and takes the longest span ending in a quote followed by },
            // ] or a comma.
            if (mx.find()) variable = mx.group(1);
            else
            {
                // "contextJSON": "{\"tracking_token\":\"null\",\"request_parameters\":{},
                //\"player_module_data\":{\"player_data\":{\"ads_video_url\":[]}}}",
                //\"video_url\":\"https:\/\/scontent-hk4-1.cdninstagram.com\/o1\/v\/t16\/f2\/

                Matcher m = Pattern.compile("\"contextJSON\":[\\s]*\"(\\{[\\s\\S]*\\})\"[\\}\\],]").matcher(responseBody);

                if (m.find()) variable = m.group(1);
            }

        }

        // The captured text is a JSON string literal whose inner quotes and slashes are still
        // backslash-escaped, so it has to be unescaped before Gson can read it as an object.
        if (!f.i(variable))
        {
            String unescapedJson = JsonUnescaper.INSTANCE.unescape(variable);

            v2_HtmlPostOrIGTVModel v2HtmlPostOrIGTVModel = (v2_HtmlPostOrIGTVModel) GsonHolder.gsonHolder.fromJson2(unescapedJson, v2_HtmlPostOrIGTVModel.class);

            if (v2HtmlPostOrIGTVModel != null)
            {
                NodePostModel.NodeBean v4_model = v2HtmlPostOrIGTVModel.getModel();

                if (v4_model != null) nodeBean = v4_model;
            }
        }

        if (nodeBean != null)
        {
            v2_model.setV4_model(nodeBean);

            anInterface = true;
        }

        return anInterface;
    }

    /**
     * Tries the known GraphQL media payloads one after another until one yields a post.
     */
    public static boolean parseGraphqlMedia(String responseBody, V2_FitModel v2_model)
    {
        // Collects the result of whichever attempt succeeds first. Only that result is written to
        // the caller's model.
        V2_PostOrIGTVModel v2_model2 = null;

        boolean anInterface = false;

        if (f.i(responseBody))
        {
            return false;
        }

        // {"xig_polaris_media": {"should_render_main_feed": true, "should_render_remix_button": false, "is_web_media_hidden": false, "can_be_reported_as_fraud": false, "is_paid_partnership": false, "boosted_status": "not_boosted", "can_see_insights_as_brand": false, "carousel_media_count": 5, "is_gallery_pinned": false, "accessibility_caption": null, "video_duration": 48.8, "product_type": "feed",

        Matcher mx = Pattern.compile("(\\{\"xig_polaris_media\":(\\{[\\s\\S]*?\\})\\})(,\"extensions\":|,\"errors\":)").matcher(responseBody);

        String variable = null;

        // Group 1 keeps the outer braces, so the whole {"xig_polaris_media":...} object is
        // deserialized as V4_ItemPostLogoutModel. The lazy body ends at the first closing brace
        // that is followed by an extensions or errors key.
        if (mx.find()) variable = mx.group(1);

        V4_ItemPostLogoutModel itemPostLogoutModel;

        V4_ItemPostLogoutModel.XigPolarisMediaDTO pixi;

        V2_ItemPostModel itemPostModel;

        // The assignments chained inside the condition stop at the first null. The fallback branch
        // therefore runs whenever the fragment is missing, fails to parse, or lacks the nested
        // XigPolarisMediaDTO or its item.
        if (!f.i(variable)
                && (itemPostLogoutModel = (V4_ItemPostLogoutModel) GsonHolder.gsonHolder.fromJson2(variable, V4_ItemPostLogoutModel.class)) != null
                && (pixi = itemPostLogoutModel.getXig_polaris_media()) != null
                && (itemPostModel = pixi.getV2ItemPostModel()) != null)
        {
            v2_model2 = new V2_PostOrIGTVModel();

            v2_model2.addItem(itemPostModel);
        } else
        {
            // Second attempt: the shortcode web-info object deserializes directly as a
            // V2_PostOrIGTVModel, so no wrapping item is created.
            Matcher matcher2 = Pattern.compile("\"xdt_api__v1__media__shortcode__web_info\":(\\{[\\s\\S]*?\\})(\\},\"extensions\":|\\},\"errors\":)").matcher(responseBody);

            String anInterface2 = null;

            if (matcher2.find()) anInterface2 = matcher2.group(1);

            V2_PostOrIGTVModel webInfoModel;

            if (!f.i(anInterface2)
                    && (webInfoModel = (V2_PostOrIGTVModel) GsonHolder.gsonHolder.fromJson2(anInterface2, V2_PostOrIGTVModel.class)) != null)
            {
                v2_model2 = webInfoModel;
            } else
            {
                // {"xdt_api__v1__clips__clips_on_logged_out_connection_v2":{"edges":[{"node":{"__isXDTMedia":"XDTMediaDict","media":{

                Matcher m3 = Pattern.compile("\"xdt_api__v1__clips__clips_on_logged_out_connection_v2\":(\\{[\\s\\S]*?\\})(\\},\"extensions\":|\\},\"errors\":)").matcher(responseBody);

                anInterface2 = null;

                if (m3.find()) anInterface2 = m3.group(1);

                V4_ItemPostLoginModel itemPostLoginModel2;

                List<v4_ItemPostModel> edges;

                v4_ItemPostModel v4_itemPostModel;

                v4_ItemPostModel.NodeDTO nodeDTO;

                V2_ItemPostModel uno;

                // Only the first edge's media is used. A null or empty edge list, or a null node
                // or media, falls through to the fetch__XDTMediaDict attempts.
                if (!f.i(anInterface2)
                        && (itemPostLoginModel2 = (V4_ItemPostLoginModel) GsonHolder.gsonHolder.fromJson2(anInterface2, V4_ItemPostLoginModel.class)) != null
                        && (edges = itemPostLoginModel2.getEdges()) != null && edges.size() > 0
                        && (v4_itemPostModel = edges.get(0)) != null
                        && (nodeDTO = v4_itemPostModel.getNodeDTO()) != null
                        && (uno = nodeDTO.getMedia()) != null)
                {
                    v2_model2 = new V2_PostOrIGTVModel();

                    v2_model2.addItem(uno);
                } else
                {
                    // {"data":{"fetch__XDTMediaDict":{"__isXDTMedia":"XDTMediaDict","media":{"adav_video_url":"","boosted_status":null,"is_public":true,

                    Matcher matcher4 = Pattern.compile("\"fetch__XDTMediaDict\":(\\{[\\s\\S]*?\\}),\"xdt_get_relationship_for_shid_logged_out\"").matcher(responseBody);

                    anInterface2 = null;

                    // This pattern requires the media object to be followed directly by the
                    // xdt_get_relationship_for_shid_logged_out key. When that key is absent, the
                    // next attempt matches the same object ending before extensions or errors
                    // instead.
                    if (matcher4.find()) anInterface2 = matcher4.group(1);

                    V2_ItemPostModel itemPostModel2;

                    if (!f.i(anInterface2)
                            && (itemPostModel2 = (V2_ItemPostModel) GsonHolder.gsonHolder.fromJson2(anInterface2, V2_ItemPostModel.class)) != null)
                    {
                        v2_model2 = new V2_PostOrIGTVModel();

                        v2_model2.addItem(itemPostModel2);
                    } else
                    {
                        Matcher matcher6 = Pattern.compile("\"fetch__XDTMediaDict\":(\\{[\\s\\S]*?\\})(\\},\"extensions\":|\\},\"errors\":)").matcher(responseBody);

                        anInterface2 = null;

                        if (matcher6.find()) anInterface2 = matcher6.group(1);

                        if (!f.i(anInterface2))
                        {
                            V2_ItemPostModel itemPostModel3 = (V2_ItemPostModel) GsonHolder.gsonHolder.fromJson2(anInterface2, V2_ItemPostModel.class);

                            if (itemPostModel3 != null)
                            {
                                v2_model2 = new V2_PostOrIGTVModel();

                                v2_model2.addItem(itemPostModel3);
                            }
                        }
                    }
                }
            }
        }

        // v2_model2 is non-null only if one of the attempts produced a post. Otherwise the
        // caller's model is left untouched and false is returned.
        if (v2_model2 != null)
        {
            v2_model.setV2_model(v2_model2);

            anInterface = true;
        }

        return anInterface;
    }

    /**
     * clips on home
     */
    public static boolean parseClipsHome(String responseBody, V2_FitModel v2_model)
    {

        V2_PostOrIGTVModel v2_model2 = null;

        boolean anInterface = false;

        if (f.i(responseBody))
        {
            return false;
        } else
        {
            String anInterface2 = null;

            if (!f.i(responseBody))
            {
                // Uses the same first-edge extraction as the logged-out clips attempt in
                // parseGraphqlMedia, but on the clips home connection. Only edge 0's media is
                // wrapped into a new V2_PostOrIGTVModel.
                Matcher mx = Pattern.compile("\"xdt_api__v1__clips__home__connection_v2\":(\\{[\\s\\S]*?\\})(\\},\"extensions\":|\\},\"errors\":)").matcher(responseBody);

                if (mx.find()) anInterface2 = mx.group(1);
            }

            if (!f.i(anInterface2))
            {
                V4_ItemPostLoginModel itemPostLoginModel3 = (V4_ItemPostLoginModel) GsonHolder.gsonHolder.fromJson2(anInterface2, V4_ItemPostLoginModel.class);

                if (itemPostLoginModel3 != null)
                {
                    List<v4_ItemPostModel> edges = itemPostLoginModel3.getEdges();

                    if (edges != null && edges.size() > 0)
                    {
                        v4_ItemPostModel v4_itemPostModel = edges.get(0);

                        if (v4_itemPostModel != null)
                        {
                            v4_ItemPostModel.NodeDTO nodeDTO = v4_itemPostModel.getNodeDTO();

                            if (nodeDTO != null)
                            {
                                V2_ItemPostModel media = nodeDTO.getMedia();

                                if (media != null)
                                {
                                    v2_model2 = new V2_PostOrIGTVModel();

                                    v2_model2.addItem(media);

                                }
                            }
                        }
                    }
                }
            }
        }

        if (v2_model2 != null)
        {
            v2_model.setV2_model(v2_model2);

            anInterface = true;
        }

        return anInterface;
    }

    // 获取SharedData
    public final boolean parseHtmlPost(String body, String base, V2_FitModel v2_model)
    {
        // Tries three sources in order: the window.__additionalDataLoaded script, then the
        // window._sharedData script (or NetUtils.parseSharedData when that script tag is absent),
        // then EmbedUtils.parseEmbedMedia. The first usable result is stored with setModel and
        // true is returned at once.
        HtmlPostOrIGTVModel model = null;

        SharedDataModel sharedDataModel2 = null;

        if (!f.i(body))
        {
            // Both [\s\S]* runs are greedy, so the capture ends at the last "});</script>" in the
            // body, not the first one.
            Matcher mx = Pattern.compile("<script[\\s]*type=\"text/javascript\">window.__additionalDataLoaded\\('[\\s\\S]*',(\\{[\\s\\S]*\\})\\);</script>").matcher(body);

            String anInterface2 = null;

            if (mx.find()) anInterface2 = mx.group(1);

            if (!f.i(anInterface2))
            {
                model = (HtmlPostOrIGTVModel) GsonHolder.gsonHolder.fromJson2(anInterface2, HtmlPostOrIGTVModel.class);

                if (model != null)
                {
                    HtmlPostOrIGTVModel.GraphqlBean model2 = model.getGraphql();

                    NodePostModel.NodeBean model3 = model.getShortcode_media();

                    // A parsed object with neither graphql nor shortcode_media is discarded, so
                    // the shared-data path still gets a chance.
                    if (model2 == null && model3 == null) model = null;
                }
            }
        }

        if (model != null)
        {
            v2_model.setModel(model);

            return true;
        }

        String anInterface3 = null;

        if (!f.i(body))
        {
            Matcher mx = Pattern.compile("<script[\\s]*type=\"text/javascript\">window._sharedData[\\s]*=[\\s]*(\\{[\\s\\S]*\\});</script>").matcher(body);

            if (mx.find()) anInterface3 = mx.group(1);
        }

        // NetUtils.parseSharedData is consulted only when the script-tag pattern found nothing. A
        // script match that then fails to deserialize does not trigger it.
        if (!f.i(anInterface3))
        {
            sharedDataModel2 = (SharedDataModel) GsonHolder.gsonHolder.fromJson2(anInterface3, SharedDataModel.class);
        } else if (!f.i(body))
        {
            // fall back to the shared data extracted by the base parser
            String sharedDataStr = NetUtils.parseSharedData(body);

            if (!f.i(sharedDataStr))
            {
                sharedDataModel2 = (SharedDataModel) GsonHolder.gsonHolder.fromJson2(sharedDataStr, SharedDataModel.class);
            }
        }

        if (sharedDataModel2 != null && sharedDataModel2.getEntryData() != null)
        {
            List<HtmlPostOrIGTVModel> data = sharedDataModel2.getEntryData().getPostPage();

            if (data != null && data.size() > 0)
            {
                // Only the first PostPage entry is considered, and it counts only if it carries
                // graphql or shortcode_media.
                model = data.get(0);

                if (model != null)
                {
                    HtmlPostOrIGTVModel.GraphqlBean model2 = model.getGraphql();

                    NodePostModel.NodeBean shortcodeMedia = model.getShortcode_media();

                    if (model2 != null || shortcodeMedia != null)
                    {
                        v2_model.setModel(model);

                        return true;
                    }
                }
            }
        }

        if (model == null)
        {
            DownloadModel downloadModel = EmbedUtils.parseEmbedMedia(body, base);

            if (downloadModel != null)
            {
                // The embed parser's DownloadModel is wrapped in an otherwise empty
                // HtmlPostOrIGTVModel, so callers have to check the download model when graphql
                // and shortcode_media are both absent.
                HtmlPostOrIGTVModel embedModel = new HtmlPostOrIGTVModel();

                embedModel.setDownloadModel(downloadModel);

                v2_model.setModel(embedModel);

                return true;
            }
        }

        return false;
    }

    // SharedData v2_model: V2_PostOrIGTVModel
    public final boolean parseHtmlPostV2(String body, String base, V2_FitModel v2_model2)
    {
        // Follows the same three-stage order as parseHtmlPost, but with V2 types stored through
        // setV2_model. A candidate counts only when getItems() is non-null.
        V2_PostOrIGTVModel v2_model = null;

        V2_SharedDataModel sharedDataModel = null;

        if (!f.i(body))
        {
            Matcher mx = Pattern.compile("<script[\\s]*type=\"text/javascript\">window.__additionalDataLoaded\\('[\\s\\S]*',(\\{[\\s\\S]*\\})\\);</script>").matcher(body);

            String anInterface2 = null;

            if (mx.find())
            {
                anInterface2 = mx.group(1);
            }

            if (!f.i(anInterface2))
            {
                v2_model = (V2_PostOrIGTVModel) GsonHolder.gsonHolder.fromJson2(anInterface2, V2_PostOrIGTVModel.class);

                // A parse result with null items is treated as a miss, so the shared-data path
                // runs next.
                if (v2_model == null || v2_model.getItems() == null) v2_model = null;
            }
        }

        if (v2_model != null)
        {
            v2_model2.setV2_model(v2_model);

            return true;
        }

        String anInterface3 = null;

        if (!f.i(body))
        {
            Matcher sharedDataMatcher = Pattern.compile("<script[\\s]*type=\"text/javascript\">window._sharedData[\\s]*=[\\s]*(\\{[\\s\\S]*\\});</script>").matcher(body);

            if (sharedDataMatcher.find()) anInterface3 = sharedDataMatcher.group(1);
        }

        if (!f.i(anInterface3))
        {
            sharedDataModel = (V2_SharedDataModel) GsonHolder.gsonHolder.fromJson2(anInterface3, V2_SharedDataModel.class);
        } else if (!f.i(body))
        {
            // fall back to the shared data extracted by the base parser
            String sharedDataStr = NetUtils.parseSharedData(body);

            if (!f.i(sharedDataStr))
            {
                sharedDataModel = (V2_SharedDataModel) GsonHolder.gsonHolder.fromJson2(sharedDataStr, V2_SharedDataModel.class);
            }
        }

        if (sharedDataModel != null && sharedDataModel.getEntryData() != null)
        {
            List<V2_PostOrIGTVModel> data = sharedDataModel.getEntryData().getPostPage();

            if (data != null && data.size() > 0)
            {
                v2_model = data.get(0);

                // As in the first stage, only the first PostPage entry is checked, and it needs
                // non-null items.
                if (v2_model != null && v2_model.getItems() != null)
                {
                    v2_model2.setV2_model(v2_model);

                    return true;
                }
            }
        }

        if (v2_model == null)
        {
            DownloadModel downloadModel = EmbedUtils.parseEmbedMedia(body, base);

            if (downloadModel != null)
            {
                // The embed result is wrapped in a V2_PostOrIGTVModel that has only its download
                // model set.
                V2_PostOrIGTVModel embedModel = new V2_PostOrIGTVModel();

                embedModel.setDownloadModel(downloadModel);

                v2_model2.setV2_model(embedModel);

                return true;
            }
        }

        return false;
    }

    /**
     * Without a session cookie, the order is GraphQL media, contextJSON, clips home, then the
     * public cookie, then the HTML post parsers and the media id. With a session cookie, clips
     * home leads, GraphQL media comes third, and the media id runs before the two HTML parsers.
     * Whatever was set on fitModel by the winning call is what the caller receives.
     */
    @Override
    public final Object executeRequest(String s, String base, Map map) throws MalformedJsonException
    {
        V2_FitModel fitModel = new V2_FitModel();

        if (!LoginSessionManager.hasSessionCookie(map))
        {
            if (parseGraphqlMedia(s, fitModel) || parseContextJson(s, fitModel) || parseClipsHome(s, fitModel))
            {
                return fitModel;
            }

            if (!f.i(s))
            {
                // Sits between the JSON and HTML attempts. A page from which a PublicCookieModel
                // can be parsed is returned with only that cookie set, and the HTML parsers are
                // not run.
                PublicCookieModel cookieModel = NetUtils.parseCookieModel(s);

                if (cookieModel != null)
                {
                    fitModel.setPublicCookie(cookieModel);

                    return fitModel;
                }
            }

            if (parseHtmlPost(s, base, fitModel) || parseHtmlPostV2(s, base, fitModel) || parseMediaId(s, fitModel))
            {
                return fitModel;
            }
        } else
        {
            // Same set of attempts as the branch above, but in a different order.
            if (parseClipsHome(s, fitModel) || parseContextJson(s, fitModel) || parseGraphqlMedia(s, fitModel))
            {
                return fitModel;
            }

            if (!f.i(s))
            {
                PublicCookieModel cookieModel = NetUtils.parseCookieModel(s);

                if (cookieModel != null)
                {
                    fitModel.setPublicCookie(cookieModel);

                    return fitModel;
                }
            }

            if (parseMediaId(s, fitModel) || parseHtmlPostV2(s, base, fitModel) || parseHtmlPost(s, base, fitModel))
            {
                return fitModel;
            }
        }

        // The exception type tells callers whether the failure happened with a session cookie
        // present (ParseFailureException) or absent (MalformedJsonException).
        if (LoginSessionManager.hasSessionCookie(map))
        {
            throw new ParseFailureException();
        } else
        {
            throw new MalformedJsonException("json parse failer");
        }
    }
}

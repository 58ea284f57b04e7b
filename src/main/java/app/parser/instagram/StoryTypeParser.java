/*
 * Parses story-related responses using the int given to the constructor: 0 yields a
 * V3_HighlightsFitModel from the reels media connection and a highlight id, 1 yields a
 * V3_ProfileUserIDModel, 2 yields the PublicCookieModel alone, and any other value yields a
 * V3_StoriesModel. Each branch extracts JSON or ids from the body with regexes and GsonHolder.
 * When a branch finds nothing usable, it throws ParseFailureException if LoginSessionManager finds
 * a session cookie in the headers map, and MalformedJsonException otherwise.
 */
package app.parser.instagram;

import app.error.ParseFailureException;
import app.tls.NetUtils;

import com.android.model.PublicCookieModel;
import com.android.model.instagram.v3.V3_HighlightsFitModel;
import com.android.model.instagram.v3.V3_HighlightsModel;
import com.android.model.instagram.v3.V3_ProfileUserIDModel;
import com.android.model.instagram.v3.V3_StoriesModel;
import com.google.gson.stream.MalformedJsonException;
import com.vallavik.core.common.httprequest.GsonHolder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class StoryTypeParser extends NetUtils
{
    /**
     * Picks the switch branch in executeRequest and is fixed for the life of the parser.
     */
    public final int type;

    public StoryTypeParser(int switching_field)
    {
        super();
        this.type = switching_field;
    }

    @Override
    public final Object executeRequest(String responseBody, String videoInfoJson, java.util.Map headersMap) throws MalformedJsonException
    {
        switch (this.type)
        {
            case 0:

                V3_HighlightsFitModel fitModel = new V3_HighlightsFitModel();

                V3_HighlightsModel v3_model = null;

                if (!f.i(responseBody))
                {
                    Matcher m1;

                    String anInterface = null;

                    if (!f.i(responseBody))
                    {
                        // The lazy object capture ends at the first closing brace followed by
                        // either an extensions key or an xdt_viewer key.
                        m1 = Pattern.compile("\"xdt_api__v1__feed__reels_media__connection\":(\\{[\\s\\S]*?\\})(\\},\"extensions\":|,\"xdt_viewer\":)").matcher(responseBody);

                        if (m1.find()) anInterface = m1.group(1);
                    }

                    if (!f.i(anInterface))
                    {
                        v3_model = (V3_HighlightsModel) GsonHolder.gsonHolder.fromJson2(anInterface, V3_HighlightsModel.class);
                    }
                }

                String highlightID = "";

                if (!f.i(responseBody))
                {
                    Matcher matcher;

                    String anInterface = null;

                    if (!f.i(responseBody))
                    {
                        Pattern p1 = Pattern.compile("\"highlight_id\":\"([A-Za-z0-9:]*)\"");

                        matcher = p1.matcher(responseBody);

                        if (matcher.find()) anInterface = matcher.group(1);
                    }

                    if (!f.i(anInterface))
                    {
                        // Keeps only the first run of digits from the captured id. Example:
                        // "highlight:17" gives "17", and a value with no digits leaves highlightID
                        // empty.
                        Matcher idMatcher = Pattern.compile("(\\d+)").matcher(anInterface);

                        if (idMatcher.find()) highlightID = idMatcher.group(1);
                    }

                    if (f.i(highlightID)) highlightID = "";
                }

                // Succeeds when either part was found, so the result may hold a null model with an
                // id, or a model with an empty id.
                if (v3_model != null || !f.i(highlightID))
                {
                    fitModel.setHighlightID(highlightID);
                    fitModel.setModel(v3_model);

                    return fitModel;
                } else
                {
                    if (LoginSessionManager.hasSessionCookie(headersMap))
                    {
                        throw new ParseFailureException();
                    } else
                        throw new MalformedJsonException("json parse failer");
                }

            case 1:

                String profileId = "";

                if (!f.i(responseBody))
                {
                    // Four keys are tried in order (profile_id, user_id, target_id, container_id)
                    // and the first match wins. An empty quoted value still matches, which stops
                    // the search with an empty id that then fails the check below.
                    Matcher profileMatcher = Pattern.compile("\"profile_id\":\"([\\d]*)\"").matcher(responseBody);

                    if (profileMatcher.find()) profileId = profileMatcher.group(1);
                    else
                    {
                        profileMatcher = Pattern.compile("\"user_id\":\"([\\d]*)\"").matcher(responseBody);

                        if (profileMatcher.find()) profileId = profileMatcher.group(1);
                        else
                        {
                            Matcher targetMatcher = Pattern.compile("\"target_id\":\"([\\d]*)\"").matcher(responseBody);

                            if (targetMatcher.find()) profileId = targetMatcher.group(1);
                            else
                            {
                                targetMatcher = Pattern.compile("\"container_id\":\"([\\d]*)\"").matcher(responseBody);

                                if (targetMatcher.find()) profileId = targetMatcher.group(1);
                            }
                        }
                    }

                    if (f.i(profileId)) profileId = "";
                }

                // The cookie model is parsed even when no id was found, but it reaches the caller
                // only inside a successful V3_ProfileUserIDModel.
                PublicCookieModel cookieModel = parseCookieModel(responseBody);

                V3_ProfileUserIDModel model = new V3_ProfileUserIDModel(profileId, cookieModel);

                if (!f.i(profileId))
                {
                    return model;

                } else
                {
                    if (LoginSessionManager.hasSessionCookie(headersMap))
                    {
                        throw new ParseFailureException();
                    } else
                        throw new MalformedJsonException("json parse failer");

                }

            case 2:

                // Returns the cookie model by itself, with no other extraction.
                PublicCookieModel model2 = parseCookieModel(responseBody);

                if (model2 != null)
                {
                    return model2;
                } else
                {
                    if (LoginSessionManager.hasSessionCookie(headersMap)) throw new ParseFailureException();
                    else
                        throw new MalformedJsonException("json parse failer");

                }

            default:

                V3_StoriesModel storiesModel = null;

                if (!f.i(responseBody))
                {
                    Matcher m3;

                    String anInterface = null;

                    if (!f.i(responseBody))
                    {
                        // Unlike the highlights pattern, this one requires the object to end
                        // directly before the xdt_viewer key.
                        m3 = Pattern.compile("\"xdt_api__v1__feed__reels_media\":(\\{[\\s\\S]*?\\}),\"xdt_viewer\"").matcher(responseBody);

                        if (m3.find()) anInterface = m3.group(1);
                    }

                    if (!f.i(anInterface))
                    {
                        storiesModel = (V3_StoriesModel) GsonHolder.gsonHolder.fromJson2(anInterface, V3_StoriesModel.class);
                    }
                }

                if (storiesModel != null)
                {
                    return storiesModel;
                } else
                {
                    if (LoginSessionManager.hasSessionCookie(headersMap)) throw new ParseFailureException();
                    else
                        throw new MalformedJsonException("json parse failer");
                }
        }
    }
}

/*
 * Builds a V3_FeedModel from a timeline response. The timeline connection JSON is required; the
 * cookie model and the reels tray story model are added alongside it. When the connection is
 * missing or fails to parse, it throws MalformedJsonException whether or not a session cookie is
 * present.
 */
package app.parser.instagram;

import app.tls.NetUtils;

import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.android.model.instagram.v3.V3_FeedModel;
import com.google.gson.stream.MalformedJsonException;
import com.vallavik.core.common.httprequest.GsonHolder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class TimelineFeedParser extends NetUtils
{
    @Override
    public final Object executeRequest(String body, String headers, java.util.Map map) throws MalformedJsonException
    {
        V3_FeedModel.XdtApiV1FeedTimelineConnectionDTO mig;

        V3_FeedModel instaModel = null;

        if (!f.i(body))
        {
            Matcher mx;

            String anInterface = null;

            if (!f.i(body))
            {
                mx = Pattern.compile("\"xdt_api__v1__feed__timeline__connection\":(\\{[\\s\\S]*?)\\},\"extensions\":").matcher(body);

                if (mx.find()) anInterface = mx.group(1);
            }

            if (!f.i(anInterface))
            {
                mig = (V3_FeedModel.XdtApiV1FeedTimelineConnectionDTO) GsonHolder.gsonHolder.fromJson2(anInterface, V3_FeedModel.XdtApiV1FeedTimelineConnectionDTO.class);
            } else
            {
                mig = null;
            }
        }
        else
        {
            mig = null;
        }

        // The feed is built only when the timeline connection deserialized. Everything else
        // attached below is optional.
        if (mig != null)
        {
            instaModel = new V3_FeedModel();

            // A freshly created V3_FeedModel may have no DataDTO yet, so one is created before the
            // connection is set on it.
            var mig_data = instaModel.getData();

            if (mig_data == null) mig_data = new V3_FeedModel.DataDTO();

            mig_data.setXdtApiV1FeedTimelineConnection(mig);

            instaModel.setData(mig_data);

            instaModel.setCookieModel(parseCookieModel(body));

            V2_FeedStoryTagModel v2_model = null;

            // The story tray is optional: any exception while extracting or parsing it is printed,
            // and the feed is still returned without it.
            try
            {
                if (!f.i(body))
                {
                    Matcher mx;

                    String anInterface = null;

                    if (!f.i(body))
                    {
                        mx = Pattern.compile("\"xdt_api__v1__feed__reels_tray\":(\\{[\\s\\S]*?\\}),\"xdt_viewer\":").matcher(body);

                        if (mx.find()) anInterface = mx.group(1);
                    }

                    if (!f.i(anInterface))
                    {
                        v2_model = (V2_FeedStoryTagModel) GsonHolder.gsonHolder.fromJson2(anInterface, V2_FeedStoryTagModel.class);
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            // The tray model is attached only when present, so callers see whatever value
            // V3_FeedModel holds by default otherwise.
            if (v2_model != null) instaModel.setFeedStoryTagModel(v2_model);

            return instaModel;
        } else
        {
            if (LoginSessionManager.hasSessionCookie(map))
            {
                throw new MalformedJsonException("json parse failer");
            } else
                throw new MalformedJsonException("json parse failer");
        }
    }
}

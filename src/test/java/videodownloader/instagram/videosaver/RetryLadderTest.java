package videodownloader.instagram.videosaver;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.LoginUserModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;

import api.AppNetwork;
import app.base.PermissionGroups;
import app.channel.PrefsHolder;
import app.dialog3.DownloadDialog;
import download.UserAgentConfig;
import okhttp3.Request;
import server.InstagramServer;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.conver.InstagramDownloadHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The retry ladder of a post link (InstagramApiClient): with a step of the site down, the next
 * step serves the post, and the download dialog shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RetryLadderTest {
    static final String POST = "https://www.instagram.com/p/";
    final RunApp app = new RunApp();
    final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void home() throws Exception {
        app.openHome();
    }

    @After
    public void serverUpAndLoggedOut() {
        InstagramServer.failing.clear();
        InstagramServer.refused.clear();
        logIn(null);
    }

    /** Saves the user as the login does, and drops the session's cached user and headers. */
    static void logIn(LoginUserModel user) {
        if (user != null) {
            InstagramDownloadHelper.deselectAllUsers();
            LoginSessionManager.saveLoginUser(user);
        }
        SessionHolder.session.cookieCache = null;
        SessionHolder.session.loginUser = null;
    }

    /** Adds the link from home and waits for the download dialog. */
    void addLink(String code) throws Exception {
        app.perform("tap:fab_add_link");
        app.perform("type:et_link=" + POST + code + "/");
        app.perform("tap:tv_ok");
        assertTrue(app.settleUntil(() -> app.openDialog() instanceof DownloadDialog, 8000));
    }

    /** Adds the link from home and checks that the dialog shows the post with its media. */
    void showsPost(String code, String caption, int media) throws Exception {
        addLink(code);
        assertEquals(caption, ((TextView) app.find("tv_title")).getText().toString().trim());
        assertEquals(media, ((RecyclerView) app.find("rv_content")).getAdapter().getItemCount());
        app.perform("tap:tv_cancel");
    }

    @Test
    public void whenThePostPageOrItsQueryFailsTheEmbedPageServesThePost() throws Exception {
        // The photo from the embed page's markup (FeedUpdateTask kind 1).
        InstagramServer.failing.add("/p/CxPhoto0001/");
        showsPost("CxPhoto0001", "Morning light over the bay", 1);
        // The query fails; the video from the embed page's contextJSON (kind 0).
        InstagramServer.failing.add("/graphql/query/?");
        showsPost("CxVideo0001", "Waves at dusk", 1);
    }

    @Test
    public void whenThePostAndEmbedPagesFailThePublicPageAndQueryServeThePost() throws Exception {
        InstagramServer.failing.add("/p/.*");
        showsPost("CxCarou0001", "A walk by the river #river #autumn", 3);
    }

    @Test
    public void aLoggedInSessionUsesTheMediaInfoApiAndFallsBackToThePublicQuery() throws Exception {
        LoginUserModel user = new LoginUserModel();
        user.setAutherId("2001");
        user.setCookies("{\"sessionid\":\"2001%3Aabc\",\"csrftoken\":\"tok\",\"ds_user_id\":\"2001\"}");
        user.setSelected(true);
        logIn(user);
        // The media info API (FeedUpdateTask kind 2).
        showsPost("CxCarou0001", "A walk by the river #river #autumn", 3);
        // The API fails; the page without the session, then the public query.
        InstagramServer.failing.add("/api/v1/media/.*");
        showsPost("CxReel00001", "Skipping stones", 1);
    }

    @Test
    public void aMediaFileRefusedWithA403RotatesTheDownloadUserAgent() throws Exception {
        String chrome = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.36";
        String firefox = "Mozilla/5.0 (Android 14; Mobile; rv:124.0) Gecko/124.0 Firefox/124.0";
        UserAgentConfig.provider.userAgent = chrome;
        addLink("CxPhoto0001");
        app.perform("tap:tv_download");
        app.settle(2500);
        app.perform("tap:tv_cancel");
        // Downloaded again from its row's menu, the saved photo's file is refused.
        InstagramServer.refused.add(".*/3100000000000000001\\.jpg");
        app.perform("tap:iv_more_option");
        app.perform("tap:" + context.getString(R.string.download));
        app.settle(2500);
        assertEquals(firefox, UserAgentConfig.provider.userAgent);
        assertEquals(firefox, PrefsHolder.prefs.getString2("SAVE_DEFAULT_DOWNLOAD_USERAGENT", null));
        assertEquals(context.getString(R.string.redownload_tips), ShadowToast.getTextOfLatestToast());
    }

    /** A redirect whose next request fails ends the call with that failure, not the closed redirect. */
    @Test
    public void aRedirectWhoseNextRequestFailsFailsTheCall() throws Exception {
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/moved")) {
                throw new IOException("connection dropped");
            }
            exchange.getResponseHeaders().add("Location", "/p/CxPhoto0001/");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        site.start();
        String server = System.getProperty("videosaver.server");
        System.setProperty("videosaver.server", "http://127.0.0.1:" + site.getAddress().getPort());
        try {
            AppNetwork.instance.client.newCall(new Request.Builder().url("https://www.instagram.com/moved").build()).execute();
            fail("the failed redirect request was not reported");
        } catch (IOException expected) {
        } finally {
            System.setProperty("videosaver.server", server);
            site.stop(0);
        }
    }
}

package videodownloader.instagram.videosaver;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.instagram.v2.V2_ItemPostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog3.DownloadDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user's timeline (News) and saved posts (My saved), and the browser an empty list opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TimelineSavedTest {
    static final String POST = "https://www.instagram.com/p/";
    final RunApp app = new RunApp();

    @Before
    public void home() throws Exception {
        app.openHome();
    }

    void logIn(String username, String password) throws Exception {
        app.perform("tap:iv_menu");
        app.perform("tap:Account management");
        app.perform("tap:Add account");
        app.perform("web:https://www.instagram.com/");
        app.perform("login:" + username + "=" + password);
    }

    /** Side menu, My saved, its first answer in. */
    SlidMenu_MySavedActivity mySaved() throws Exception {
        app.perform("tap:iv_menu");
        app.perform("tap:My saved");
        SlidMenu_MySavedActivity saved = (SlidMenu_MySavedActivity) app.top();
        assertTrue(app.settleUntil(() -> saved.savedModel != null || app.find("tv_html") != null, 8000));
        return saved;
    }

    /** The download dialog's Download, down to the post's finished row. */
    void download(String url) throws Exception {
        assertTrue(app.settleUntil(() -> app.openDialog() instanceof DownloadDialog, 8000));
        app.perform("tap:tv_download");
        assertTrue(app.settleUntil(() -> {
            DownloadModel post = LitePal.where("url=?", url).findFirst(DownloadModel.class);
            return post != null && post.isDownloadFinish();
        }, 8000));
    }

    @Test
    public void timelineShowsBothPagesOfTheServersPostsAndOneDownloads() throws Exception {
        logIn("sunny.bay", "sunny-pass");
        app.perform("tap:iv_news");
        NewsActivity news = (NewsActivity) app.top();
        // The first page holds three posts; the list's end asks for the second, the last.
        assertTrue(app.settleUntil(() -> news.downloadAdapter.getData().size() == 5 && app.find("loading_text") == null, 10000));
        List<String> links = new ArrayList<>();
        for (Object post : news.downloadAdapter.getData()) {
            links.add(((DownloadModel) post).getUrl());
        }
        assertEquals(Arrays.asList(POST + "CxIgtv00001/", POST + "CxReel00001/", POST + "CxCarou0001/", POST + "CxVideo0001/", POST + "CxPhoto0001/"), links);

        // The carousel's Download button, as a finger taps it in its row.
        news.newsRecyclerView.scrollToPosition(2);
        app.settle(300);
        View row = news.newsRecyclerView.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.iv_feed_download).performClick();
        download(POST + "CxCarou0001/");
        List<DownloadObjectModel> files = LitePal.where("downloadId=?", "p_3100000000000000003").find(DownloadObjectModel.class);
        assertEquals(3, files.size());
        for (DownloadObjectModel file : files) {
            assertTrue(new File(file.getSaveFilePath()).length() > 0);
        }
    }

    @Test
    public void mySavedListsBothPagesOfTheSavedPosts() throws Exception {
        logIn("sunny.bay", "sunny-pass");
        SlidMenu_MySavedActivity saved = mySaved();
        assertTrue(app.settleUntil(() -> saved.savedAdapter.getData().size() == 5 && app.find("loading_text") == null, 10000));
        List<String> codes = new ArrayList<>();
        for (Object post : saved.savedAdapter.getData()) {
            codes.add(((V2_ItemPostModel) post).getCode());
        }
        assertEquals(Arrays.asList("CxSunset001", "CxSunset002", "CxSunset003", "CxSunset004", "CxShore0001"), codes);
    }

    @Test
    public void emptySavedListBrowsesInTheSelectedAccountsOwnBrowser() throws Exception {
        logIn("sunny.bay", "sunny-pass");
        // river.lines takes the second slot and stays selected.
        logIn("river.lines", "river-pass");
        mySaved();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_empty), ((TextView) app.find("tv_html")).getText().toString());
        app.perform("tap:tv_html");

        assertEquals(ExploreSecondActivity.class, app.top().getClass());
        assertEquals("https://www.instagram.com/", app.top().getIntent().getStringExtra("SEND_URL"));
    }

    @Test
    public void postPageLinkFromTheBrowserDownloads() throws Exception {
        logIn("river.lines", "river-pass");
        mySaved();
        app.perform("tap:tv_html");
        assertEquals(ExploreActivity.class, app.top().getClass());
        // A logged-in browser loads its page again as it comes to the front, its start included.
        WebView page = ((ExploreActivity) app.top()).agentWeb.getWebCreator().getWebView();
        assertEquals(1, shadowOf(page).getReloadInvocations());
        app.perform("web:" + POST + "CxVideo0001/");

        app.perform("tap:rl_title");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(POST + "CxVideo0001/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.perform("tap:fab_add_link");
        assertEquals(POST + "CxVideo0001/", ((TextView) app.find("et_link")).getText().toString());
        app.perform("tap:tv_ok");
        download(POST + "CxVideo0001/");
    }
}

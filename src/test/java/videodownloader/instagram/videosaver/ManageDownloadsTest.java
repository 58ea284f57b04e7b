/*
 * Checks what the user can do with posts once they are downloaded: pause and restart them in the
 * download manager, share and delete them in History, open the preview, and repost from a home
 * row. download adds a link from home and downloads it, so each test builds its state through the
 * UI instead of seeding rows. The save folder is emptied before each test and the server's held
 * paths are cleared after it, since both outlive a single test. Pausing relies on
 * InstagramServer.held: a request whose path matches a held pattern is held back, which keeps the
 * carousel's video in flight long enough to be paused.
 */
package videodownloader.instagram.videosaver;

import android.app.Application;
import android.net.Uri;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import download.DownloadLocation;
import server.InstagramServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the user does after a download: the download manager, History, the preview and a home row's actions. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ManageDownloadsTest {
    static final String CAROUSEL = "https://www.instagram.com/p/CxCarou0001/";
    static final String VIDEO = "https://www.instagram.com/p/CxVideo0001/";
    /** The carousel's video, and the video post's, by media id. */
    static final String CAROUSEL_VIDEO = "3100000000000000032";
    static final String VIDEO_ITEM = "3100000000000000002";
    final RunApp app = new RunApp();
    final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void home() throws Exception {
        // The save folder is set once a run: files an earlier test saved there would count as done.
        File[] saved = new File((String) DownloadLocation.location.activities).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
        app.openHome();
        // The first start's tips.
        app.perform("back");
    }

    @After
    public void networkFree() {
        // Frees held paths even when a test fails before releasing them, so the next test's
        // downloads aren't held.
        InstagramServer.held.clear();
    }

    /** Adds the link from home and downloads the post; a finished download's rating prompt is closed. */
    void download(String link) throws Exception {
        app.perform("tap:fab_add_link");
        app.perform("type:et_link=" + link);
        app.perform("tap:tv_ok");
        // Waits for the lookup before tapping the dialog's download button.
        app.settle(1500);
        app.perform("tap:tv_download");
        app.settle(2500);
        // Dismisses the rating prompt so the next step acts on home.
        app.perform("tap:tv_cancel");
    }

    DownloadObjectModel item(String id) {
        // Returns null when no item row has that id.
        return LitePal.where("downloadObjectId=?", id).findFirst(DownloadObjectModel.class);
    }

    /** The carousel, its video held by a slow network, stopped by select mode's Pause in the download manager. */
    void pauseTheCarouselInTheDownloadManager() throws Exception {
        // The backslash escapes the dot, so the pattern is a regular expression matched against
        // the video's path.
        InstagramServer.held.add("/v/t51/" + CAROUSEL_VIDEO + "\\.mp4");
        download(CAROUSEL);
        app.perform("tap:iv_menu");
        app.perform("tap:Favorites");
        // The download manager is reached through Favorites, then Downloads.
        app.perform("tap:Downloads");
        app.settle(1000);
        assertTrue(app.top() instanceof DownloadActivity);
        app.perform("tap:iv_select");
        // Enters select mode, then selects every download.
        app.perform("tap:iv_selected_all");
        // The bottom bar's Delete, Pause and Start.
        app.perform("tap:tv_bottom_child_title2");
        // The held path is released only after the pause, so the video is stopped by the pause and
        // not by the held request.
        InstagramServer.held.clear();
        app.settle(1000);
    }

    /** The carousel and the video post downloaded, and History (side menu) open on its posts tab. */
    HistoryActivity historyOfTwoPosts() throws Exception {
        download(CAROUSEL);
        download(VIDEO);
        app.perform("tap:iv_menu");
        app.perform("tap:History");
        app.settle(1000);
        return (HistoryActivity) app.top();
    }

    int mediaUris(String sent) {
        return sent.split("content://media/", -1).length - 1;
    }

    @Test
    public void downloadManagerSelectModePauseStopsTheSelectedDownloads() throws Exception {
        pauseTheCarouselInTheDownloadManager();
        // The network is free again, and the paused video stays undone.
        assertNotNull(app.find(context.getString(R.string.continue_download)));
        // The carousel's record is still unfinished.
        assertFalse(LitePal.where("url=?", CAROUSEL).findFirst(DownloadModel.class).isDownloadFinish());
    }

    @Test
    public void downloadManagerSelectModeStartFinishesTheStoppedDownloads() throws Exception {
        pauseTheCarouselInTheDownloadManager();
        app.perform("tap:iv_select");
        app.perform("tap:iv_selected_all");
        // Records the toast count before the restart, so the check below counts only the new
        // toast.
        int toasts = ShadowToast.shownToastCount();
        // Taps the bottom bar's Start.
        app.perform("tap:tv_bottom_child_title3");
        app.settle(2000);
        // The manager takes the restarted post (event 200) into its list without a cast error: the
        // one message is the end of the download.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        // The video that was paused now has a file with content.
        assertTrue(new File(item(CAROUSEL_VIDEO).getSaveFilePath()).length() > 0);
        assertTrue(LitePal.where("url=?", CAROUSEL).findFirst(DownloadModel.class).isDownloadFinish());
        // The continue-download entry is gone once the post is done.
        assertNull(app.find(context.getString(R.string.continue_download)));
    }

    @Test
    public void historyPostsShareCarriesTheSelectedPostsFiles() throws Exception {
        historyOfTwoPosts();
        // Taps the toolbar's select action.
        app.perform("menu:menu_main_selected");
        app.perform("tap:iv_selected_all");
        // In History the second bottom button shares the selection.
        app.perform("tap:tv_bottom_child_title2");
        app.settle(1000);
        assertEquals(1, app.sent.size());
        assertTrue(app.sent.get(0), app.sent.get(0).contains("of android.intent.action.SEND_MULTIPLE"));
        // Four files: the carousel's three plus the video post's one.
        assertEquals(4, mediaUris(app.sent.get(0)));
    }

    @Test
    public void deletingPostsInHistoryRemovesTheirRowsAtOnce() throws Exception {
        HistoryActivity history = historyOfTwoPosts();
        app.perform("menu:menu_main_selected");
        // The newest post first: the video post.
        app.perform("tap:cb_selected#1");
        // Taps Delete, then the confirm dialog's OK.
        app.perform("tap:tv_bottom_child_title1");
        app.perform("tap:tv_ok");
        assertNull(item(VIDEO_ITEM));
        // This is checked right after the confirm, without settling, because the adapter has
        // already dropped the row.
        assertEquals(1, history.postFragment.videoAdapter.getData().size());
        assertEquals(CAROUSEL, ((DownloadModel) history.postFragment.videoAdapter.getData().get(0)).getUrl());
    }

    @Test
    public void deletingAVideoInHistoryRemovesItsRowAtOnce() throws Exception {
        HistoryActivity history = historyOfTwoPosts();
        // Switches to the video tab by its label.
        app.perform("tap:" + context.getString(R.string.video));
        app.settle(1000);
        // The two videos are the carousel's video and the video post's.
        assertEquals(2, history.videoFragment.historyVideoAdapter.getData().size());
        app.perform("menu:menu_main_selected");
        app.perform("tap:cb_selected#1");
        app.perform("tap:tv_bottom_child_title1");
        app.perform("tap:tv_ok");
        assertEquals(1, history.videoFragment.historyVideoAdapter.getData().size());
    }

    @Test
    public void backLeavesThePreview() throws Exception {
        download(CAROUSEL);
        // Taps the second preview image on home.
        app.perform("tap:iv_preview_image#2");
        assertTrue(app.top() instanceof ShowActivity);
        app.perform("back");
        // Back returns straight to home.
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void repostHandsTheSavedFilesToInstagram() throws Exception {
        download(VIDEO);
        download(CAROUSEL);
        app.perform("tap:iv_feed_repost#1");
        app.perform("tap:iv_feed_repost#2");
        // One intent is sent per tap, in tap order.
        assertEquals(2, app.sent.size());
        String video = app.sent.get(0);
        assertTrue(video, video.contains("SEND STREAM=" + com.bumptech.glide.c_2.h(item(VIDEO_ITEM).getSaveFilePath()) + " type=video/* package=com.instagram.android"));
        List<Uri> files = new ArrayList<>();
        // Builds the expected URIs for every carousel item the same way.
        for (DownloadObjectModel each : LitePal.where("downloadId=?", "p_3100000000000000003").find(DownloadObjectModel.class)) {
            files.add(com.bumptech.glide.c_2.h(each.getSaveFilePath()));
        }
        String carousel = app.sent.get(1);
        assertTrue(carousel, carousel.contains("SEND_MULTIPLE STREAM="));
        assertTrue(carousel, carousel.contains("package=com.instagram.android"));
        // Exactly three media URIs are sent, and each of the carousel's files must appear among
        // them.
        assertEquals(3, mediaUris(carousel));
        assertEquals(3, files.size());
        for (Uri file : files) {
            assertTrue(carousel, carousel.contains(file.toString()));
        }
    }
}

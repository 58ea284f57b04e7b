/*
 * Checks user profiles reached from a pasted profile link, from a home row's author name and from
 * the profile picture, both logged out and logged in, by driving the app through RunApp under
 * Robolectric. Each test starts from a fresh install on home with the first-start tips dismissed.
 * The After step closes every activity controller still on RunApp's stack. Logged-in tests reuse
 * AccountsTest's account and login steps on the same RunApp instance, so both act on one activity
 * stack. Results are read from the screen through RunApp's view lookup, and from disk through
 * LitePal download records and the files they name.
 */
package videodownloader.instagram.videosaver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.dialog3.DownloadDialog;
import app.dialog3.PromptDialog;
import app.dialog3.TipsDialog;
import server.InstagramServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Profiles reached as a user reaches them: a profile link, a home row's author, the profile picture; logged in, stories and highlights. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {
    /**
     * The profile link most tests add; the assertions below expect its user id 1001, a highlight
     * titled Harbour and three posts.
     */
    static final String SUNNY = "https://www.instagram.com/sunny.bay/";
    // The logged-in tests take AccountsTest's login steps, on the same app.
    final AccountsTest accounts = new AccountsTest();
    /**
     * AccountsTest's own RunApp, not a second one, so its login steps push and pop screens on the
     * same stack these tests inspect.
     */
    final RunApp app = accounts.app;
    /**
     * Used to read the string resources that the screen texts and toasts are compared against.
     */
    final Application context = RuntimeEnvironment.getApplication();

    /**
     * JUnit builds a new test instance, and so a new RunApp, for each test. openHome also clears
     * the config preferences and the session's user and cookies, so no earlier test's login
     * carries over.
     */
    @Before
    public void home() throws Exception {
        app.openHome();
        // The first start's tips close, so that back reaches the screens.
        assertTrue(app.openDialog() instanceof TipsDialog);
        // perform("back") presses back on the open dialog before the activity, so this press
        // dismisses the tips instead of leaving home.
        app.perform("back");
    }

    @After
    public void closeScreens() {
        // The app's event bus outlives a test: a screen left open would answer later tests' logins.
        for (ActivityController<? extends Activity> screen : app.stack) {
            // Each controller is closed, which takes its activity on to destroyed.
            screen.close();
        }
    }

    /**
     * Taps the add-link button, types the link, confirms, then lets the app run for 3 s so the
     * link's lookup and any screen or dialog it opens are up before the test looks.
     */
    void addLink(String link) throws Exception {
        app.perform("tap:fab_add_link");
        app.perform("type:et_link=" + link);
        app.perform("tap:tv_ok");
        app.settle(3000);
    }

    /**
     * Text of the first visible view with that id name, the open dialog's views first. A missing
     * view gives a NullPointerException; a view that is not a TextView gives a ClassCastException.
     */
    String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Passes only when at least one file record carries downloadId and every such record names a
     * non-empty file. File.length() is 0 for a missing file, so a record without its file fails
     * too.
     */
    static void assertFileOnDisk(String downloadId) {
        List<DownloadObjectModel> items = LitePal.where("downloadId=?", downloadId).find(DownloadObjectModel.class);
        assertTrue(downloadId, items.size() > 0);
        for (DownloadObjectModel item : items) {
            assertTrue(item.getSaveFilePath(), new File(item.getSaveFilePath()).length() > 0);
        }
    }

    @Test
    public void profileLinkOpensTheProfileWithItsHeaderHighlightsAndPosts() throws Exception {
        addLink(SUNNY);

        assertTrue(app.top() instanceof UserProfileActivity);
        // Home hands the whole user on: name, full name, picture and id.
        Intent intent = app.top().getIntent();
        assertEquals("sunny.bay", intent.getStringExtra("SEND_USER_USERNAME"));
        assertEquals("Sunny Bay", intent.getStringExtra("SEND_USER_NAME"));
        assertEquals("1001", intent.getStringExtra("SEND_USER_ID"));
        assertTrue(intent.getStringExtra("SEND_USER_ICON_URL").endsWith("/1001.jpg"));
        assertEquals("Sunny Bay", text("tv_full_name"));
        // find matches visible text as well as ids, so this requires a shown view whose text is
        // the highlight title Harbour.
        assertNotNull(app.find("Harbour"));
        // Counts the post fragment adapter's data rather than visible cells, so posts laid out off
        // screen count too.
        assertEquals(3, ((UserProfileActivity) app.top()).postFragment.adapter.getData().size());
    }

    @Test
    public void selectingTwoPostsDownloadsThemWithRowsOnHome() throws Exception {
        addLink(SUNNY);
        // Nothing is saved yet, so every post can be selected.
        app.perform("longtap:iv_preview_image");
        // Select all toggles: the first tap selects all three posts and the second clears them.
        // tv_selected_title shows the count as text.
        app.perform("tap:iv_selected_all");
        assertEquals("3", text("tv_selected_title"));
        app.perform("tap:iv_selected_all");
        assertEquals("0", text("tv_selected_title"));
        // "#1" and "#2" pick the first and second visible checkboxes in view-tree order, since
        // find counts its matches from 1.
        app.perform("tap:cb_selected#1");
        app.perform("tap:cb_selected#2");
        assertEquals("2", text("tv_selected_title"));
        // Starts the download of the two selected posts. The 4 s settle lets both files be written
        // before the disk checks.
        app.perform("tap:tv_bottom_child_title1");
        app.settle(4000);

        assertFileOnDisk("p_3100000000000000001");
        assertFileOnDisk("p_3100000000000000002");
        // The saved posts are marked and no longer selectable: select all takes the third alone.
        app.perform("tap:tv_cancel");
        // Selection mode is entered again, this time from the third post's preview.
        app.perform("longtap:iv_preview_image#3");
        app.perform("tap:iv_selected_all");
        assertEquals("1", text("tv_selected_title"));

        // Opened again, home lists the saved posts among its recent downloads.
        app.perform("open");
        app.settle(1500);
        assertTrue(app.top() instanceof MainActivity);
        // One recent-downloads row for each of the two saved posts.
        assertEquals(2, ((RecyclerView) app.find("rv_topmodel")).getAdapter().getItemCount());
        // The video's cell alone carries a type badge; the photo's shows none.
        assertEquals(1, count("iv_file_type"));
    }

    /**
     * Counts visible views (the open dialog's, then the top activity's) whose id name equals id.
     * Views without an id have a null id name and never match.
     */
    int count(String id) {
        int found = 0;
        for (View view : app.shown()) {
            found += id.equals(RunApp.idName(view)) ? 1 : 0;
        }
        return found;
    }

    @Test
    public void igtvTabOffersItsVideoNotYetSavedForSelection() throws Exception {
        addLink(SUNNY);
        app.perform("tap:user_profile_igtv");
        app.settle(2000);
        // The IGTV tab is expected to show exactly one selectable checkbox.
        assertEquals(1, count("cb_selected"));
    }

    @Test
    public void profilePictureDownloads() throws Exception {
        addLink(SUNNY);
        app.perform("tap:iv_user_icon");
        app.settle(2000);
        assertTrue(app.top() instanceof AccountIconActivity);
        // The toolbar menu item is matched by its resource entry name.
        app.perform("menu:menu_download");
        app.settle(3000);

        // Its end is told like any other download's, and leaves no download counted as running.
        assertEquals(context.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        assertFileOnDisk("sunny.bay_1001_header");
        // The picture's download record must be marked finished, as well as its file being on
        // disk.
        DownloadModel picture = LitePal.where("downloadId=?", "sunny.bay_1001_header").findFirst(DownloadModel.class);
        assertTrue(picture.isDownloadFinish());
    }

    @Test
    public void profileTheServerNoLongerHoldsShowsTheErrorNoticeWithItsAction() throws Exception {
        // Downloading the carousel post first leaves a row on home whose author name the next tap
        // uses.
        addLink("https://www.instagram.com/p/CxCarou0001/");
        app.perform("tap:tv_download");
        app.settle(3000);
        app.perform("tap:tv_cancel");
        // The author of the home row has since left.
        Map users = InstagramServer.users;
        // InstagramServer.users is static, so the removed user is put back in finally even when a
        // step throws. Otherwise later tests in the same process would lose it.
        Object river = users.remove("river.lines");
        try {
            app.perform("tap:tv_download_auther_name");
            app.settle(3000);
        } finally {
            users.put("river.lines", river);
        }

        assertTrue(app.top() instanceof UserProfileActivity);
        // The profile screen shows the loading-failed text, with the account management action
        // beside it.
        assertEquals(context.getString(R.string.loading_failed), text("error_desc"));
        assertEquals(context.getString(R.string.account_management), text("tv_html"));
    }

    @Test
    public void highlightAndStoryLinkAskForALoginWhenLoggedOut() throws Exception {
        addLink(SUNNY);
        app.perform("tap:Harbour");
        app.settle(2000);
        assertTrue(app.top() instanceof HeiglightsActivity);
        assertEquals(context.getString(R.string.account_management), text("tv_html"));

        // The first back leaves the highlights screen and the second leaves the profile, which
        // brings home back on top.
        app.perform("back");
        app.perform("back");
        app.settle(500);
        addLink("https://www.instagram.com/stories/sunny.bay/3200000000000000011/");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.openDialog() instanceof PromptDialog);
        assertEquals(context.getString(R.string.no_network), text("tv_error_desc"));
        // In a SQL LIKE pattern "_" matches any one character and "%" any run, so no download
        // record may have an id beginning with STORIES followed by at least one character.
        assertNull(LitePal.where("downloadId like ?", "STORIES_%").findFirst(DownloadModel.class));
    }

    /**
     * Adds an account and logs in through AccountsTest's steps, then requires home to be back on
     * top.
     */
    void logIn() throws Exception {
        accounts.addAccount();
        accounts.logIn("sunny.bay", "sunny-pass");
        assertTrue(app.top() instanceof MainActivity);
    }

    /** Logged in, the link's download dialog, Download. */
    void downloadLoggedIn(String link) throws Exception {
        logIn();
        addLink(link);
        // Download may only be tapped once the link has opened the download dialog. The 4 s settle
        // lets the files be written.
        assertTrue(app.openDialog() instanceof DownloadDialog);
        app.perform("tap:tv_download");
        app.settle(4000);
    }

    @Test
    public void storyLinkLoggedInDownloadsTheUsersStories() throws Exception {
        downloadLoggedIn("https://www.instagram.com/stories/sunny.bay/3200000000000000011/");
        assertFileOnDisk("STORIES_3200000000000000011");
        // The story download is expected to hold two file records under one download id.
        assertEquals(2, LitePal.where("downloadId=?", "STORIES_3200000000000000011").count(DownloadObjectModel.class));
    }

    @Test
    public void highlightLinkLoggedInDownloadsTheHighlightAndItsCover() throws Exception {
        downloadLoggedIn("https://www.instagram.com/stories/highlights/17900000000000002/");
        assertFileOnDisk("HIGHLIGHTS_3300000000000000021");
        // Two file records under the highlight's download id: the highlight itself and its cover.
        assertEquals(2, LitePal.where("downloadId=?", "HIGHLIGHTS_3300000000000000021").count(DownloadObjectModel.class));
    }

    @Test
    public void highlightOpenedFromTheProfileLoggedInShowsItsGridAndDownloads() throws Exception {
        logIn();
        addLink(SUNNY);
        app.perform("tap:Harbour");
        app.settle(3000);
        assertTrue(app.top() instanceof HeiglightsActivity);
        // The grid stays on screen once its file count is laid over it.
        assertNotNull(app.find("3 files"));
        // getGlobalVisibleRect returns true only when some part of the grid is on screen.
        assertTrue(app.find("rv_tag_content").getGlobalVisibleRect(new Rect()));
        app.perform("tap:fab_download");
        app.perform("tap:iv_selected_all");
        assertEquals("3", text("tv_selected_title"));
        app.perform("tap:tv_bottom_child_title1");
        app.settle(4000);

        assertFileOnDisk("HIGHLIGHTS_3300000000000000011");
        // One file record for each of the three selected items.
        assertEquals(3, LitePal.where("downloadId=?", "HIGHLIGHTS_3300000000000000011").count(DownloadObjectModel.class));
    }
}

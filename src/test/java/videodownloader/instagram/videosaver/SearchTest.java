/*
 * Drives the app through RunApp's text commands under Robolectric, with a paused looper, to test
 * the search screen reached from Favourites. Each test starts from openSearch, which opens home,
 * dismisses the first tips, goes to Favourites through the menu and then opens search. Commands
 * name a view by id or by its shown text, and a #n suffix picks among repeated views. Assertions
 * read what is on screen through texts(), after a settle call gives the results time to appear.
 */
package videodownloader.instagram.videosaver;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.model.DownloadObjectModel;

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
import java.util.Arrays;
import java.util.List;

import app.dialog3.DownloadDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search from Favourites: suggestions, the top search and its history, a hashtag's grid, favourites and their sorting. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchTest {
    /**
     * JUnit builds a new SearchTest for every test method, so each test gets its own app and no
     * screen state carries over between tests.
     */
    final RunApp app = new RunApp();
    final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void openSearch() throws Exception {
        app.openHome();
        // Home's first tips close with back, as the user closes them.
        app.perform("back");
        app.perform("tap:iv_menu");
        app.perform("tap:" + context.getString(R.string.favorites));
        app.perform("tap:iv_search");
        // Every test depends on this check passing, so each one begins on SearchActivity.
        assertTrue(app.top() instanceof SearchActivity);
    }

    /**
     * Sending the editor action submits the search, while typing alone only fetches suggestions.
     * The wait here is longer than the 500 ms used for suggestions.
     */
    void search(String text) throws Exception {
        app.perform("type:et_query=" + text);
        app.perform("ime:et_query");
        app.settle(1500);
    }

    /** The texts of the shown views with that id, in screen order. */
    List<String> texts(String id) {
        List<String> texts = new ArrayList<>();
        // Only views returned by app.shown() count, so hidden views with the same id are left out.
        // The cast assumes every view with that id is a TextView, and an empty list means none is
        // shown.
        for (View view : app.shown()) {
            if (id.equals(RunApp.idName(view))) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void typingShowsTheSuggestionsOfTheText() throws Exception {
        app.perform("type:et_query=sun");
        app.settle(500);
        assertEquals(Arrays.asList("sunny.bay", "sunny bay", "sunset"), texts("tv_title"));
        app.perform("type:et_query=sea");
        app.settle(500);
        // Typing new text replaces the suggestion rows rather than adding to them: after "sea"
        // only one title remains.
        assertEquals(Arrays.asList("seashore"), texts("tv_title"));
    }

    @Test
    public void searchKeyListsUsersAndHashtagsAndKeepsTheQueryInTheHistory() throws Exception {
        search("sun");
        assertEquals(Arrays.asList("sunny.bay"), texts("tv_user_name"));
        assertEquals(Arrays.asList("sunset"), texts("tv_tagname"));
        // Subtitles from both rows appear in screen order: the user's full name first, then the
        // hashtag's post count.
        assertEquals(Arrays.asList("Sunny Bay", "8 posts"), texts("tv_sub_title"));

        // Cleared, the field back on the history page lists the query searched.
        app.perform("tap:iv_close");
        app.perform("tap:et_query");
        app.settle(500);
        // History entries use the same tv_title id as the suggestions.
        assertEquals(Arrays.asList("sun"), texts("tv_title"));
    }

    @Test
    public void hashtagOpensItsGridWithTheNextPageAndALongPressedPostDownloads() throws Exception {
        search("sunset");
        app.perform("tap:tv_tagname");
        app.settle(2000);
        assertTrue(app.top() instanceof TagContentActivity);
        assertEquals("sunset", texts("tv_username").get(0));
        // Eight posts: the first page's six and the next page's two.
        assertEquals(Arrays.asList("10", "20", "30", "40", "50", "60", "70", "80"), texts("tv_like_count"));

        // The post picked by #2 is the one whose dialog title ends in 2 and whose download id ends
        // in 1002.
        app.perform("longtap:iv_preview_image#2");
        app.settle(2500);
        assertTrue(app.openDialog() instanceof DownloadDialog);
        assertEquals("#sunset 2", texts("tv_title").get(0));
        assertTrue(((CompoundButton) app.find("cb_selected")).isChecked());
        app.perform("tap:tv_download");
        app.settle(2500);
        // File.length() is 0 for a missing file, so a saved file with no bytes and an absent file
        // both fail this check.
        DownloadObjectModel item = LitePal.where("downloadObjectId=?", "3130000000000001002").findFirst(DownloadObjectModel.class);
        assertTrue(new File(item.getSaveFilePath()).length() > 0);
    }

    @Test
    public void favouritedUsersAndTagsAreListedInFavouritesSortedByName() throws Exception {
        search("s");
        // Judging by the later lists, the first five results for "s" are three users and two
        // hashtags, and all of them get starred.
        for (int star = 1; star <= 5; star++) {
            app.perform("tap:iv_fav#" + star);
        }
        app.settle(500);
        app.perform("back");
        assertTrue(app.top() instanceof SlidMenu_FavoriteActivity);

        // Each second sort reverses the first, which shows the list is re-sorted and not left in
        // the order the items were starred.
        sort("Name Z-A");
        assertEquals(Arrays.asList("sunny.bay", "river.lines", "coast.walks"), texts("tv_user_name"));
        sort("Name A-Z");
        assertEquals(Arrays.asList("coast.walks", "river.lines", "sunny.bay"), texts("tv_user_name"));
        // Swiping moves to the hashtag page, which has its own sort order set here.
        app.perform("swipe:vp_favorite");
        sort("Name A-Z");
        assertEquals(Arrays.asList("seashore", "sunset"), texts("tv_tagname"));
        sort("Name Z-A");
        assertEquals(Arrays.asList("sunset", "seashore"), texts("tv_tagname"));
    }

    @Test
    public void deletingAFavouriteTakesItOffTheShownList() throws Exception {
        search("s");
        // Stars #1 and #4 pick one user and one hashtag, so each favourites page ends up with
        // exactly one entry to delete.
        app.perform("tap:iv_fav#1");
        app.perform("tap:iv_fav#4");
        app.settle(500);
        // Favourites opened again list them.
        app.perform("back");
        app.perform("back");
        app.perform("tap:iv_menu");
        app.perform("tap:" + context.getString(R.string.favorites));
        assertEquals(Arrays.asList("sunny.bay"), texts("tv_user_name"));
        app.perform("longtap:tv_user_name");
        // A long press opens a bottom menu whose first entry deletes the item, and the list
        // empties without reopening the screen.
        app.perform("tap:tv_bottom_child_title1");
        app.settle(1000);
        assertEquals(new ArrayList<>(), texts("tv_user_name"));
        app.perform("swipe:vp_favorite");
        assertEquals(Arrays.asList("sunset"), texts("tv_tagname"));
        app.perform("longtap:tv_tagname");
        app.perform("tap:tv_bottom_child_title1");
        app.settle(1000);
        assertEquals(new ArrayList<>(), texts("tv_tagname"));
    }

    void sort(String order) throws Exception {
        app.perform("tap:fab_filter");
        app.perform("tap:" + order);
        app.perform("tap:tv_ok");
        app.settle(500);
    }

    @Test
    public void textTheServerDoesNotMatchShowsTheEmptyResult() throws Exception {
        // "zzq" matches nothing, so typing alone shows the data_empty toast and no suggestion
        // rows. Searching it then puts the same text in the error view with no user rows, and find
        // returns null for the absent id.
        app.perform("type:et_query=zzq");
        app.settle(500);
        assertEquals(context.getString(R.string.data_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<>(), texts("tv_title"));
        search("zzq");
        assertEquals(Arrays.asList(context.getString(R.string.data_empty)), texts("error_desc"));
        assertNull(app.find("tv_user_name"));
    }
}

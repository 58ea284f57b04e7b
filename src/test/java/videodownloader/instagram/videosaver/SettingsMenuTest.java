/*
 * Robolectric tests that drive the app through RunApp from the home screen, which the @Before step
 * opens for each test. Each test taps, types and settles the paused looper, then checks the top
 * screen, open dialogs, toasts, preferences and LitePal records. The settings rows, language and
 * theme choices, and file name format are reached from the side menu. Other tests cover the rate
 * dialog after a first download, the tutorial screen, and forced-update bulletins handed to
 * BulletinCallback directly.
 */
package videodownloader.instagram.videosaver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.model.BulletinModel;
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
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.channel.PrefsHolder;
import app.chooser.ChooserDialog;
import app.dialog2.TipsDialog;
import app.dialog3.RateDialog;
import bulletin.BulletinRequest;
import videodownloader.instagram.videosaver.utils.BulletinCallback;
import videodownloader.instagram.videosaver.utils.BulletinLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The side menu's settings, theme and tutorials, the rate dialog after a download, and the bulletin. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsMenuTest {
    /**
     * JUnit builds a new test object for every test method, so each test gets its own RunApp and
     * does not share its state.
     */
    final RunApp app = new RunApp();
    final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void home() throws Exception {
        app.openHome();
    }

    /**
     * Opens settings through the side menu. The assertion makes sure later find calls search
     * SettingActivity's views and not home's.
     */
    void openSettings() throws Exception {
        app.perform("tap:iv_menu");
        app.perform("tap:" + context.getString(R.string.settings));
        assertTrue(app.top() instanceof SettingActivity);
    }

    /**
     * The id must name a switch or check box; any other view fails on the cast.
     */
    boolean checked(String id) {
        return ((CompoundButton) app.find(id)).isChecked();
    }

    @Test
    public void eachSettingsRowTogglesItsOwnSwitch() throws Exception {
        // This runs on home, before settings opens, so no view with that id may exist there.
        assertNull(app.find("tv_ad_free"));
        openSettings();
        assertEquals(context.getString(R.string.version) + ": 1.0", ((TextView) app.find("tv_version")).getText().toString());
        // Each row holds the tappable row id, its switch id and the preference key it writes.
        String[][] rows = {
                {"rl_is_use_mobile_data", "sw_is_use_mobile_data", "IS_USE_MOBILE_DATA"},
                {"rl_check_download_content", "sw_is_check_download_content", "IS_CHECK_DOWNLOAD_CONTENT"},
                {"rl_mark_post_downloaded", "sw_mark_post_downloaded", "IS_MARK_POSTS_DOWNLOADED"},
                {"rl_is_download_video_cover_image", "sw_is_download_video_cover_image", "IS_DOWNLOAD_VIDEO_COVER_IMAGE"}};
        for (String[] row : rows) {
            // The states of all switches are taken before each tap, so the check below sees only
            // what that one tap changed.
            List<Boolean> before = new ArrayList<>();
            for (String[] each : rows) {
                before.add(checked(each[1]));
            }
            app.perform("tap:" + row[0]);
            for (int i = 0; i < rows.length; i++) {
                // Only the tapped row's switch flips; for example, tapping the mobile data row
                // must leave the other three switches as they were.
                assertEquals(row[0] + " -> " + rows[i][1], rows[i] == row ? !before.get(i) : before.get(i), checked(rows[i][1]));
            }
            // The default passed in is the opposite of the switch, so a key that was never written
            // makes the check fail instead of matching by chance.
            assertEquals(checked(row[1]), PrefsHolder.prefs.getBoolean2(row[2], !checked(row[1])));
        }
    }

    @Test
    public void languageChoiceRestartsHome() throws Exception {
        Activity home = app.top();
        openSettings();
        app.perform("tap:rl_language");
        assertTrue(app.openDialog() instanceof ChooserDialog);
        assertNotNull(app.find(context.getString(R.string.follow_system)));
        app.perform("tap:English");
        app.perform("tap:tv_ok");
        app.settle(1000);

        // The "*" default cannot equal "en", so the check proves the code was actually saved.
        assertEquals("en", PrefsHolder.prefs.getString2("SAVE_SETTING_LANGUAGE_CODE", "*"));
        assertTrue(app.top() instanceof MainActivity);
        // Home was recreated, so the top activity is a new MainActivity and not the one recorded
        // before settings opened.
        assertNotSame(home, app.top());
        assertEquals(Locale.ENGLISH.getLanguage(), app.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void darkThemeRestartsHomeInNightMode() throws Exception {
        app.perform("tap:iv_menu");
        app.perform("tap:" + context.getString(R.string.theme));
        for (int title : new int[] {R.string.follow_system, R.string.theme_light, R.string.theme_dark}) {
            assertNotNull(app.find(context.getString(title)));
        }
        app.perform("tap:" + context.getString(R.string.theme_dark));
        app.perform("tap:tv_ok");
        app.settle(1000);

        assertEquals("DARK", PrefsHolder.prefs.getString2("THEME_TYPE", ""));
        // Only the night bits of uiMode are compared; the mask drops the other mode flags.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, app.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void fileNameFormatNamesTheNextDownloadsFiles() throws Exception {
        openSettings();
        app.perform("tap:rl_savetype");
        app.perform("tap:" + context.getString(R.string.save_type3_title));
        app.perform("tap:tv_ok");
        assertEquals(context.getString(R.string.save_type3_title), ((TextView) app.find("tv_savetype_title")).getText().toString());
        // Going back returns to home, where the add-link button is.
        app.perform("up");

        app.perform("tap:fab_add_link");
        app.perform("type:et_link=https://www.instagram.com/p/CxCarou0001/");
        app.perform("tap:tv_ok");
        app.settle(1500);
        app.perform("tap:tv_download");
        app.settle(2500);

        // The carousel's three items share their author and date, and are told apart by their place.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(1700200000000L));
        // Suffix and extension for each carousel item, in order: for example, the second item
        // should be "river.lines_" + date + "_2.mp4". The date is formatted from the fixed
        // timestamp in the JVM's default time zone.
        String[] names = {"_1.jpg", "_2.mp4", "_3.jpg"};
        // The records are looked up by "p_" plus the post's media id. The loop pairs them with
        // names by list order.
        List<DownloadObjectModel> items = LitePal.where("downloadId=?", "p_3100000000000000003").find(DownloadObjectModel.class);
        assertEquals(3, items.size());
        for (int i = 0; i < 3; i++) {
            File file = new File(items.get(i).getSaveFilePath());
            assertEquals("river.lines_" + date + names[i], file.getName());
            // A non-empty file shows that the media was actually written, not just named.
            assertTrue(file.length() > 0);
        }
    }

    @Test
    public void ratingStarsCanBeChangedBeforeOk() throws Exception {
        app.perform("tap:fab_add_link");
        app.perform("type:et_link=https://www.instagram.com/p/CxPhoto0001/");
        app.perform("tap:tv_ok");
        app.settle(1500);
        app.perform("tap:tv_download");
        app.settle(2500);
        assertTrue(app.openDialog() instanceof RateDialog);
        // OK stays disabled until a star count is chosen.
        assertFalse(app.find("tv_ok").isEnabled());

        // Two stars show the dislike text; changing to four replaces it with the like text, so the
        // choice can still be changed before OK.
        app.perform("rate:mrb_rate=2");
        assertEquals(context.getString(R.string.dislike_it), ((TextView) app.find("tv_rate_tips_star")).getText().toString());
        app.perform("rate:mrb_rate=4");
        assertEquals(context.getString(R.string.like_it), ((TextView) app.find("tv_rate_tips_star")).getText().toString());
        app.perform("tap:tv_ok");

        assertEquals(context.getString(R.string.thanks_rate), ShadowToast.getTextOfLatestToast());
        // The key is read under its stored spelling.
        assertTrue(PrefsHolder.prefs.getBoolean2("IS_RETED", false));
        assertFalse(app.openDialog() instanceof RateDialog);
    }

    @Test
    public void tutorialPagesShowTheirImages() throws Exception {
        app.perform("tap:iv_menu");
        app.perform("tap:" + context.getString(R.string.tutorials));
        app.settle(1500);
        assertTrue(app.top() instanceof HelpActivity);
        assertNotNull(((ImageView) app.find("iv_image")).getDrawable());
    }

    /** The bulletin server's answer, handed on as the one fetch at the app's first start hands it. */
    void bulletin(BulletinModel model) throws Exception {
        // The callback gets a weak reference to the loader's shared holder, as the first-start
        // fetch sets it up, before the model is handed over.
        BulletinCallback callback = new BulletinCallback();
        callback.bulletinRef = new WeakReference<>(BulletinLoader.bulletinHolder);
        callback.onSuccess(model);
        // Lets the dialog that the callback posts come up.
        app.settle(300);
    }

    @Test
    public void forcedUpdateShowsItsDialogUnlessItListsThisVersion() throws Exception {
        // The property is set only around the fetch and cleared in finally, so it cannot leak into
        // later tests even when the fetch throws.
        System.setProperty("videosaver.bulletin", "force");
        BulletinModel model;
        try {
            // blockingFirst waits for the first emitted model.
            model = new BulletinRequest(null, "https://api.example/bulletin/").api.fetchBulletin("en").blockingFirst();
        } finally {
            System.clearProperty("videosaver.bulletin");
        }
        bulletin(model);
        Dialog dialog = app.openDialog();
        assertTrue(dialog instanceof TipsDialog);
        assertEquals(model.getTitle(), ((TextView) app.find("tv_title")).getText().toString());
        // A forced update cannot be dismissed: back leaves the dialog showing and the cancel
        // button is hidden.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, ((TipsDialog) dialog).cancelView.getVisibility());
        dialog.dismiss();

        // "1.0" matches the version that the settings screen shows, so this bulletin lists the
        // running version and no dialog should appear.
        model.setLatestVersions("0.9,1.0");
        bulletin(model);
        assertFalse(app.openDialog() instanceof TipsDialog);
    }
}

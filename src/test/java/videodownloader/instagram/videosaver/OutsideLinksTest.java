/*
 * Checks links that arrive from outside the app: shared text, a link on the clipboard when the app
 * opens, and the auto-download service that watches the clipboard. Seen wraps the callback of both
 * download dispatchers, so every link a dispatcher starts to resolve is recorded with its time
 * before the app handles it. Tests compare that record with the links they sent. Setup resets the
 * process-wide preferences, clipboard monitor, service flag and permissions so each test starts as
 * an agreed install. The teardown restores the SDK level after tests that lower it. Downloads are
 * confirmed by stored rows, non-empty files and the number of rows home lists.
 */
package videodownloader.instagram.videosaver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import addlink.AddLinkHandler;
import app.base.PermissionGroups;
import app.callback.AddLinkCallback;
import app.channel.PrefsHolder;
import app.dialog3.DownloadDialog;
import app.task.DownloadDispatcher;
import clipboard.ClipboardMonitor;
import download.DownloadManagerHolder;
import videodownloader.instagram.videosaver.service.FastSaverService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links that reach the app from outside: shared text, the clipboard at start, and auto-download. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OutsideLinksTest {
    static final String LINK = "https://www.instagram.com/p/CxPhoto0001/";
    final RunApp app = new RunApp();
    final Application context = RuntimeEnvironment.getApplication();

    /** Notes each link that a download dispatcher starts to resolve, then hands on to the app's own callback. */
    static final class Seen implements AddLinkCallback {
        /**
         * The lists are static so the record outlives the wrapper, which is built once for the
         * process. Being synchronized lists, each add from the callback and each read by the test
         * is synchronized.
         */
        static final List<String> links = Collections.synchronizedList(new ArrayList<>());
        static final List<Long> times = Collections.synchronizedList(new ArrayList<>());
        /**
         * The app's own callback, which receives every event.
         */
        final AddLinkCallback app;

        Seen(AddLinkCallback app) {
            this.app = app;
        }

        static void watch(DownloadDispatcher dispatcher) {
            // Assumes the dispatcher's target is an AddLinkHandler.
            AddLinkHandler handler = (AddLinkHandler) dispatcher.target;
            // Wraps only once: the dispatchers live as long as the process, so without this check
            // every test would add another layer.
            if (!(handler.callback instanceof Seen)) {
                // Rebuilds the handler with the same base URL and kind, changing only its
                // callback.
                dispatcher.target = new AddLinkHandler(new Seen(handler.callback), handler.baseUrl, handler.kind);
            }
        }

        public void onStart(AddDownloadLinkModel link) {
            links.add(link.getLink());
            // The times let a test check how far apart the dispatcher starts links.
            times.add(System.currentTimeMillis());
            // Records first, then passes the event on, so the app behaves as if unwrapped.
            app.onStart(link);
        }

        /**
         * The remaining events pass through unrecorded.
         */
        public void onModelReady(DownloadModel model, boolean flag) {
            app.onModelReady(model, flag);
        }

        public void onError(int code, String message, AddDownloadLinkModel link) {
            app.onError(code, message, link);
        }

        public void onFinished(AddDownloadLinkModel link) {
            app.onFinished(link);
        }
    }

    @Before
    public void agreedInstall() throws Exception {
        // Process-wide singletons: point them at this test's install.
        PrefsHolder.prefs.backing = context.getSharedPreferences("value_config", 0);
        ((SharedPreferences) PrefsHolder.prefs.backing).edit().clear().putBoolean("IS_AGREE_POLICY", true)
                .putBoolean("SAVE_ENTER_APP_FIRST_TIME", false).commit();
        // Points the clipboard monitor at this test's clipboard.
        ClipboardMonitor.state.clipboardManager = context.getSystemService(ClipboardManager.class);
        // A test that started the auto-download service may have left this flag set.
        FastSaverService.running = false;
        shadowOf(context).grantPermissions(PermissionGroups.mediaPermissions);
        shadowOf(context).grantPermissions(PermissionGroups.notificationPermissions);
        // Permissions are granted up front so no prompt covers the screens. A test that wants a
        // prompt denies them afterwards.
        shadowOf(context).grantPermissions(PermissionGroups.storagePermissions);
        Seen.watch(DownloadManagerHolder.instance.singleListener);
        Seen.watch(DownloadManagerHolder.instance.listListener);
        // The lists are static, so each test must start them empty.
        Seen.links.clear();
        Seen.times.clear();
        // The output folder must exist before downloads write into it.
        app.out.mkdirs();
        app.connect();
    }

    @After
    public void realSdk() {
        // Tests that pretend to run on Android 9 lower SDK_INT; this sets it back to 35 for the
        // next test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /** Each post's files are on disk and its row on home is finished. */
    void assertDownloaded(String... links) {
        for (String link : links) {
            DownloadModel post = LitePal.where("url=?", link).findFirst(DownloadModel.class);
            // The link is used as the failure message, naming the post that is missing or
            // unfinished.
            assertTrue(link, post != null && post.isDownloadFinish());
            List<DownloadObjectModel> items = LitePal.where("downloadId=?", post.getDownloadId()).find(DownloadObjectModel.class);
            assertFalse(items.isEmpty());
            for (DownloadObjectModel item : items) {
                assertTrue(item.getSaveFilePath(), new File(item.getSaveFilePath()).length() > 0);
            }
        }
        // Home must list exactly one row per link, so an extra or doubled download fails here.
        assertEquals(links.length, ((BaseQuickAdapter) ((RecyclerView) app.find("rv_content")).getAdapter()).getData().size());
    }

    /** The user downloads the post the dialog shows. */
    void download() throws Exception {
        // Waits up to 10 seconds for the dialog the link brings up.
        assertTrue(app.settleUntil(() -> app.openDialog() instanceof DownloadDialog, 10000));
        app.perform("tap:tv_download");
        app.settle(2500);
    }

    void openApp() throws Exception {
        // Uses the launcher's intent, as when the user taps the app icon.
        app.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        app.settle(2500);
    }

    @Test
    public void sharedLinkGoesThroughTheSplashToMainAndIsDownloaded() throws Exception {
        app.perform("share:" + LINK);
        // Long enough for the splash to hand over to home.
        app.settle(3500);
        assertTrue(app.top() instanceof MainActivity);
        // The link was resolved exactly once.
        assertEquals(Arrays.asList(LINK), Seen.links);
        download();
        assertDownloaded(LINK);
    }

    @Test
    public void sharedLinkIsHandedToTheRunningMainScreen() throws Exception {
        // A new install: the running screen asks for the media permissions, which the user allows.
        shadowOf(context).denyPermissions(PermissionGroups.mediaPermissions);
        shadowOf(context).denyPermissions(PermissionGroups.notificationPermissions);
        openApp();
        MainActivity main = (MainActivity) app.top();
        app.perform("share:" + LINK);
        app.settle(1000);
        // The running home screen received the shared text exactly as it was sent.
        assertEquals(LINK, main.shareText);
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(Arrays.asList(LINK), Seen.links);
        download();
        assertDownloaded(LINK);
    }

    @Test
    public void sharedTextWithoutAnInstagramLinkGetsTheMessage() throws Exception {
        openApp();
        String message = context.getString(R.string.not_support_instagram_link);
        for (String text : new String[]{"have a look at this", "https://example.com/p/ABC123/"}) {
            // Clears earlier toasts so each text is judged by its own toast.
            ShadowToast.reset();
            app.perform("share:" + text);
            app.settle(1000);
            assertEquals(text, message, ShadowToast.getTextOfLatestToast());
        }
        // Neither text reached a dispatcher.
        assertTrue(Seen.links.isEmpty());
    }

    @Test
    public void instagramLinkOnTheClipboardIsDownloadedWhenTheAppOpens() throws Exception {
        // The link is copied before the app starts, so only the check on opening can find it.
        app.perform("clip:" + LINK);
        openApp();
        app.settle(1000);
        assertEquals(Arrays.asList(LINK), Seen.links);
        download();
        assertDownloaded(LINK);
    }

    /** Auto-download is offered below Android 10 only, where apps may read the clipboard in the background. */
    void autoDownloadOn() throws Exception {
        // Sets Android 9, where the switch is offered; the teardown restores the level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        openApp();
        // Taps the switch on home.
        app.perform("tap:fl_is_auto_download");
        assertTrue(FastSaverService.running);
        assertTrue(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false));
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void autoDownloadRunsAServiceThatDownloadsCopiedLinksUntilStopped() throws Exception {
        autoDownloadOn();
        // The running service shows one notification, with Stop as its first action and Settings
        // as its second.
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals(context.getString(R.string.stop), notification.actions[0].title.toString());
        assertEquals(context.getString(R.string.settings), notification.actions[1].title.toString());

        app.perform("clip:" + LINK);
        // Copying a link alone starts the lookup, without opening the app.
        app.settle(1500);
        assertEquals(Arrays.asList(LINK), Seen.links);

        // Taps the notification's Stop action by its title.
        app.perform("notify:" + context.getString(R.string.stop));
        assertFalse(FastSaverService.running);
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", true));
        assertTrue(notifications().isEmpty());
        assertTrue(app.services.isEmpty());
        // Home's switch follows the stopped service.
        assertFalse(((android.widget.Switch) app.find("sw_is_auto_download")).isChecked());
        // The link found while the service ran still comes up for download.
        download();
        assertDownloaded(LINK);
    }

    @Test
    public void turningTheSwitchOffStopsTheService() throws Exception {
        autoDownloadOn();
        app.perform("tap:fl_is_auto_download");
        assertFalse(FastSaverService.running);
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", true));
        assertTrue(app.services.isEmpty());
        app.perform("clip:" + LINK);
        // With the service off, a copied link is ignored.
        assertTrue(Seen.links.isEmpty());
    }

    @Test
    public void theSettingsSwitchStartsAndStopsTheServiceToo() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        openApp();
        // Opens settings on top of home.
        app.launch(new android.content.Intent(context, SettingActivity.class));
        app.settle(500);
        app.perform("tap:rl_is_auto_download");
        assertTrue(FastSaverService.running);
        assertTrue(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false));
        // A second tap turns the service off.
        app.perform("tap:rl_is_auto_download");
        assertFalse(FastSaverService.running);
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", true));
    }

    @Test
    public void sharedTextWithThreeLinksDownloadsEachInTurnWithoutDialogs() throws Exception {
        openApp();
        String[] links = {LINK, "https://www.instagram.com/p/CxCarou0001/", "https://www.instagram.com/reel/CxReel00001/"};
        // Words, a line break and a link to another host are mixed in; only the three Instagram
        // links count, in their order.
        app.perform("share:look " + links[0] + " and " + links[1] + "\n" + links[2] + " https://example.com/x");
        // Long enough for three posts to download in turn.
        app.settle(8000);
        assertEquals(Arrays.asList(links), Seen.links);
        // The second link starts at least 1200 ms after the first.
        assertTrue(Seen.times.get(1) - Seen.times.get(0) >= 1200);
        // Several shared links download without a confirmation dialog.
        assertFalse(app.openDialog() instanceof DownloadDialog);
        assertDownloaded(links);
    }
}

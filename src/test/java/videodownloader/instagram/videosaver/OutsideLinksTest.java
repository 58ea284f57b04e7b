package videodownloader.instagram.videosaver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import addlink.AddLinkHandler;
import app.base.PermissionGroups;
import app.callback.AddLinkCallback;
import app.channel.PrefsHolder;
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
    static final String LINK = "https://www.instagram.com/p/ABC123/";
    final RunApp app = new RunApp();
    final Application context = RuntimeEnvironment.getApplication();

    /** Notes each link that a download dispatcher starts to resolve, then hands on to the app's own callback. */
    static final class Seen implements AddLinkCallback {
        static final List<String> links = Collections.synchronizedList(new ArrayList<>());
        static final List<Long> times = Collections.synchronizedList(new ArrayList<>());
        final AddLinkCallback app;

        Seen(AddLinkCallback app) {
            this.app = app;
        }

        static void watch(DownloadDispatcher dispatcher) {
            AddLinkHandler handler = (AddLinkHandler) dispatcher.target;
            if (!(handler.callback instanceof Seen)) {
                dispatcher.target = new AddLinkHandler(new Seen(handler.callback), handler.baseUrl, handler.kind);
            }
        }

        public void onStart(AddDownloadLinkModel link) {
            links.add(link.getLink());
            times.add(System.currentTimeMillis());
            app.onStart(link);
        }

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
    public void agreedInstall() {
        // Process-wide singletons: point them at this test's install.
        PrefsHolder.prefs.backing = context.getSharedPreferences("value_config", 0);
        ((SharedPreferences) PrefsHolder.prefs.backing).edit().clear().putBoolean("IS_AGREE_POLICY", true)
                .putBoolean("SAVE_ENTER_APP_FIRST_TIME", false).commit();
        ClipboardMonitor.state.clipboardManager = context.getSystemService(ClipboardManager.class);
        FastSaverService.running = false;
        shadowOf(context).grantPermissions(PermissionGroups.mediaPermissions);
        shadowOf(context).grantPermissions(PermissionGroups.notificationPermissions);
        shadowOf(context).grantPermissions(PermissionGroups.storagePermissions);
        Seen.watch(DownloadManagerHolder.instance.singleListener);
        Seen.watch(DownloadManagerHolder.instance.listListener);
        Seen.links.clear();
        Seen.times.clear();
        app.out.mkdirs();
    }

    @After
    public void realSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    void openApp() throws Exception {
        app.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        app.settle(2500);
    }

    @Test
    public void sharedLinkGoesThroughTheSplashToMainAndIsDownloaded() throws Exception {
        app.perform("share:" + LINK);
        app.settle(3500);
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(Arrays.asList(LINK), Seen.links);
    }

    @Test
    public void sharedLinkIsHandedToTheRunningMainScreen() throws Exception {
        openApp();
        MainActivity main = (MainActivity) app.top();
        app.perform("share:" + LINK);
        app.settle(1000);
        assertEquals(LINK, main.shareText);
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(Arrays.asList(LINK), Seen.links);
    }

    @Test
    public void sharedTextWithoutAnInstagramLinkGetsTheMessage() throws Exception {
        openApp();
        String message = context.getString(R.string.not_support_instagram_link);
        for (String text : new String[]{"have a look at this", "https://example.com/p/ABC123/"}) {
            ShadowToast.reset();
            app.perform("share:" + text);
            app.settle(1000);
            assertEquals(text, message, ShadowToast.getTextOfLatestToast());
        }
        assertTrue(Seen.links.isEmpty());
    }

    @Test
    public void instagramLinkOnTheClipboardIsDownloadedWhenTheAppOpens() throws Exception {
        app.perform("clip:" + LINK);
        openApp();
        app.settle(1000);
        assertEquals(Arrays.asList(LINK), Seen.links);
    }

    /** Auto-download is offered below Android 10 only, where apps may read the clipboard in the background. */
    void autoDownloadOn() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        openApp();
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
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals(context.getString(R.string.stop), notification.actions[0].title.toString());
        assertEquals(context.getString(R.string.settings), notification.actions[1].title.toString());

        app.perform("clip:" + LINK);
        app.settle(500);
        assertEquals(Arrays.asList(LINK), Seen.links);

        app.perform("notify:" + context.getString(R.string.stop));
        assertFalse(FastSaverService.running);
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", true));
        assertTrue(notifications().isEmpty());
        assertTrue(app.services.isEmpty());
        assertFalse(((android.widget.Switch) app.find("sw_is_auto_download")).isChecked());
    }

    @Test
    public void turningTheSwitchOffStopsTheService() throws Exception {
        autoDownloadOn();
        app.perform("tap:fl_is_auto_download");
        assertFalse(FastSaverService.running);
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", true));
        assertTrue(app.services.isEmpty());
        app.perform("clip:" + LINK);
        assertTrue(Seen.links.isEmpty());
    }

    @Test
    public void theSettingsSwitchStartsAndStopsTheServiceToo() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        openApp();
        app.launch(new android.content.Intent(context, SettingActivity.class));
        app.settle(500);
        app.perform("tap:rl_is_auto_download");
        assertTrue(FastSaverService.running);
        assertTrue(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false));
        app.perform("tap:rl_is_auto_download");
        assertFalse(FastSaverService.running);
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", true));
    }

    @Test
    public void severalCopiedLinksAreDownloadedOneAfterAnother() throws Exception {
        autoDownloadOn();
        String second = "https://www.instagram.com/reel/XYZ789/";
        app.perform("clip:" + LINK + "\n" + second + " https://example.com/x");
        app.settle(2000);
        assertEquals(Arrays.asList(LINK, second), Seen.links);
        assertTrue(Seen.times.get(1) - Seen.times.get(0) >= 1200);
    }
}

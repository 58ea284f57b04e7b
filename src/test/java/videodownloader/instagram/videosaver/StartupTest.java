package videodownloader.instagram.videosaver;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.channel.PrefsHolder;
import app.dialog2.StatusDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: splash, the policy dialog on a first run, and the home screen behind it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartupTest {
    final RunApp app = new RunApp();

    @Before
    public void freshInstall() {
        // The preferences holder is a process-wide singleton: point it at this test's install.
        PrefsHolder.prefs.backing = RuntimeEnvironment.getApplication().getSharedPreferences("value_config", 0);
        ((SharedPreferences) PrefsHolder.prefs.backing).edit().clear().commit();
    }

    void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        app.launch(launcher);
        app.settle(3000);
    }

    @Test
    public void newInstallShowsPolicyAndAgreeingOpensHome() throws Exception {
        start();
        Dialog dialog = app.openDialog();
        assertTrue(dialog instanceof StatusDialog);
        assertTrue(app.top() instanceof StartupActivity);

        app.perform("tap:tv_consent");
        app.settle(2000);

        assertTrue(PrefsHolder.prefs.getBoolean2("IS_AGREE_POLICY", false));
        assertTrue(app.top() instanceof MainActivity);
        View list = app.find("rv_content");
        assertNotNull(list);
        assertNotNull(app.find("rv_recent_content"));
    }

    @Test
    public void secondStartSkipsThePolicyDialog() throws Exception {
        PrefsHolder.prefs.putBoolean2("IS_AGREE_POLICY", true);
        start();
        assertTrue(app.top() instanceof MainActivity);
        Dialog dialog = app.openDialog();
        assertFalse(dialog instanceof StatusDialog);
    }

    @Test
    public void disagreeingFinishesWithTheTip() throws Exception {
        start();
        app.perform("tap:tv_exit");
        assertNull(app.top());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.use_policy_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsHolder.prefs.getBoolean2("IS_AGREE_POLICY", false));
    }
}

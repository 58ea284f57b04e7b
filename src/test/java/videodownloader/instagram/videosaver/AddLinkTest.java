/*
 * Follows a link from home's add button through the lookup and DownloadDialog to LitePal rows and
 * files on disk, and checks the messages shown when a link is refused. addLink taps the button,
 * types the link, confirms and waits 1500 ms for the lookup. Tests then check the dialog on top,
 * the latest toast or the stored rows. Network state is faked through Robolectric's
 * ConnectivityManager and NetworkCapabilities shadows, and the mobile-data choice is written to
 * the app's preferences before the link is added. Downloads are found by the post's downloadId and
 * by the post URL without its query.
 */
package videodownloader.instagram.videosaver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.base.PermissionGroups;
import app.channel.PrefsHolder;
import app.dialog3.DownloadDialog;
import app.dialog2.TipsDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's add-link dialog down to the files on disk, and what the user meets when a link can't go. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddLinkTest {
    static final String POST = "https://www.instagram.com/p/";
    final RunApp app = new RunApp();
    /**
     * Resolves strings and system services for the app under test.
     */
    final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void home() throws Exception {
        app.openHome();
    }

    /**
     * Assertions compare against the app's own resource text, so they hold in any translation.
     */
    String string(int id) {
        return context.getString(id);
    }

    void addLink(String link) throws Exception {
        app.perform("tap:fab_add_link");
        app.perform("type:et_link=" + link);
        app.perform("tap:tv_ok");
        // Gives the lookup time to answer before the test checks the result.
        app.settle(1500);
    }

    @Test
    public void carouselLinkFromTheClipboardEndsWithItsFilesOnDiskAndAFinishedRowOnHome() throws Exception {
        app.perform("clip:" + POST + "CxCarou0001/?igsh=abc");
        app.perform("tap:fab_add_link");
        // The dialog takes the clipboard's link exactly as it is, query included.
        assertEquals(POST + "CxCarou0001/?igsh=abc", ((TextView) app.find("et_link")).getText().toString());
        app.perform("tap:tv_ok");
        app.settle(1500);
        assertTrue(app.openDialog() instanceof DownloadDialog);
        // The dialog lists one row per carousel item.
        assertEquals(3, ((RecyclerView) app.find("rv_content")).getAdapter().getItemCount());
        app.perform("tap:tv_download");
        // This wait is longer than the lookup's, because three files must be fetched and saved.
        app.settle(2500);

        assertEquals(string(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        List<DownloadObjectModel> items = LitePal.where("downloadId=?", "p_3100000000000000003").find(DownloadObjectModel.class);
        assertEquals(3, items.size());
        for (DownloadObjectModel item : items) {
            // The path is used as the failure message, so a missing or empty file names itself.
            assertTrue(item.getSaveFilePath(), new File(item.getSaveFilePath()).length() > 0);
        }
        // The stored URL drops the query: the link with ?igsh=abc is found as the bare post URL
        // ending in a slash.
        DownloadModel post = LitePal.where("url=?", POST + "CxCarou0001/").findFirst(DownloadModel.class);
        assertTrue(post.isDownloadFinish());
        assertEquals("A walk by the river  #river  #autumn", ((TextView) app.find("expand_title")).getText().toString());
        // With no page behind the new row, the list's load-more footer ends instead of loading on.
        assertNull(app.find("loading_text"));
    }

    @Test
    public void linksThatCannotGoShowTheirMessage() throws Exception {
        // An empty field leaves the confirm button off; a tap that gets through meets the check.
        app.perform("tap:fab_add_link");
        assertFalse(app.find("tv_ok").isEnabled());
        app.perform("tap:tv_ok");
        // Even a tap on the disabled button is answered with the empty-link message.
        assertEquals(string(R.string.link_empty), ShadowToast.getTextOfLatestToast());

        addLink("https://example.com/p/CxPhoto0001/");
        // A post path on another host is refused before any lookup.
        assertEquals(string(R.string.not_support_instagram_link), ShadowToast.getTextOfLatestToast());

        // A post the server doesn't hold ends, after the retries, with the failed-load prompt.
        addLink(POST + "CxMissing01/");
        // This adds to addLink's own wait, giving the retries about four seconds in all.
        app.settle(2500);
        assertEquals(string(R.string.loading_failed), ((TextView) app.find("tv_error_desc")).getText().toString());
    }

    @Test
    public void alreadyDownloadedItemIsMarkedAndNotFetchedAgain() throws Exception {
        File file = new File(context.getFilesDir(), "3100000000000000001.jpg");
        // The file exists but has length zero, which lets the end of the test show that nothing
        // was written to it.
        new FileOutputStream(file).close();
        DownloadModel model = new DownloadModel();
        model.setDownloadId("p_3100000000000000001");
        model.setUrl(POST + "CxPhoto0001/");
        model.setDownloadFinish(true);
        model.setDownloadItemCount(1);
        // saveOrUpdate is keyed on the id, so the record is inserted once and only updated on a
        // repeat.
        model.saveOrUpdate("downloadId=?", model.getDownloadId());
        DownloadObjectModel item = new DownloadObjectModel();
        item.setDownloadId(model.getDownloadId());
        item.setDownloadObjectId("3100000000000000001");
        item.setSaveFilePath(file.getPath());
        item.saveOrUpdate("downloadObjectId=?", item.getDownloadObjectId());

        // A different query still matches the stored record's bare URL.
        addLink(POST + "CxPhoto0001/?igsh=x");
        assertTrue(app.openDialog() instanceof DownloadDialog);
        assertNotNull(app.find("iv_downloaded"));
        // A downloaded item shows the downloaded mark instead of a checkbox.
        assertNull(app.find("cb_selected"));
        app.perform("tap:tv_download");
        app.settle(1000);
        // Nothing is left to fetch, so the download ends without the completion toast and the file
        // stays empty.
        assertNotEquals(string(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, file.length());
    }

    @Test
    public void noNetworkEndsWithItsMessage() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network entirely.
        shadowOf(manager).setActiveNetworkInfo(null);
        addLink(POST + "CxPhoto0001/");
        assertEquals(string(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // The lookup never starts, so no download dialog appears.
        assertFalse(app.openDialog() instanceof DownloadDialog);
    }

    /** The phone on mobile data, with "Use mobile data for downloads" as given. */
    void onMobileData(boolean allowed) {
        // The preference is stored before the network changes, so the check reads both.
        PrefsHolder.prefs.putBoolean2("IS_USE_MOBILE_DATA", allowed);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network now reports cellular transport with internet, which is how mobile
        // data appears to the app.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), mobile);
    }

    @Test
    public void mobileDataAsksFirstWhenItIsNotAllowed() throws Exception {
        onMobileData(false);
        addLink(POST + "CxPhoto0001/");
        assertTrue(app.openDialog() instanceof TipsDialog);
        // The tips dialog is found by its text.
        assertNotNull(app.find(string(R.string.mobile_data_download_tips2)));
        // Continuing leads on to the usual lookup and download dialog.
        app.perform("tap:" + string(R.string.continue_download));
        app.settle(1500);
        assertTrue(app.openDialog() instanceof DownloadDialog);
        app.perform("tap:tv_download");
        app.settle(2500);
        assertEquals(string(R.string.download_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileDataAllowedDownloadsWithoutAsking() throws Exception {
        onMobileData(true);
        addLink(POST + "CxPhoto0001/");
        // No prompt appears before the download dialog.
        assertTrue(app.openDialog() instanceof DownloadDialog);
    }

    @Test
    public void sharedLinksOnMobileDataAskFirstAndContinueDownloadsThem() throws Exception {
        onMobileData(false);
        // Two links are shared in one text, separated by a space.
        app.perform("share:" + POST + "CxPhoto0001/ " + POST + "CxCarou0001/");
        app.settle(1000);
        assertTrue(app.openDialog() instanceof TipsDialog);
        // One prompt covers both links.
        app.perform("tap:" + string(R.string.continue_download));
        for (String code : new String[]{"CxPhoto0001", "CxCarou0001"}) {
            // Each post gets up to 10 seconds to be saved. Shared links download without the user
            // tapping in a download dialog.
            assertTrue(code, app.settleUntil(() -> {
                DownloadModel post = LitePal.where("url=?", POST + code + "/").findFirst(DownloadModel.class);
                return post != null && post.isDownloadFinish();
            }, 10000));
        }
    }
}

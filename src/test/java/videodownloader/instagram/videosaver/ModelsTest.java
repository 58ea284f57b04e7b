/*
 * Checks the data layer directly: download rows written with LitePal, how
 * InstagramLinkUtils.checkLinkStatus reads them, what home shows for them, and a post model's
 * round trip through a Parcel. saveDownload writes a finished DownloadModel and a chosen number of
 * DownloadObjectModel rows. This lets a test make a record whose stored items fall short of its
 * expected count. Before each test the shared preferences holder is pointed at a cleared store
 * holding only the policy agreement.
 */
package videodownloader.instagram.videosaver;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemPostSubModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import app.channel.PrefsHolder;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The data layer: download records as home and the link check read them, and models through a Parcel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModelsTest {
    static final String URL = "https://www.instagram.com/p/CAROUSEL1/";

    @Before
    public void agreed() {
        // PrefsHolder is process-wide, so each test points it at this test's store.
        PrefsHolder.prefs.backing = RuntimeEnvironment.getApplication().getSharedPreferences("value_config", 0);
        ((SharedPreferences) PrefsHolder.prefs.backing).edit().clear().putBoolean("IS_AGREE_POLICY", true).commit();
    }

    /**
     * Writes a finished record expecting items files, plus stored item rows. With items 2 and
     * stored 1, the record lacks one file. Item ids and paths are the record id plus an index, as
     * in new_0, and no file is created on disk.
     */
    static DownloadModel saveDownload(String id, long addTime, int items, int stored) {
        DownloadModel model = new DownloadModel();
        model.setDownloadId(id);
        model.setUrl(URL);
        model.setTitle("Post " + id);
        model.setAutherId("42");
        model.setAddTime(addTime);
        model.setDownloadFinish(true);
        model.setDownloadItemCount(items);
        // Selected is set here so a test can show that it isn't kept.
        model.setSelected(true);
        // The row is keyed on downloadId, so writing the same id again updates it.
        model.saveOrUpdate("downloadId=?", id);
        for (int i = 0; i < stored; i++) {
            DownloadObjectModel item = new DownloadObjectModel();
            item.setDownloadId(id);
            item.setDownloadObjectId(id + "_" + i);
            item.setUrl(URL);
            item.setDownloadFinish(true);
            item.setLink("https://cdn/" + id + "_" + i + ".jpg");
            item.setDisplayLink("https://cdn/" + id + "_" + i + ".jpg");
            item.setSaveFilePath(RuntimeEnvironment.getApplication().getFilesDir() + "/" + id + "_" + i + ".jpg");
            item.saveOrUpdate("downloadObjectId=?", id + "_" + i);
        }
        return model;
    }

    @Test
    public void finishedDownloadShowsOnHomeAndCountsAsDownloaded() throws Exception {
        saveDownload("1", 1000L, 2, 2);
        DownloadUserModel user = new DownloadUserModel();
        user.setAutherId("42");
        user.setAutherUserName("someone");
        // The author row shares the record's autherId, so home can show the name.
        user.saveOrUpdate("autherId=?", "42");

        String already = RuntimeEnvironment.getApplication().getString(R.string.already_downloaded);
        // A finished record counts as downloaded, with or without a query on the link.
        assertEquals(already, InstagramLinkUtils.checkLinkStatus(URL));
        assertEquals(already, InstagramLinkUtils.checkLinkStatus(URL + "?igsh=abc"));

        RunApp app = new RunApp();
        app.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Gives the launch screens time to hand over to home.
        app.settle(3000);
        assertTrue(app.top() instanceof MainActivity);
        // Nothing is downloading, so home shows its recent area: the saved post with its author.
        RecyclerView recent = (RecyclerView) app.find("rv_recent_content");
        // The list holds at least the two stored items.
        assertTrue(recent.getAdapter().getItemCount() >= 2);
        assertEquals("someone", ((TextView) app.find("tv_user_name")).getText().toString());
    }

    @Test
    public void linkCheckReadsTheNewestRecordAndItsStoredItems() {
        saveDownload("old", 1000L, 1, 1);
        // The newest record of the same link is incomplete: one of its two files is missing.
        saveDownload("new", 2000L, 2, 1);
        // An empty string means the link is free to download: the newest record for the URL wins,
        // and that record is incomplete.
        assertEquals("", InstagramLinkUtils.checkLinkStatus(URL));

        String empty = RuntimeEnvironment.getApplication().getString(R.string.link_empty);
        String notInstagram = RuntimeEnvironment.getApplication().getString(R.string.not_support_instagram_link);
        assertEquals(empty, InstagramLinkUtils.checkLinkStatus(""));
        // The same path on another host is refused.
        assertEquals(notInstagram, InstagramLinkUtils.checkLinkStatus("https://example.com/p/CAROUSEL1/"));

        // Orders newest first by addTime, the order the link check relies on.
        List<DownloadModel> rows = LitePal.where("url=?", URL).order("addTime desc").find(DownloadModel.class);
        assertEquals("new", rows.get(0).getDownloadId());
        // Layout state is not stored.
        assertFalse(rows.get(0).isSelected());
    }

    @Test
    public void carouselKeepsItsMediaThroughAParcel() {
        String json = "{\"code\":\"CAROUSEL1\",\"media_type\":8,\"carousel_media\":["
                + "{\"id\":\"a\",\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"width\":640,\"height\":640,\"url\":\"https://cdn/a.jpg\"}]}},"
                + "{\"id\":\"b\",\"media_type\":2,\"image_versions2\":{\"candidates\":[{\"width\":640,\"height\":640,\"url\":\"https://cdn/b.jpg\"}]},"
                + "\"video_versions\":[{\"type\":101,\"width\":640,\"height\":640,\"url\":\"https://cdn/b.mp4\",\"id\":\"v\"}]}]}";
        V2_ItemPostModel post = new Gson().fromJson(json, V2_ItemPostModel.class);
        Parcel parcel = Parcel.obtain();
        // The model goes in as a Parcelable, so its own write method is used.
        parcel.writeParcelable(post, 0);
        // Without resetting the position, reading would start where writing ended.
        parcel.setDataPosition(0);
        // The model's class loader lets the Parcel recreate the type.
        V2_ItemPostModel copy = parcel.readParcelable(V2_ItemPostModel.class.getClassLoader());
        // Returns the Parcel to the pool once it has been read.
        parcel.recycle();

        List<V2_ItemPostSubModel> media = copy.getCarouselMedia();
        // Both carousel entries survive, each with its photo URL, and the second keeps its video
        // URL.
        assertEquals(2, media.size());
        assertEquals("https://cdn/a.jpg", media.get(0).getPhotoUrl());
        assertEquals("https://cdn/b.jpg", media.get(1).getPhotoUrl());
        assertEquals("https://cdn/b.mp4", media.get(1).getVideoUrl());
    }
}

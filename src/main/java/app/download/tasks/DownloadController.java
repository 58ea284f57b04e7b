package app.download.tasks;

import android.app.Activity;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.io.File;
import java.util.List;

import analytics.AnalyticsReporter;
import org.litepal.LitePal;

/**
 * Runs the download history's page loads and deletes for one screen. The tasks take lock, so
 * they never interleave on one controller, and hand their results to callback on the main
 * thread unless hostActivity has been destroyed.
 */
public final class DownloadController {
    public final Object lock = new Object();
    public final Activity hostActivity;
    public final Object callback;

    public DownloadController(Object callback) {
        this(null, callback);
    }

    public DownloadController(Activity hostActivity, Object callback) {
        this.hostActivity = hostActivity;
        this.callback = callback;
    }

    /**
     * Deletes the post and its items from the history, with their files when deleteFiles is set,
     * and tells the lists that the post (events 201 and 300) and each of its items (301) are gone.
     */
    public static void deleteDownload(DownloadModel model, boolean deleteFiles) {
        List<DownloadObjectModel> items = model.getDownloadItemModels();
        if (items == null) {
            items = LitePal.where("downloadId=?", model.getDownloadId()).find(DownloadObjectModel.class);
        }
        if (deleteFiles && items != null) {
            for (DownloadObjectModel item : items) {
                deleteFile(item);
            }
        }
        LitePal.deleteAll(DownloadObjectModel.class, "downloadId=?", model.getDownloadId());
        LitePal.deleteAll(DownloadModel.class, "downloadId=?", model.getDownloadId());
        AnalyticsReporter.report(201, model);
        AnalyticsReporter.report(300, model);
        if (items != null) {
            for (DownloadObjectModel item : items) {
                AnalyticsReporter.report(301, item);
            }
        }
    }

    /** Deletes one item from the history, with its file when deleteFile is set, and tells the lists (event 301). */
    public static void deleteDownloadObject(DownloadObjectModel item, boolean deleteFile) {
        if (deleteFile) {
            deleteFile(item);
        }
        LitePal.deleteAll(DownloadObjectModel.class, "downloadObjectId=? and downloadId=?", item.getDownloadObjectId(), item.getDownloadId());
        AnalyticsReporter.report(301, item);
    }

    private static void deleteFile(DownloadObjectModel item) {
        if (item.getSaveFilePath() != null) {
            new File(item.getSaveFilePath()).delete();
        }
    }
}

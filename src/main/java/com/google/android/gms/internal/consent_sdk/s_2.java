package com.google.android.gms.internal.consent_sdk;

import android.net.Uri;

import app.channel.PrefsHolder;
import app.listener2.BackgroundTask;
import app.listener2.FileNameFormat;

import callback.BooleanConsumer;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;

import download.DownloadLocation;
import events.CountEventCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * The app's download helper, kept as DownloadLabelsConfig.labels. It builds DownloadModels and
 * their DownloadObjectModels from parsed posts, labels them with the video (a) and photo (b)
 * labels, checks free space before downloads, and runs download bookkeeping one task at a time
 * on its own thread.
 */
public class s_2 {
    /** Label given to videos. */
    public String a;
    /** Label given to photos. */
    public String b;
    /** Language of the first run. */
    public String c;

    private final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    public s_2() {
        worker.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }

    /**
     * Checks off the main thread that the download folder and the database folder have free
     * space, then tells the callback on the main thread.
     */
    public void execute(BooleanConsumer callback) {
        execute(new BackgroundTask(this, callback, 17));
    }

    /** Delivers the number of unfinished downloads to the callback on the main thread. */
    public void countUnfinished(CountEventCallback callback) {
        execute(new BackgroundTask(this, callback, 15));
    }

    /**
     * Builds the download of one post from the items that b() collected. Each item gets the
     * post's download id, author, link and title, the video or photo label, and its file name in
     * the chosen FileNameFormat (SAVE_TYPE).
     */
    public DownloadModel a(long favCount, String url, String displayUrl, boolean isVideo, String downloadId,
                           String title, List<DownloadObjectModel> items, DownloadUserModel user,
                           int itemCount, int itemCoverCount, long publishTime) {
        String autherId = user == null ? null : user.getAutherId();
        String userName = user == null ? null : user.getAutherUserName();
        String format = PrefsHolder.prefs.getString2("SAVE_TYPE", FileNameFormat.DEFAULT.name());
        // Records are looked up by the link without its query (InstagramLinkUtils.checkLinkStatus).
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && uri.getHost() != null) {
            url = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        }
        for (int i = 0; i < items.size(); i++) {
            DownloadObjectModel item = items.get(i);
            item.setDownloadId(downloadId);
            item.setAutherId(autherId);
            item.setUrl(url);
            item.setTitle(title);
            item.setChannel(item.isVideo() ? a : b);
            String name = fileName(format, item, userName, items.size() > 1 ? "_" + (i + 1) : "");
            item.setSaveFilePath(new File(item.getSaveFileRootFolder(), name + "." + item.getFileType()).getPath());
        }
        DownloadModel model = new DownloadModel();
        model.setDownloadId(downloadId);
        model.setUrl(url);
        model.setDisplayUrl(displayUrl);
        model.setIsVideo(isVideo);
        model.setChannel(isVideo ? a : b);
        model.setTitle(title);
        model.setFavCount(favCount);
        model.setPublishTime(publishTime);
        model.setAutherId(autherId);
        model.setDownloadUser(user);
        model.setDownloadItemCount(itemCount);
        model.setDownloadItemCoverCount(itemCoverCount);
        model.setSaveFileRootFolder((String) DownloadLocation.location.activities);
        model.setDownloadItemModels(items);
        return model;
    }

    /**
     * Adds the item for one media file to items: the video or the photo, saved in the download
     * folder under its id. A video also brings its cover photo when covers are to be saved.
     */
    public static void b(List<DownloadObjectModel> items, long favCount, boolean isVideo, String videoUrl,
                         String photoUrl, String id, long takenAt) {
        items.add(f(favCount, isVideo, isVideo ? videoUrl : photoUrl, photoUrl, id, takenAt));
        if (isVideo && PrefsHolder.prefs.getBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", false)) {
            items.add(f(favCount, false, photoUrl, photoUrl, id + "_cover", takenAt));
        }
    }

    private static DownloadObjectModel f(long favCount, boolean isVideo, String link, String displayLink,
                                         String id, long takenAt) {
        String root = (String) DownloadLocation.location.activities;
        DownloadObjectModel item = new DownloadObjectModel();
        item.setDownloadObjectId(id);
        item.setIsVideo(isVideo);
        item.setLink(link);
        item.setDisplayLink(displayLink);
        item.setFavCount(favCount);
        item.setPublishTime(takenAt);
        item.setSaveFileRootFolder(root);
        item.setSaveFilePath(new File(root, id + "." + item.getFileType()).getPath());
        return item;
    }

    /**
     * An item's file name, without its extension, in a FileNameFormat: DEFAULT its id,
     * PHOTO_VIDEO its label and id, USERNAME_DATE the author's username and the publish time (and
     * the item's place, numbered from 1, in a post of several), USERNAME the username and id. With
     * no username the id stands alone.
     */
    private String fileName(String format, DownloadObjectModel item, String userName, String place) {
        String id = item.getDownloadObjectId();
        if (format.equals(FileNameFormat.PHOTO_VIDEO.name())) {
            return (item.isVideo() ? a : b) + "_" + id;
        } else if (userName == null || userName.isEmpty()) {
            return id;
        } else if (format.equals(FileNameFormat.USERNAME_DATE.name())) {
            return userName + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(item.getPublishTime())) + place;
        }
        return format.equals(FileNameFormat.USERNAME.name()) ? userName + "_" + id : id;
    }

    /** Makes the folder, with its parents, if it is missing. */
    public static void d(String path) {
        new File(path).mkdirs();
    }

    /** The number of downloads not yet finished. */
    public static int e() {
        return LitePal.where("isDownloadFinish=?", "0").count(DownloadModel.class);
    }

    /** True when the folder's volume has at least 50 MB free. */
    public static boolean g(File folder) {
        return folder.getUsableSpace() >= 50L * 1024 * 1024;
    }

    /**
     * True when the user is to pick the items before a download: the setting asks to check
     * the content and the post holds more than one item.
     */
    public static boolean h(DownloadModel model) {
        return PrefsHolder.prefs.getBoolean2("IS_CHECK_DOWNLOAD_CONTENT", true)
                && model.getDownloadItemModels().size() > 1;
    }
}

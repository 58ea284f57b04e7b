/*
 * Holds one downloaded media item as a LitePal-backed record that can also travel in a Parcel and
 * act as a multi-type list entry, where getItemType gives 2 for video and 3 for photo. Most
 * members are plain accessors, but setLink also derives fileType from the link. The text helpers
 * build a caption and a hashtag string. getNewTitle looks up the author's DownloadUserModel by
 * autherId and adds a repost line, and getTextTags pulls lowercase hashtags out of that caption.
 * The enqueue methods post results as MediaTask objects through AppResources.ResourceHolder, and
 * the copy entry points submit a DownloadObjectTask to TaskExecutor.instance.
 */
package com.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import parcel.IndexedParcelCreator;

import toast.ToastUtils;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.download.task2.DownloadObjectTask;
import app.download.task2.MediaTask;

import com.google.android.gms.internal.ads.ql;

import app.callback.ResultCallback;

import executor.TaskExecutor;

import app.resources.AppResources;

import java.text.SimpleDateFormat;

import format.DateFormats;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import videodownloader.instagram.videosaver.R;

public class DownloadObjectModel extends LitepalSupportModel implements Parcelable, MultiItemEntity {
    /**
     * These are the values getItemType returns: 2 for video items and 3 for photo items. Both are
     * static but not final, so reassigning either one changes the type reported by every instance.
     */
    public static int VIDEO_TYPE = 2;
    public static int PHOTO_TYPE = 3;
    private String downloadObjectId = "";
    private String link;
    private String displayLink;
    private boolean isVideo;
    private String fileType;
    private String saveFilePath;
    private String saveFileRootFolder;
    private String downloadId;
    private String channel;
    private String autherId;
    private long addTime;
    /**
     * Starts at -1, as fileSize and downloadState do, until a setter or the parcel stores another
     * value.
     */
    private int precent = -1;
    private String url = "";
    private boolean isDownloadFinish = false;
    private String title;
    private String tags;
    private long favCount;
    private long publishTime;
    private long fileSize = -1;
    /**
     * Fields marked ignore are left out of LitePal's table columns, so they are not saved with the
     * record, yet writeToParcel and the Parcel constructor still carry them.
     */
    @Column(ignore = true)
    private boolean isDownloadEd = false;
    @Column(ignore = true)
    private boolean isRemove = false;
    @Column(ignore = true)
    private boolean selected = false;
    @Column(ignore = true)
    private Bitmap thumb;
    @Column(ignore = true)
    private int downloadState = -1;
    @Column(ignore = true)
    private String lengthStr = "";


    public DownloadObjectModel() {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later read. addTime is first set from
     * ql.f() and then overwritten by the parceled value.
     */
    public DownloadObjectModel(Parcel in) {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
        downloadObjectId = in.readString();
        link = in.readString();
        displayLink = in.readString();
        isVideo = in.readByte() != 0;
        fileType = in.readString();
        saveFilePath = in.readString();
        saveFileRootFolder = in.readString();
        downloadId = in.readString();
        channel = in.readString();
        autherId = in.readString();
        addTime = in.readLong();
        precent = in.readInt();
        url = in.readString();
        isDownloadFinish = in.readByte() != 0;
        title = in.readString();
        tags = in.readString();
        favCount = in.readLong();
        publishTime = in.readLong();
        fileSize = in.readLong();
        isRemove = in.readByte() != 0;
        isDownloadEd = in.readByte() != 0;
        // Read with Bitmap's class loader to match writeParcelable in writeToParcel, so a null
        // thumb comes back as null.
        thumb = in.readParcelable(Bitmap.class.getClassLoader());
        selected = in.readByte() != 0;
        downloadState = in.readInt();
        lengthStr = in.readString();
    }

    /**
     * Android uses this static creator to rebuild instances from a Parcel, and DownloadUserModel
     * passes it to createTypedArrayList for its item list.
     */
    public static final Creator<DownloadObjectModel> CREATOR = new IndexedParcelCreator(23);

    public String getLink() {
        return link;
    }

    public String getDisplayLink() {
        return displayLink;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getFileType() {
        return fileType;
    }

    public void setLink(String link) {
        this.link = link;

        String type = "";
        if (!kotlin.reflect.f.i(link)) {
            int index = link.indexOf("?");
            // When there is a query string, only the part before the first "?" is searched, so
            // dots inside parameters are not taken as the extension.
            if (index != -1) {
                String noSuffix = link.substring(0, index);
                int typeIndex = noSuffix.lastIndexOf(".");
                if (typeIndex != -1) {
                    type = noSuffix.substring(typeIndex + 1, noSuffix.length());
                }
            } else {
                int typeIndex = link.lastIndexOf(".");
                if (typeIndex != -1) {
                    type = link.substring(typeIndex + 1, link.length());
                }
            }

        }
        // fileType is reassigned on every call, so a link without an extension clears a type
        // derived from an earlier link.
        fileType = type;
    }

    public void setDisplayLink(String displayLink) {
        this.displayLink = displayLink;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getSaveFileRootFolder() {
        return saveFileRootFolder;
    }

    public void setSaveFileRootFolder(String saveFileRootFolder) {
        this.saveFileRootFolder = saveFileRootFolder;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAutherId() {
        return autherId;
    }

    public void setAutherId(String autherId) {
        this.autherId = autherId;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }


    public int getPrecent() {
        return precent;
    }

    public void setPrecent(int precent) {
        this.precent = precent;
    }

    public void setDownloadFinish(boolean downloadFinish) {
        isDownloadFinish = downloadFinish;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getFavCount() {
        return favCount;
    }

    public void setFavCount(long favCount) {
        this.favCount = favCount;
    }

    /**
     * Returns the stored value times 1000, while setPublishTime stores its argument unchanged.
     * Storing 1700000000 makes this return 1700000000000, so a value read here must not be passed
     * back to the setter.
     */
    public long getPublishTime() {
        return publishTime * 1000;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }


    public boolean isDownloadEd() {
        return this.isDownloadEd;
    }

    public void setDownloadEd(boolean downloadEd) {
        isDownloadEd = downloadEd;
    }

    public String getDownloadObjectId() {
        return downloadObjectId;
    }

    public void setDownloadObjectId(String downloadObjectId) {
        this.downloadObjectId = downloadObjectId;
    }

    /**
     * Two items match when their downloadObjectId strings are equal. A DownloadModel matches when
     * its downloadId equals this item's downloadId. Null or any other type is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof DownloadObjectModel) {
            return this.getDownloadObjectId().equals(((DownloadObjectModel) obj).getDownloadObjectId());
        } else if (obj instanceof DownloadModel) {
            return this.getDownloadId().equals(((DownloadModel) obj).getDownloadId());
        } else {
            return false;
        }
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public int getItemType() {
        if (isVideo) {
            return VIDEO_TYPE;
        } else {
            return PHOTO_TYPE;
        }
    }

    public String getLengthStr() {
        return lengthStr;
    }

    public void setLengthStr(String lengthStr) {
        this.lengthStr = lengthStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout that the Parcel constructor reads. Booleans
     * are written as single bytes, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadObjectId);
        dest.writeString(link);
        dest.writeString(displayLink);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeString(fileType);
        dest.writeString(saveFilePath);
        dest.writeString(saveFileRootFolder);
        dest.writeString(downloadId);
        dest.writeString(channel);
        dest.writeString(autherId);
        dest.writeLong(addTime);
        dest.writeInt(precent);
        dest.writeString(url);
        dest.writeByte((byte) (isDownloadFinish ? 1 : 0));
        dest.writeString(title);
        dest.writeString(tags);
        dest.writeLong(favCount);
        dest.writeLong(publishTime);
        dest.writeLong(fileSize);
        dest.writeByte((byte) (isRemove ? 1 : 0));
        dest.writeByte((byte) (isDownloadEd ? 1 : 0));
        dest.writeParcelable(thumb, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(downloadState);
        dest.writeString(lengthStr);
    }

    // Static forwarders to the instance and lambda helpers below.
    public static void deliverTextTags(ResultCallback callback, String value) {
        deliverTextTagsValue(callback, value);
    }

    /**
     * Submits a DownloadObjectTask for this item in mode 1, the same as copyTitle; the two differ
     * only in the callback passed.
     */
    public void copyAll() {
        getNewTitle(new androidx.media3.extractor.metadata.id3.a_2(17));
    }

    public static void copyTagText(String s) {
        copyTagWithToast(s);
    }

    /**
     * Hands the text to com.bumptech.glide.c_2.c and then shows the copy_success toast.
     * copyAllWithToast does the same, and copyTitleWithToast differs only in showing title_copied.
     */
    private static void copyTagWithToast(String result) {
        com.bumptech.glide.c_2.c(result);
        ToastUtils.show(R.string.copy_success);
    }

    /**
     * Runs enqueueTextTags on the given item, so the database lookup and the tag parsing happen on
     * the calling thread before the result is posted.
     */
    public static void loadTextTags(DownloadObjectModel downloadObjectModel, ResultCallback callback) {
        downloadObjectModel.enqueueTextTags(callback);
    }

    /**
     * Submits a DownloadObjectTask built from this item, the callback and mode 0 to
     * TaskExecutor.instance, then returns at once without calling the callback. Not to be confused
     * with getTextTags(String), which does the parsing.
     */
    private void getTextTags(ResultCallback strConsumer) {
        int poolSize = TaskExecutor.poolSize;
        DownloadObjectTask task = new DownloadObjectTask(this, strConsumer, 0);
        TaskExecutor.instance.execute(task);
    }

    public void copyTag() {
        getTextTags(new androidx.media3.extractor.metadata.id3.a_2(15));
    }

    public void copyTitle() {
        getNewTitle(new androidx.media3.extractor.metadata.id3.a_2(16));
    }

    public static void copyTitleText(String s) {
        copyTitleWithToast(s);
    }

    private String getNewTitle() {
        DownloadUserModel downloadUserModel = LitePal.where("autherId=?", autherId).findFirst(DownloadUserModel.class);
        String title = getTitle();

        String result = title;
        if (downloadUserModel != null) {
            StringBuilder localStringBuilder = new StringBuilder();
            String autherUserName = downloadUserModel.getAutherUserName();
            localStringBuilder.append("#Repost @");
            localStringBuilder.append(autherUserName);
            localStringBuilder.append("\n");
            localStringBuilder.append(title);
            result = localStringBuilder.toString();
        }

        return result;
    }

    private static void copyTitleWithToast(String str) {
        com.bumptech.glide.c_2.c(str);
        ToastUtils.show(R.string.title_copied);
    }

    private static void deliverNewTitleValue(ResultCallback callback, String value) {
        callback.onResult(value);
    }

    public static void deliverNewTitle(ResultCallback callback, String value) {
        deliverNewTitleValue(callback, value);
    }

    /**
     * Computes the title on the current thread, then posts a MediaTask with 3 through
     * AppResources.ResourceHolder instead of calling the callback directly.
     */
    private void enqueueNewTitle(ResultCallback callback) {
        String result = getNewTitle();
        AppResources.ResourceHolder.post(new MediaTask(callback, result, 3));
    }

    public static void loadNewTitle(DownloadObjectModel downloadObjectModel, ResultCallback callback) {
        downloadObjectModel.enqueueNewTitle(callback);
    }

    private static void deliverTextTagsValue(ResultCallback callback, String value) {
        callback.onResult(value);
    }

    private void enqueueTextTags(ResultCallback callback) {
        String result = getTextTags(getNewTitle());
        MediaTask task = new MediaTask(callback, result, 2);
        AppResources.ResourceHolder.post(task);
    }

    /**
     * The mode 1 counterpart of getTextTags(ResultCallback): it submits a DownloadObjectTask for
     * this item and returns without calling the callback.
     */
    private void getNewTitle(ResultCallback callback) {
        int poolSize = TaskExecutor.poolSize;
        DownloadObjectTask task = new DownloadObjectTask(this, callback, 1);
        TaskExecutor.instance.execute(task);
    }

    private static void copyAllWithToast(String text) {
        com.bumptech.glide.c_2.c(text);
        ToastUtils.show(R.string.copy_success);
    }

    public static void copyAllText(String s) {
        copyAllWithToast(s);
    }

    /**
     * A space goes before every "@" and "#" so run-together tags split apart, and newlines become
     * spaces. Each token starting with "#" is stripped of the listed characters and lowercased.
     * Every kept tag is followed by a space, so non-empty output ends in " ". A null title throws
     * inside the try and yields "".
     */
    private String getTextTags(String title) {
        String result = "";
        try {
            String title1 = title.replace("@", " @");
            String title2 = title1.replace("#", " #");
            String title3 = title2.replace("\n", " ");
            String[] arr = title3.split(" ");

            // Empty tokens left by doubled spaces fail the startsWith check. For example, "Hi#A
            // #B!" becomes "Hi #A  #B!" and yields "#a #b ".
            for (String str : arr) {
                if (str.startsWith("#")) {
                    String tag = str;
                    // "#" is not in the character class, so it survives stripping; a token such as
                    // "#!" still adds "# ".
                    result = result + tag.replaceAll("[\\)\\(\\}\\{\\]\\[\\$\\^\\?\\*\\+\\|><）（】.【`~!&=':;,/！￥…—’‘；：”“。，、？\\s\\u2063]", "").toLowerCase() + " ";
                }
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * True only when kotlin.reflect.f.i(title) returns false and the title contains at least one
     * "#".
     */
    public boolean isTitleExistTag() {
        String title = getTitle();
        return !kotlin.reflect.f.i(title) && title.contains("#");
    }

    /**
     * Has the same effect as setIsVideo; both write the isVideo field that getItemType reads.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

}

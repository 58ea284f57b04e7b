/*
 * Stores one downloaded post through LitepalSupportModel and passes it between Android components
 * as a Parcelable. Persisted fields describe the post, its author id and its download counts.
 * Fields marked @Column(ignore = true) are not mapped to columns by LitePal: they hold layout
 * state for an expandable grid of DownloadObjectModel items, namely a row count and the min, max,
 * item and current heights. setDownloadItemModels and resetViewRowCount keep those heights
 * consistent. The copy actions submit a DownloadModelTask to TaskExecutor.instance; fetchNewTitle
 * and fetchTextTags build the text and post a MediaTask through AppResources.ResourceHolder, and
 * the static helpers pass text to c_2.c and show a toast.
 */
package com.android.model;

import app.helper.ResourceHelper;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.download.task2.DownloadModelTask;
import app.download.task2.MediaTask;

import androidx.media3.extractor.metadata.id3.a_2;

import com.android.model.instagram.NodeIGTVModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ProfileIGTVItemModel;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ql;

import toast.ToastUtils;

import app.callback.ResultCallback;

import executor.TaskExecutor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import format.DateFormats;

import app.resources.AppResources;

import org.litepal.annotation.Column;

import videodownloader.instagram.videosaver.R;

public class DownloadModel extends LitepalSupportModel implements Parcelable {

  private String downloadId = "";
  private String title;
  private String url = "";
  private boolean isDownloadFinish;
  private String channel;
  private String displayUrl;
  private String tags;
  private boolean isVideo;
  private String saveFileRootFolder;
  /**
   * The Parcel constructor overwrites this with the value that was written.
   */
  private long addTime = ql.f();
  private long publishTime;
  private String autherId;
  private int downloadFinishCount = 0;
  /**
   * Starts at -1 rather than 0, so a count that was set to zero differs from one never set.
   */
  private long favCount = -1L;
  private int downloadItemCount;
  private int downloadItemCoverCount;

  @Column(ignore = true)
  private boolean isRemove = false;
  @Column(ignore = true)
  private boolean selected;

  // 展开项数据
  @Column(ignore = true)
  private int viewRowCount = c_2.l();
  /**
   * Declared after viewRowCount so that the divisor is already set; moved above it, viewRowCount
   * would still be 0 here and the division would throw. The divisions are integer and run left to
   * right. For example, with a width of 1080, dpToPx(36.0) = 108, dpToPx(3.0) = 9 and 3 rows:
   * (1080 - 108 - 27) / 3 = 315, then 315 * 12 / 11 = 343.
   */
  @Column(ignore = true)
  private int minHeight = (AppResources.ResourceHolder.getScreenWidth() - ResourceHelper.dpToPx(36.0) - (ResourceHelper.dpToPx(3.0)) * viewRowCount) / viewRowCount * 12 / 11;
  @Column(ignore = true)
  private int maxHeight;
  /**
   * Depends on minHeight being initialised first; with the numbers above and dpToPx(4.0) = 12,
   * this gives 331.
   */
  @Column(ignore = true)
  private int itemHeight = minHeight - ResourceHelper.dpToPx(4.0);
  /**
   * Uses the same formula as minHeight, so a new model starts collapsed.
   */
  @Column(ignore = true)
  private int currentHeight = (AppResources.ResourceHolder.getScreenWidth() - ResourceHelper.dpToPx(36.0) - (ResourceHelper.dpToPx(3.0)) * viewRowCount) / viewRowCount * 12 / 11;
  @Column(ignore = true)
  private DownloadUserModel downloadUser;
  @Column(ignore = true)
  private int downloadingCount = -1;
  @Column(ignore = true)
  private List<DownloadObjectModel> downloadItemModels;
  @Column(ignore = true)
  private String coverUrl;

  /**
   * Routes through setDownloadItemModels so the heights are recomputed. With one item there is one
   * line, so maxHeight equals minHeight and currentHeight ends at minHeight.
   */
  public void addDownloadItemAndReset(
      final DownloadObjectModel downloadItemModel) {
    ArrayList<DownloadObjectModel> itemModels = new ArrayList<DownloadObjectModel>();
    itemModels.add(downloadItemModel);
    setDownloadItemModels(itemModels);
  }

  /**
   * copyAll and copyTitle both go through the task-based getNewTitle, and copyTag through
   * getTextTags; the three differ only in the a_2 value given as the callback.
   */
  public void copyAll() {
    getNewTitle(new a_2(12));
  }

  public void copyTag() {
    getTextTags(new a_2(13));
  }

  public void copyTitle() {
    getNewTitle(new a_2(14));
  }

  /**
   * Matches DownloadModel and DownloadObjectModel by downloadId, and the post and IGTV types by
   * comparing url with their link field, as AddDownloadLinkModel does. getDownloadId() must not be
   * null, or the first two branches throw.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof DownloadModel) {
      final DownloadModel downloadModel = (DownloadModel) obj;
      return getDownloadId().equals(downloadModel.getDownloadId());
    }
    if (obj instanceof DownloadObjectModel) {
      final DownloadObjectModel downloadModel = (DownloadObjectModel) obj;
      return getDownloadId().equals(downloadModel.getDownloadId());
    }

    if (obj instanceof NodePostModel) {
      NodePostModel nodeModel = (NodePostModel) obj;
      NodePostModel.NodeBean node = nodeModel.getNode();
      if (node != null) {
        String sourceLink = node.getSourceLink();
        String url = getUrl();
        if (!f.i(url) && !f.i(sourceLink)) {
          return (sourceLink.equals(url));
        }
      }
    }

    if (obj instanceof NodeIGTVModel) {
      NodeIGTVModel nodeIGTVModel = (NodeIGTVModel) obj;
      NodeIGTVModel.NodeBean node = nodeIGTVModel.getNode();
      if (node != null) {
        String link = node.getLink();
        String linkSame = getUrl();
        if (!f.i(linkSame) && !f.i(link)) {
          return (link.equals(linkSame));
        }
      }
    }

    if (obj instanceof V2_ProfileIGTVItemModel) {
      V2_ProfileIGTVItemModel nodeIGTVModel = (V2_ProfileIGTVItemModel) obj;
      String link = nodeIGTVModel.getLink();
      String linkSame = getUrl();
      if (!f.i(linkSame) && !f.i(link)) {
        return (link.equals(linkSame));
      }
    }

    if (obj instanceof V2_ItemPostModel) {
      V2_ItemPostModel nodeIGTVModel = (V2_ItemPostModel) obj;
      String link = nodeIGTVModel.getSourceLink();
      String linkSame = getUrl();
      if (!f.i(linkSame) && !f.i(link)) {
        return (link.equals(linkSame));
      }
    }

    return false;
  }

  public long getAddTime() {
    return addTime;
  }

  public String getAutherId() {
    return autherId;
  }

  public String getChannel() {
    return channel;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public int getCurrentHeight() {
    return currentHeight;
  }

  public String getDisplayUrl() {
    return displayUrl;
  }

  public int getDownloadFinishCount() {
    return downloadFinishCount;
  }

  public String getDownloadId() {
    return downloadId;
  }

  public int getDownloadItemCount() {
    return downloadItemCount;
  }

  public int getDownloadItemCoverCount() {
    return downloadItemCoverCount;
  }

  public List<DownloadObjectModel> getDownloadItemModels() {
    return downloadItemModels;
  }

  public DownloadUserModel getDownloadUser() {
    return downloadUser;
  }

  public int getDownloadingCount() {
    return downloadingCount;
  }

  public long getFavCount() {
    return favCount;
  }

  public int getItemHeight() {
    return itemHeight;
  }

  public int getMaxHeight() {
    return maxHeight;
  }

  public int getMinHeight() {
    return minHeight;
  }

  /**
   * Returns 1000 times the stored value, so 1600000000 comes back as 1600000000000. setPublishTime
   * and the parcel both keep the raw stored value, so a parcel round trip does not multiply twice.
   */
  public long getPublishTime() {
    return publishTime * 1000L;
  }

  public String getSaveFileRootFolder() {
    return saveFileRootFolder;
  }

  public String getTags() {
    return tags;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public int getViewRowCount() {
    return viewRowCount;
  }

  public boolean isDownloadFinish() {
    return isDownloadFinish;
  }

  public boolean isRemove() {
    return isRemove;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * False when the title fails the f.i check, even if it would contain '#'.
   */
  public boolean isTitleExistTag() {
    final String title = getTitle();
    if (!f.i(title)) {
      return title.contains("#");
    } else {
      return false;
    }
  }

  public boolean isVideo() {
    return isVideo;
  }

  /**
   * Recomputes the row count and the heights from c_2.l(), and collapses currentHeight back to the
   * minimum. maxHeight still reflects the old row count until setDownloadItemModels runs again.
   */
  public void resetViewRowCount() {
    viewRowCount = c_2.l();
    minHeight = (AppResources.ResourceHolder.getScreenWidth() - ResourceHelper.dpToPx(36.0) - (ResourceHelper.dpToPx(3.0)) * viewRowCount) / viewRowCount * 12 / 11;
    itemHeight = minHeight - ResourceHelper.dpToPx(4.0);
    currentHeight = (AppResources.ResourceHolder.getScreenWidth() - ResourceHelper.dpToPx(36.0) - (ResourceHelper.dpToPx(3.0)) * viewRowCount) / viewRowCount * 12 / 11;
  }

  public void setAddTime(long addTime) {
    this.addTime = addTime;
  }

  public void setAutherId(String autherId) {
    this.autherId = autherId;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public void setCurrentHeight(int currentHeight) {
    this.currentHeight = currentHeight;
  }

  public void setDisplayUrl(String displayUrl) {
    this.displayUrl = displayUrl;
  }

  public void setDownloadFinish(boolean downloadFinish) {
    isDownloadFinish = downloadFinish;
  }

  public void setDownloadFinishCount(int downloadFinishCount) {
    this.downloadFinishCount = downloadFinishCount;
  }

  public void setDownloadId(String downloadId) {
    this.downloadId = downloadId;
  }

  public void setDownloadItemCount(int downloadItemCount) {
    this.downloadItemCount = downloadItemCount;
  }

  public void setDownloadItemCoverCount(int downloadItemCoverCount) {
    this.downloadItemCoverCount = downloadItemCoverCount;
  }

  /**
   * The list must not be null, since size() is called on it. The line count is the item count
   * divided by the row count, rounded up. For example, 7 items in 3 rows gives 7 % 3 = 1, so 3
   * lines, and with minHeight 343 maxHeight becomes 1029. After the clamps below, currentHeight is
   * always either minHeight or maxHeight.
   */
  public void setDownloadItemModels(final List<DownloadObjectModel> downloadItemModels) {
    this.downloadItemModels = downloadItemModels;
    int size = downloadItemModels.size();
    int mod = size % viewRowCount;
    int maxLineCount;
    if (mod == 0) {
      maxLineCount = size / viewRowCount;
    } else {
      maxLineCount = size / viewRowCount + 1;
    }
    maxHeight = (minHeight) * (maxLineCount);
    // A height between collapsed and expanded snaps to fully expanded.
    if ((currentHeight) > (minHeight)
        && (currentHeight) < (maxHeight)) {
      currentHeight = maxHeight;
    }
    if (currentHeight >= maxHeight) {
      currentHeight = maxHeight;
    }
    // Runs last, so currentHeight never ends below minHeight. This matters for an empty list,
    // where maxHeight is 0: the previous check first sets currentHeight to 0, and this one
    // restores minHeight.
    if (currentHeight <= minHeight) {
      currentHeight = minHeight;
    }
  }

  public void setDownloadUser(DownloadUserModel downloadUser) {
    this.downloadUser = downloadUser;
  }

  public void setDownloadingCount(int downloadingCount) {
    this.downloadingCount = downloadingCount;
  }

  public void setFavCount(long favCount) {
    this.favCount = favCount;
  }

  public void setIsVideo(boolean isVideo) {
    this.isVideo = isVideo;
  }

  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }

  public void setMinHeight(int minHeight) {
    this.minHeight = minHeight;
  }

  public void setPublishTime(long publishTime) {
    this.publishTime = publishTime;
  }

  public void setRemove(boolean remove) {
    isRemove = remove;
  }

  public void setSaveFileRootFolder(String saveFileRootFolder) {
    this.saveFileRootFolder = saveFileRootFolder;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVideo(boolean video) {
    isVideo = video;
  }

  public DownloadModel() {
    // reading the field initializes DateFormats
    SimpleDateFormat dateFormat = DateFormats.dateFormat;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the Parcel constructor field for field; adding a field means adding
   * it in the same spot in both. Booleans travel as single bytes, and downloadUser must itself be
   * Parcelable.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(downloadId);
    dest.writeString(title);
    dest.writeString(url);
    dest.writeByte((byte) (isDownloadFinish ? 1 : 0));
    dest.writeString(channel);
    dest.writeString(displayUrl);
    dest.writeString(tags);
    dest.writeByte((byte) (isVideo ? 1 : 0));
    dest.writeString(saveFileRootFolder);
    dest.writeLong(addTime);
    dest.writeLong(publishTime);
    dest.writeString(autherId);
    dest.writeInt(downloadFinishCount);
    dest.writeInt(downloadItemCount);
    dest.writeLong(favCount);
    dest.writeInt(downloadItemCoverCount);
    dest.writeByte((byte) (isRemove ? 1 : 0));
    dest.writeInt(viewRowCount);
    dest.writeInt(minHeight);
    dest.writeInt(maxHeight);
    dest.writeInt(itemHeight);
    dest.writeInt(currentHeight);
    dest.writeParcelable(downloadUser, flags);
    dest.writeByte((byte) (selected ? 1 : 0));
    dest.writeInt(downloadingCount);
    dest.writeTypedList(downloadItemModels);
    dest.writeString(coverUrl);
  }

  /**
   * Field initialisers, including the height formulas that call c_2.l(), run before this body; the
   * reads below then replace those values with the parcelled ones.
   */
  public DownloadModel(final Parcel in) {
    // reading the field initializes DateFormats
    SimpleDateFormat dateFormat = DateFormats.dateFormat;
    downloadId = in.readString();
    title = in.readString();
    url = in.readString();
    isDownloadFinish = in.readByte() != 0;
    channel = in.readString();
    displayUrl = in.readString();
    tags = in.readString();
    isVideo = in.readByte() != 0;
    saveFileRootFolder = in.readString();
    addTime = in.readLong();
    publishTime = in.readLong();
    autherId = in.readString();
    downloadFinishCount = in.readInt();
    downloadItemCount = in.readInt();
    favCount = in.readLong();
    downloadItemCoverCount = in.readInt();
    isRemove = in.readByte() != 0;
    viewRowCount = in.readInt();
    minHeight = in.readInt();
    maxHeight = in.readInt();
    itemHeight = in.readInt();
    currentHeight = in.readInt();
    downloadUser = in.readParcelable(DownloadUserModel.class.getClassLoader());
    selected = in.readByte() != 0;
    downloadingCount = in.readInt();
    downloadItemModels = in.createTypedArrayList(DownloadObjectModel.CREATOR);
    coverUrl = in.readString();
  }

  /**
   * Android looks up this static CREATOR field by name when it rebuilds a DownloadModel from a
   * Parcel.
   */
  public static final Creator<DownloadModel> CREATOR = new IndexedParcelCreator(22);

  // entry points used by the task and callback classes
  public static void callFetchNewTitle(DownloadModel downloadModel, ResultCallback callback) {
    downloadModel.fetchNewTitle(callback);
  }

  public static void callPassTextTags(ResultCallback callback, String newTitle) {
    passTextTags(callback, newTitle);
  }

  public static void callCopyAll(String newTitle) {
    copyAllAndNotify(newTitle);
  }

  public static void callFetchTextTags(DownloadModel downloadModel, ResultCallback callback) {
    downloadModel.fetchTextTags(callback);
  }

  /**
   * Inserts a space before every '@' and '#' and turns newlines into spaces. It then splits on
   * single spaces and keeps tokens that start with '#', stripped of the listed punctuation and
   * whitespace and lowercased. For example, "Hi #Cat!\n#dog" becomes "#cat #dog " with a trailing
   * space. Empty tokens from doubled spaces are skipped, and any exception, such as a null title,
   * yields "".
   */
  private String getTextTags(String newTitle) {
    try {
      newTitle = newTitle.replace("@", " @").replace("#", " #").replace("\n", " ");
      String textTag = "";
      final String[] split = newTitle.split(" ");
      for (String currentTitle : split) {
        if (currentTitle.startsWith("#")) {
          currentTitle = currentTitle.replaceAll("[\\)\\(\\}\\{\\]\\[\\$\\^\\?\\*\\+\\|><）（】.【`~!&=':;,/！￥…—’‘；：”“。，、？\\s\\u2063]", "").toLowerCase();
          textTag = textTag + currentTitle + " ";
        }
      }
      return textTag;
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Builds the repost text and posts a MediaTask carrying the callback, the text and 0.
   */
  private void fetchNewTitle(ResultCallback callback) {
    final String newTitle = getNewTitle();
    AppResources.ResourceHolder.post(new MediaTask(callback, newTitle, 0));
  }

  /**
   * Same as fetchNewTitle, but the text is reduced to hashtags by getTextTags and the MediaTask
   * gets 1.
   */
  private void fetchTextTags(ResultCallback callback) {
    final String tag = getTextTags(getNewTitle());
    AppResources.ResourceHolder.post(new MediaTask(callback, tag, 1));
  }

  /**
   * Submits the work to TaskExecutor.instance as a DownloadModelTask built with this model, the
   * callback and 1, instead of computing the title here.
   */
  private void getNewTitle(ResultCallback callback) {
    // reading the field initializes ExecutorConfig
    int state = TaskExecutor.poolSize;
    TaskExecutor.instance.execute(new DownloadModelTask(this, callback, 1));
  }

  private String getNewTitle() {
    String newTitle = "";
    DownloadUserModel downloadUser = getDownloadUser();
    String title = getTitle();
    if (downloadUser != null) {
      newTitle = "#Repost @" + downloadUser.getAutherUserName() + "\n" + title;
    } else {
      newTitle = title;
    }
    return newTitle;
  }

  /**
   * Used by copyTag; it differs from the task-based getNewTitle only in passing 0 to
   * DownloadModelTask.
   */
  private void getTextTags(ResultCallback callback) {
    // reading the field initializes ExecutorConfig
    int state = TaskExecutor.poolSize;
    TaskExecutor.instance.execute(new DownloadModelTask(this, callback, 0));
  }

  /**
   * Passes the text to c_2.c, then shows R.string.copy_success.
   */
  private static void copyAllAndNotify(String text) {
    c_2.c(text);
    ToastUtils.show(R.string.copy_success);
  }

  /**
   * Behaves the same as copyAllAndNotify.
   */
  private static void copyTagAndNotify(String text) {
    c_2.c(text);
    ToastUtils.show(R.string.copy_success);
  }

  /**
   * Differs from the other two helpers only in showing R.string.title_copied.
   */
  private static void copyTitleAndNotify(String text) {
    c_2.c(text);
    ToastUtils.show(R.string.title_copied);
  }

  public static void callPassNewTitle(ResultCallback callback, String text) {
    passNewTitle(callback, text);
  }

  public static void callCopyTitle(String text) {
    copyTitleAndNotify(text);
  }

  public static void callCopyTag(String text) {
    copyTagAndNotify(text);
  }

  /**
   * The callback must not be null; the text is forwarded unchanged.
   */
  private static void passNewTitle(ResultCallback callback, String text) {
    callback.onResult(text);
  }

  private static void passTextTags(ResultCallback callback, String text) {
    callback.onResult(text);
  }
}

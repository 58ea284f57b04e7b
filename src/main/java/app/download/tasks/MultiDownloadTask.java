/*
 * Runs one of many jobs picked by kind, with owner and payload cast to types that depend on that
 * kind. Kinds 2, 4, 6 and 8 build a download model from highlight or story data and sort its
 * items. They then post the next odd kind (3, 5, 7 or 9), which hands the model to the owner's
 * store, or they post a TaskRunner when no model came out. Kinds 0 and 1 delete under the
 * controller lock, and kinds 10, 11, 14 and 15 gather data and post a follow-up task. Kinds 12, 13
 * and 16 and the default act at once.
 */
package app.download.tasks;

import app.channel.PrefsHolder;
import app.dialog.ActionRunnable;
import app.dialog.DialogActionClickListener;
import app.dialog.DialogButtonClickListener;
import app.dialog2.TipsDialog;
import app.download.FeedUpdateTask;
import app.download.task.MainThreadTask;
import app.overlay.TaskRunner;
import app.profile.callbacks.HighlightsCallback;
import app.profile.callbacks.HighlightsFitCallback;
import app.profile.callbacks.PublicHighlightsCallback;
import app.profile.callbacks.StoriesCallback;
import app.profile.callbacks.TimestampExtractor;
import app.task.DownloadDispatcher;
import app.util.CommonHelper;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.FavoriteTagModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemUserModel;
import com.android.model.instagram.v2.V2_SavedModel;
import com.android.model.instagram.v3.V3_HighlightsModel;
import com.android.model.instagram.v3.V3_HighlightsNodeModel;
import com.android.model.instagram.v3.V3_StoriesModel;
import com.vallavik.core.common.httprequest.FlaggedCallbackNotifier;
import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import androidx.fragment.app.FragmentActivity;
import callback.BooleanConsumer;
import app.resources.AppResources;
import download.ConfigHolder;
import download.DownloadManager;
import app.helper.ResourceHelper;
import message.MessageType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import android.content.Intent;
import android.net.Uri;

import videodownloader.instagram.videosaver.NewsActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.conver.InstagramDownloadHelper;

// Dispatches on kind; background cases post their result back to the main thread.
public final class MultiDownloadTask implements Runnable {
    /**
     * Selects the case in run; values 0 to 16 have their own case and every other value falls to
     * the batch-download default.
     */
    public final int kind;
    /**
     * Typed Object because each kind casts it differently: a DownloadController, a callback
     * holder, an activity, a DownloadManager, a list of items or a tag id string.
     */
    public final Object owner;
    /**
     * Also cast per kind: a model to delete, highlight or story data, a HashMap of highlight
     * nodes, a path or File, a BooleanConsumer, an activity or a list of downloads.
     */
    public final Object payload;
    /**
     * Its meaning depends on kind. It is passed to the delete calls in 0 and 1 and carried along
     * to the result in 2 to 11 and 15. It chooses between two branches in 12 and 13, picks the tag
     * prefix in 14, and is inverted in 16 and the default.
     */
    public final boolean flag;

    public MultiDownloadTask(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DownloadController owner = (DownloadController) this.owner;
                DownloadObjectModel payload = (DownloadObjectModel) this.payload;
                boolean flag = this.flag;
                // The controller lock serialises this delete with the other deletion tasks that
                // lock the same object; the result is posted while the lock is still held, even
                // after a failed delete.
                synchronized (owner.lock) {
                    try {
                        DownloadController.deleteDownloadObject(payload, flag);
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    // Kind 0 reports through ActionRunnable kind 2 and kind 1 through
                    // ActionRunnable kind 1; each passes the model it tried to delete.
                    AppResources.ResourceHolder.post(new ActionRunnable(owner,payload,2));

                }
            }
            return;
            case 1: {
                DownloadController owner = (DownloadController) this.owner;
                DownloadModel payload = (DownloadModel) this.payload;
                boolean flag = this.flag;
                synchronized (owner.lock) {
                    try {
                        DownloadController.deleteDownload(payload, flag);
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    AppResources.ResourceHolder.post(new ActionRunnable(owner,payload,1));

                }
            }
            return;
            case 2: {
                HighlightsCallback d = (HighlightsCallback) owner;
                // Only the first edge's node is read, so the edges list must hold at least one
                // entry.
                DownloadModel download = InstagramDownloadHelper.createHighlightsDownload(((V3_HighlightsModel) payload).getEdges().get(0).getNode());
                if (download != null) {
                    List<DownloadObjectModel> list = download.getDownloadItemModels();
                    // Items are ordered by the long key TimestampExtractor(0) yields, smallest
                    // first, before the model is handed on; Collections.sort keeps equal keys in
                    // their original order.
                    Collections.sort(list, Comparator.comparingLong(new TimestampExtractor(0)));
                    download.setDownloadItemModels(list);
                    // Kind 3 delivers the sorted model; when the helper returned null, TaskRunner
                    // kind 5 is posted instead.
                    AppResources.ResourceHolder.post(new MultiDownloadTask(3, d, download, flag));
                } else {
                    AppResources.ResourceHolder.post(new TaskRunner(5, d));
                }
            }
            return;
            // Second half of kind 2: passes the model and flag to onModelLoaded on the owner's
            // download store.
            case 3: {
                ((HighlightsCallback) owner).owner.downloadStore.onModelLoaded((DownloadModel) payload, flag);
            }
            return;
            case 4: {
                HighlightsFitCallback f = (HighlightsFitCallback) owner;
                // Same steps as kind 2 but for HighlightsFitCallback, with kind 5 for the result
                // and TaskRunner kind 6 for a null model.
                DownloadModel download = InstagramDownloadHelper.createHighlightsDownload(((V3_HighlightsModel) payload).getEdges().get(0).getNode());
                if (download != null) {
                    List<DownloadObjectModel> list = download.getDownloadItemModels();
                    Collections.sort(list, Comparator.comparingLong(new TimestampExtractor(0)));
                    download.setDownloadItemModels(list);
                    AppResources.ResourceHolder.post(new MultiDownloadTask(5, f, download, flag));
                } else {
                    AppResources.ResourceHolder.post(new TaskRunner(6, f));
                }
            }
            return;
            case 5: {
                ((HighlightsFitCallback) owner).owner.downloadStore.onModelLoaded((DownloadModel) payload, flag);
            }
            return;
            case 6: {
                PublicHighlightsCallback h = (PublicHighlightsCallback) owner;
                // The map's values are copied into a list and the first is taken; that node
                // follows HashMap iteration order, so with more than one entry the choice is not
                // fixed by insertion order.
                DownloadModel download = InstagramDownloadHelper.createHighlightsDownload((V3_HighlightsNodeModel) new ArrayList<>(((HashMap) payload).values()).get(0));
                if (download != null) {
                    List<DownloadObjectModel> list = download.getDownloadItemModels();
                    Collections.sort(list, Comparator.comparingLong(new TimestampExtractor(0)));
                    download.setDownloadItemModels(list);
                    AppResources.ResourceHolder.post(new MultiDownloadTask(7, h, download, flag));
                } else {
                    AppResources.ResourceHolder.post(new TaskRunner(7, h));
                }
            }
            return;
            case 7: {
                ((PublicHighlightsCallback) owner).owner.downloadStore.onModelLoaded((DownloadModel) payload, flag);
            }
            return;
            case 8: {
                V3_StoriesModel V3_StoriesModel = (V3_StoriesModel) payload;
                StoriesCallback storiesCallBack = (StoriesCallback) owner;
                DownloadModel downloadModel = null;
                try {
                    // Only the first reel is read, and its first item supplies the link, the key,
                    // the cover photo, the video flag and the time stamp of the whole model.
                    V3_StoriesModel.ReelsMediaDTO reelsMediaDTO = V3_StoriesModel.getReelsMedia().get(0);
                    V2_ItemUserModel userDTO = reelsMediaDTO.getUser();
                    List<V2_ItemPostModel> itemDTOS = reelsMediaDTO.getItems();
                    V2_ItemPostModel video_versionsDTOS = itemDTOS.get(0);
                    String s = "https://www.instagram.com/stories/" + userDTO.getUsername() + "/" + video_versionsDTOS.getPk();
                    // For example, pk 123 gives the key STORIES_123; the link joins the stories
                    // path, the username and the same pk.
                    String s2 = "STORIES_" + video_versionsDTOS.getPk();

                    int mediaCount = 0;
                    int videoCount = 0;
                    DownloadUserModel userModel = null;
                    List<DownloadObjectModel> objectModels = new ArrayList();

                    if (itemDTOS.size() == 0) {
                        mediaCount = 1;
                        videoCount = video_versionsDTOS.isVideo() ? 2 : 1;
                        DownloadLabelsConfig.labels.b(objectModels, -1, video_versionsDTOS.isVideo(), video_versionsDTOS.getVideoUrl(), video_versionsDTOS.getPhotoUrl(), video_versionsDTOS.getPk(), video_versionsDTOS.getTakenAt());
                    } else {
                        mediaCount = itemDTOS.size();
                        videoCount = itemDTOS.size();
                        // Every item, video or not, becomes a DownloadObjectModel in objectModels
                        // through DownloadLabelsConfig.labels.b with index -1.
                        for (V2_ItemPostModel itemModel : itemDTOS) {
                            if (itemModel.isVideo()) videoCount++;
                            DownloadLabelsConfig.labels.b(objectModels, -1, itemModel.isVideo(), itemModel.getVideoUrl(), itemModel.getPhotoUrl(), itemModel.getPk(), itemModel.getTakenAt());
                        }
                    }

                    userModel = reelsMediaDTO.getCoverDownloadUser();
                    // Without a cover user no model is built, which sends this case to TaskRunner
                    // kind 8.
                    if (userModel != null) {
                        downloadModel = DownloadLabelsConfig.labels.a(-1, s, video_versionsDTOS.getPhotoUrl(), video_versionsDTOS.isVideo(), s2, "", objectModels, userModel, mediaCount, videoCount, video_versionsDTOS.getTakenAt());
                    }
                } catch (Exception e) {
                    // Any exception while reading the reel, including an empty reel or item list,
                    // is printed and leaves downloadModel null, so TaskRunner kind 8 is posted.
                    e.printStackTrace();
                }
                if (downloadModel != null) {
                    List<DownloadObjectModel> list = downloadModel.getDownloadItemModels();
                    Collections.sort(list, Comparator.comparingLong(new TimestampExtractor(0)));
                    downloadModel.setDownloadItemModels(list);
                    AppResources.ResourceHolder.post(new MultiDownloadTask(9, storiesCallBack, downloadModel, flag));
                } else {
                    AppResources.ResourceHolder.post(new TaskRunner(8, storiesCallBack));
                }
            }
            return;
            // Second half of kind 8: hands the model to the owner's taggedStore rather than a
            // download store.
            case 9: {
                ((StoriesCallback) owner).owner.taggedStore.onLoaded((DownloadModel) payload, flag);
            }
            return;

            case 10: {

                NewsActivity newsActivity = (NewsActivity) owner;
                ArrayList<DownloadModel> downloadModels = new ArrayList<>();
                // Walks the edges of the feed the activity already holds; null edges and edges for
                // which createItemPostDownload returns null are skipped.
                for (V2_ItemPostModel edges2 : newsActivity.feedModel.getData().getXdtApiV1FeedTimelineConnection().getEdges()) {
                    if (edges2 != null) {
                        DownloadModel download = InstagramDownloadHelper.createItemPostDownload(edges2.getSourceLink(), edges2);
                        if (download != null) {
                            downloadModels.add(download);
                        }
                    }
                }

                V2_FeedStoryTagModel TagModel = newsActivity.feedModel.getFeedStoryTagModel();
                // The payload string, the collected models, the flag and the feed's story tag
                // model go together to FeedUpdateTask.
                AppResources.ResourceHolder.post(new FeedUpdateTask(newsActivity, (String) payload, downloadModels, flag, TagModel));


            }
            return;
            case 11: {

                SlidMenu_MySavedActivity savedActivity = (SlidMenu_MySavedActivity) owner;
                List<V2_SavedModel.ItemsDTO> itemsDTOS = savedActivity.savedModel.getItems();
                List<V2_ItemPostModel> itemModels = new ArrayList<>();
                for (V2_SavedModel.ItemsDTO itemsDTOApiSavedModel : itemsDTOS) {
                    // While the presenter is in selection mode with everything selected, each
                    // item's media is marked selected before being collected.
                    if (savedActivity.getPresenter().isInSelectionMode()) {
                        if (savedActivity.getPresenter().isAllSelected()) {
                            if (itemsDTOApiSavedModel != null) {
                                V2_ItemPostModel gdm = itemsDTOApiSavedModel.getMedia();
                                if (gdm != null) {
                                    gdm.setSelected(savedActivity.getPresenter().isAllSelected());
                                }
                            }
                        }
                    }

                    // Null items or null media are left out, so itemModels can be shorter than the
                    // saved item list.
                    if (itemsDTOApiSavedModel != null) {
                        V2_ItemPostModel gdm = itemsDTOApiSavedModel.getMedia();
                        if (gdm != null) {
                            itemModels.add(gdm);
                        }
                    }
                }
                // MainThreadTask kind 2 receives the activity, the payload string, the media list
                // and the flag.
                AppResources.ResourceHolder.post(new MainThreadTask(2, savedActivity, (String) payload, itemModels, flag));

            }
            return;
            case 12: {

                FilePickerActivity FilePickerActivity = (FilePickerActivity) owner;
                // Nothing happens if CommonHelper.isActivityAlive reports the picker as no longer
                // alive.
                if (CommonHelper.isActivityAlive(FilePickerActivity)) {

                    // True opens the chosen directory inside the picker: it becomes the current
                    // path, is added to the navigation adapter and gets its own directory
                    // fragment.
                    if (flag) {
                        File file = (File) payload;
                        FilePickerActivity.currentPath = file.getPath();
                        FilePickerActivity.navigationAdapter.addData(new File(FilePickerActivity.currentPath));
                        FilePickerActivity.addDirectoryFragment(FilePickerActivity.currentPath);
                    } else {

                        // False returns the chosen file's path to the caller under the
                        // SNED_PICKER_RESULT_FILE_PATH extra with result code -1, which is
                        // Activity.RESULT_OK, and closes the picker.
                        String path = ((File) payload).getPath();
                        Intent data = new Intent();
                        data.putExtra("SNED_PICKER_RESULT_FILE_PATH", path);
                        FilePickerActivity.setResult(-1, data);
                        FilePickerActivity.finish();
                    }
                }
            }
            return;

            case 13: {

                FilePickerActivity FilePickerActivity = (FilePickerActivity) owner;
                if (CommonHelper.isActivityAlive(FilePickerActivity)) {

                    // True returns the payload string as the picked path the same way kind 12
                    // does; false keeps the picker open and shows the save-folder tips dialog.
                    if (flag) {
                        Intent data = new Intent();
                        data.putExtra("SNED_PICKER_RESULT_FILE_PATH", (String) payload);
                        FilePickerActivity.setResult(-1, data);
                        FilePickerActivity.finish();
                    } else {
                        if (CommonHelper.isActivityAlive(FilePickerActivity)) {
                            TipsDialog dialog = new TipsDialog(FilePickerActivity);
                            dialog.setTitle(R.string.tips);
                            dialog.setHtmlResource(R.string.save_folder_tips);
                            dialog.setOkButton(android.R.string.ok, new DialogButtonClickListener(dialog, 16));
                            dialog.show();
                        }
                    }
                }
            }
            return;

            case 14: {
                // The stored tagId carries a prefix chosen by flag: for tag id "cats", true looks
                // up "s_cats" and false looks up "__cats". Only the first match is read.
                FavoriteTagModel FavoriteTagModel = LitePal.where("tagId=?", (flag ? "s_" : "__") + (String) owner).findFirst(FavoriteTagModel.class);
                // The consumer is told through FlaggedCallbackNotifier kind 4 whether such a row
                // exists.
                AppResources.ResourceHolder.post(new FlaggedCallbackNotifier((BooleanConsumer) payload, FavoriteTagModel == null ? false : true, 4));

            }
            return;
            case 15: {

                ArrayList uriList = new ArrayList<>();
                List<DownloadObjectModel> objList=(List<DownloadObjectModel>) owner;
                // A null or empty list skips the loop, so an empty Uri list is posted along with
                // it.
                if (objList != null && objList.size() > 0) {
                    for ( DownloadObjectModel obj : objList) {
                        Uri uri = com.bumptech.glide.c_2.h(obj.getSaveFilePath());
                        // Items for which com.bumptech.glide.c_2.h returns null get no entry, so
                        // uriList may be shorter than objList and its positions need not line up.
                        if (uri != null) {
                            uriList.add(uri);
                        }
                    }

                }
                // MainThreadTask kind 6 gets the activity from payload, the original item list,
                // the Uri list and the flag.
                AppResources.ResourceHolder.post(new MainThreadTask(6, (FragmentActivity) payload, objList, uriList, flag));

            }
            return;

            case 16: {

                // The flag is inverted before being passed as the third argument; the second
                // argument is always false here.
                boolean isSelected = !flag;
                ((DownloadManager) owner).singleListener.startDownloadWithDialog((DownloadModel) payload, false, isSelected);

            }
            return;
            default: {
                DownloadManager owner = (DownloadManager) this.owner;

                ArrayList<DownloadModel> paramList = (ArrayList<DownloadModel>) payload;
                paramList.size();
                // Same inversion as kind 16: flag true starts the batch with isSelected false.
                boolean isSelected = !flag;
                DownloadDispatcher downloader = owner.listListener;
                downloader.getClass();
                ConfigHolder.instance.refreshRunningState();

                // When com.bumptech.glide.e_2.o() returns false the batch starts at once; when it
                // returns true, the IS_USE_MOBILE_DATA preference, true if unset, decides.
                if (com.bumptech.glide.e_2.o()) {
                    boolean isData = PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true);
                    if (!isData) {
                        try {

                            ResourceHelper resourceHelper = AppResources.ResourceHolder;
                            // The dialog needs a live activity, taken from the top of the stack;
                            // if none is alive, no dialog appears and no download starts from this
                            // call.
                            final FragmentActivity currentActivity = ResourceHelper.getTopActivity();
                            if (CommonHelper.isActivityAlive(currentActivity)) {
                                TipsDialog dialog = new TipsDialog(currentActivity);
                                dialog.setTitle(R.string.reminder);
                                dialog.setHtmlContent(resourceHelper.getString(R.string.mobile_data_download_tips2), MessageType.INTERNAL);
                                // Continue hands the downloader, the list and isSelected to
                                // DialogActionClickListener kind 0, while cancel uses
                                // DialogButtonClickListener kind 2 on the same dialog.
                                dialog.setOkButton(R.string.continue_download, new DialogActionClickListener(downloader, paramList, isSelected, dialog, 0));
                                dialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(dialog, 2));
                                dialog.show();
                            }
                        } catch (Exception e2) {
                            // A failure while building or showing the dialog is printed and the
                            // batch is not started.
                            e2.printStackTrace();
                        }
                    } else {
                        DownloadDispatcher.batchDownload(paramList, isSelected);
                    }
                } else {
                    DownloadDispatcher.batchDownload(paramList, isSelected);
                }
            }
            return;

        }
    }

    /**
     * Shortcut for kind 13: the path string goes into payload and the picker into owner.
     */
    public MultiDownloadTask(FilePickerActivity host, boolean flag, String tagId) {
        kind = 13;
        this.owner = host;
        this.flag = flag;
        this.payload = tagId;
    }

    /**
     * Shortcut for kind 14: the tag id is kept in owner and the consumer in payload, the reverse
     * of what the field names suggest.
     */
    public MultiDownloadTask(boolean flag2, String tagId, BooleanConsumer callback) {
        kind = 14;
        this.flag = flag2;
        this.owner = tagId;
        this.payload = callback;
    }
}

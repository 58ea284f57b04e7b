/*
 * Gathers the many callback interfaces of HeiglightsActivity into one class, with accept and run
 * also choosing by the mode fixed at construction. Login changes, refresh and retry scroll to the
 * top and reload from cache; all but retry first drop downloadModel. Download updates set the
 * badge count and redraw the grid when they match pendingDownload. A loaded item list is attached
 * to a model derived from downloadModel, stored as pendingDownload, and its size titles the
 * screen. The run chain goes from notification permission to media permission (mode 10, then mode
 * 11) and ends by handing pendingDownload to the activity.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;

import java.util.ArrayList;

import action.Listener;
import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.ads.DismissListener;
import app.download.ui.ListCallback;
import app.download.ui.PostGridAdapter;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import executor.TaskExecutor;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import app.list.ListListener;
import app.adapter.RecyclerAdapter;
import app.log.LogTag;
import app.download.task.MainThreadTask;
import videodownloader.instagram.videosaver.HeiglightsActivity;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.PendingListHolder;

public final class HighlightsCallback implements ChangeCallback, Callback, ListCallback, DialogCallback, DialogDismissListener, CountEventCallback, DismissListener, Listener, app.base.Callback, ListListener {
    public final int mode;
    public final HeiglightsActivity activity;

    public HighlightsCallback(HeiglightsActivity heiglightsActivity, int i) {
        this.mode = i;
        this.activity = heiglightsActivity;
    }

    @Override
    public void onItemsLoaded(ArrayList arrayList) {
        // Handles a loaded item list.
        HeiglightsActivity heiglightsActivity = this.activity;
        DownloadModel downloadModel = heiglightsActivity.downloadModel;
        int i;
        // With no downloadModel, pendingDownload keeps its old value and the count is 0. Otherwise
        // the model a helper returns for downloadModel takes the new list and becomes
        // pendingDownload.
        if (downloadModel != null) {
            DownloadModel downloadModel2 = (DownloadModel) com.bumptech.glide.d_2.g(downloadModel);
            downloadModel2.setDownloadItemModels(arrayList);
            heiglightsActivity.pendingDownload = downloadModel2;
            if (heiglightsActivity.pendingDownload != null) {
                i = heiglightsActivity.pendingDownload.getDownloadItemModels().size();
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // The title is formatCount(n) for n loaded items, for example formatCount(12) for a list
        // of 12. Without a downloadModel it is formatCount(0).
        String countText = heiglightsActivity.formatCount(i);
        heiglightsActivity.getPresenter().setTitle(countText);
    }

    @Override
    public void accept(Object obj) {
        // Mode 1 and the default branch treat the object as a LoginUserModel and always reload.
        // Mode 2 reloads only for a non-null selected user. Modes 3 and 4 expect a DownloadModel
        // and update the badge.
        switch (this.mode) {
            case 1:
                {
                    LoginUserModel loginUserModel = (LoginUserModel) obj;
                    HeiglightsActivity heiglightsActivity = this.activity;
                    // Clearing downloadModel means onItemClick(int) opens nothing until a later
                    // load sets a new one.
                    heiglightsActivity.downloadModel = null;
                    heiglightsActivity.scrollToTop();
                    heiglightsActivity.loadCache();
                    return;
                }
            case 2:
                {
                    LoginUserModel loginUserModel = (LoginUserModel) obj;
                    LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                    HeiglightsActivity heiglightsActivity = this.activity;
                    heiglightsActivity.getClass();
                    if (loginUserModel != null && loginUserModel.isSelected()) {
                        heiglightsActivity.downloadModel = null;
                        heiglightsActivity.scrollToTop();
                        heiglightsActivity.loadCache();
                    }
                    return;
                }
            case 3:
                {
                    HeiglightsActivity heiglightsActivity = this.activity;
                    DownloadModel downloadModel = (DownloadModel) obj;
                    LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                    heiglightsActivity.getClass();
                    heiglightsActivity.setBadgeCount(downloadModel.getDownloadingCount());
                    // Every update changes the badge. The whole grid is redrawn only when the
                    // update has the same download id as pendingDownload and the adapter exists.
                    if (heiglightsActivity.pendingDownload != null && heiglightsActivity.pendingDownload.getDownloadId().equals(downloadModel.getDownloadId())) {
                        if (heiglightsActivity.adapter != null) {
                            heiglightsActivity.adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 4:
                {
                    DownloadModel downloadModel = (DownloadModel) obj;
                    LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                    HeiglightsActivity heiglightsActivity = this.activity;
                    heiglightsActivity.getClass();
                    heiglightsActivity.setBadgeCount(downloadModel.getDownloadingCount());
                    return;
                }
            default:
                {
                    LoginUserModel loginUserModel = (LoginUserModel) obj;
                    HeiglightsActivity heiglightsActivity = this.activity;
                    heiglightsActivity.downloadModel = null;
                    heiglightsActivity.scrollToTop();
                    heiglightsActivity.loadCache();
                    return;
                }
        }
    }

    @Override
    public void onRefresh() {
        HeiglightsActivity heiglightsActivity = this.activity;
        heiglightsActivity.downloadModel = null;
        heiglightsActivity.scrollToTop();
        heiglightsActivity.loadCache();
    }

    @Override
    public void onCountChanged(int i) {
        LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
        this.activity.setBadgeCount(i);
    }

    @Override
    public void invoke() {
        // The adapter must be non-null here, or getClass throws NullPointerException.
        HeiglightsActivity heiglightsActivity = this.activity;
        PostGridAdapter postGridAdapter = heiglightsActivity.adapter;
        HighlightsCallback highlightsCallback = new HighlightsCallback(heiglightsActivity, 5);
        postGridAdapter.getClass();
        // The task receives a new ArrayList holding the adapter's data, not the adapter's own
        // list. It also gets the adapter's skipDownloaded flag and a mode-5 callback.
        ArrayList arrayList = new ArrayList<>(postGridAdapter.getData());
        int poolSize = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new MainThreadTask(postGridAdapter, arrayList, postGridAdapter.skipDownloaded, highlightsCallback, 4));
    }

    @Override
    public void onItemClick(int i) {
        HeiglightsActivity heiglightsActivity = this.activity;
        // lastPosition is recorded even when downloadModel is null and nothing opens.
        heiglightsActivity.lastPosition = i;
        if (heiglightsActivity.downloadModel != null) {
            Intent intent = new Intent(heiglightsActivity, ShowActivity.class);
            intent.putExtra("SEND_SHOW_POSITION", i);
            // The model is passed through PendingListHolder, not the intent. The intent carries
            // the tag id, icon and name, a stories flag set to true, and request code 30.
            PendingListHolder.pendingList.setPending(heiglightsActivity.downloadModel);
            intent.putExtra("SEND_TAG_ID", heiglightsActivity.tagId);
            intent.putExtra("SEND_TAG_ICON", heiglightsActivity.tagIcon);
            intent.putExtra("SEND_TAG_NAME", heiglightsActivity.tagName);
            intent.putExtra("SEND_TAG_IS_STORIES", true);
            CommonHelper.startActivityForResultSafely(heiglightsActivity, intent, 30);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter recyclerAdapter, View view, int i) {
        LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
        HeiglightsActivity heiglightsActivity = this.activity;
        heiglightsActivity.getClass();
        ((DownloadObjectModel) recyclerAdapter.getItem(i)).setSelected(true);
        heiglightsActivity.showDownloadAction();
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 10:
                {
                    LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                    HeiglightsActivity heiglightsActivity = this.activity;
                    heiglightsActivity.getClass();
                    // Mode 10 comes from the notification-permission request in
                    // HighlightsClickListener. It chains to the media-permission request with mode
                    // 11, which runs the default branch below.
                    heiglightsActivity.requestMediaPermission(new HighlightsCallback(heiglightsActivity, 11));
                    return;
                }
            default:
                {
                    HeiglightsActivity heiglightsActivity = this.activity;
                    LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
                    heiglightsActivity.getClass();
                    // A failure in handleDownloadModel is printed and swallowed, so restoreActions
                    // still runs afterwards.
                    try {
                        heiglightsActivity.handleDownloadModel(heiglightsActivity.pendingDownload);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    heiglightsActivity.restoreActions();
                    return;
                }
        }
    }

    @Override
    public void onDismiss() {
        LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
        HeiglightsActivity heiglightsActivity = this.activity;
        heiglightsActivity.getClass();
        // Disables AppConfig and hides the badge under BADGE_DOWNLOAD_TAG before the download
        // activity is launched from this screen.
        AppConfig.setEnabled(false);
        heiglightsActivity.hideBadge(HeiglightsActivity.BADGE_DOWNLOAD_TAG);
        AdFreeTimerHolder.adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(heiglightsActivity);
    }

    @Override
    public void onRetry() {
        LogTag logTag = HeiglightsActivity.BADGE_DOWNLOAD_TAG;
        HeiglightsActivity heiglightsActivity = this.activity;
        heiglightsActivity.scrollToTop();
        heiglightsActivity.loadCache();
    }
}

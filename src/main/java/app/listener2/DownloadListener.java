/*
 * Dispatches callbacks from many list, dialog, ad, switch and refresh interfaces to one
 * DownloadActivity, with the kind number fixed at construction choosing the branch in accept,
 * onSwitchToggled and onDismiss. accept keeps the grouped download list in step with the download
 * manager: it adds or removes whole groups (DownloadModel), or single items inside a group's child
 * adapter, and it can reload the list when a save location changes. Reloads always call
 * resetToFirstPage and then loadDownloads, in that order. Selection travels through
 * activity.selectedItems: invoke rebuilds it from the adapter, and run hands it to the manager.
 */
package app.listener2;

import android.view.View;
import android.widget.Switch;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.SaveLocationModel;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import app.base.BaseDownloadActivity;
import app.util.filter.Callback;
import app.adapter.RecyclerAdapter;
import app.refresh.ChangeCallback;
import app.dialog.DialogCallback;
import app.download.ui.DownloadListAdapter2;
import app.download.ui.DownloadListAdapter;
import app.download.ui.SwitchToggleListener;
import app.list.ListListener;
import app.log.LogTag;
import action.Listener;
import app.tls.AppConfig;
import download.ConfigHolder;
import download.DownloadManager2;
import download.DownloadManagerHolder;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;
import executor.TaskExecutor;

@SuppressWarnings("all")
public final class DownloadListener implements Callback, ListListener, app.base.Callback, DialogCallback, DismissListener, Listener, SwitchToggleListener, ChangeCallback {
    /**
     * All branches read and write this activity's public fields (adapter, stateView,
     * selectedItems, saveLocation, lastSyncState); the listener keeps no state of its own beyond
     * the kind.
     */
    public final DownloadActivity activity;
    /**
     * accept, onSwitchToggled and onDismiss switch on this value, and a kind with no case in a
     * switch goes to that switch's default branch; onRetry, onItemClick, run, onRefresh and invoke
     * ignore it.
     */
    public final int kind;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0 -> {
                DownloadModel downloadModel = (DownloadModel) obj;
                DownloadActivity downloadActivity = this.activity;
                // The manager's task count is recorded before the list changes, even when the
                // model is null or selection mode is on.
                downloadActivity.lastSyncState = ConfigHolder.instance.getTaskCount();
                // Groups that arrive while selection mode is on, or before the adapter exists, are
                // not added; the singleItem scroll below still runs.
                if (downloadModel != null && downloadActivity.adapter != null && !downloadActivity.stateView.isInSelectionMode()) {
                    // A group not yet in the adapter is appended as a whole; a group already
                    // present only gains the items it lacks.
                    if (downloadActivity.adapter.getItemPosition(downloadModel) == -1) {
                        try {
                            downloadActivity.adapter.addData(downloadModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        downloadActivity.recyclerView.setVisibility(View.VISIBLE);
                        downloadActivity.adapter.notifyDataSetChanged();
                        downloadActivity.stateManager.showContent();
                    } else {
                        List<DownloadObjectModel> itemModelList = downloadModel.getDownloadItemModels();
                        // The group's child adapter is found by download id and may be missing, in
                        // which case no item is added.
                        DownloadListAdapter2 listAdapter = (DownloadListAdapter2) downloadActivity.adapter.contentAdapters.get(downloadModel.getDownloadId());
                        for (DownloadObjectModel itemModel : itemModelList) {
                            // An item is added only when the child adapter exists, selection mode
                            // is off and the item is not yet listed, so repeated events for one
                            // item add it once.
                            if (!(listAdapter == null || downloadActivity.stateView.isInSelectionMode() || listAdapter.getItemPosition(itemModel) != -1)) {
                                listAdapter.addData(itemModel);
                            }
                        }
                    }
                }
                // With the manager's singleItem flag set, the list scrolls to its last row: 5
                // groups scroll to position 4, and an empty list is not scrolled.
                if (DownloadManagerHolder.instance.singleItem) {
                    try {
                        if (!(downloadActivity.recyclerView == null || downloadActivity.adapter == null)) {
                            int itemCount = downloadActivity.adapter.getItemCount();
                            if (itemCount > 0) {
                                downloadActivity.recyclerView.scrollToPosition(itemCount - 1);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            case 4 -> {
                DownloadModel model = (DownloadModel) obj;
                DownloadActivity t = this.activity;
                t.lastSyncState = ConfigHolder.instance.getTaskCount();
                if (!(model == null || t.adapter == null)) {
                    // Only a group the adapter actually holds is removed, and its child adapter
                    // entry goes with it so no stale adapter stays keyed under that id.
                    int position = t.adapter.getItemPosition(model);
                    if (position != -1) {
                        t.adapter.removeAt(position);
                        t.adapter.contentAdapters.remove(model.getDownloadId());
                        // When the last group is removed, the list reloads from the first page, and
                        // the empty result brings up the recent list.
                        if (t.adapter.getItemCount() == 0) {
                            t.resetToFirstPage();
                            t.loadDownloads();
                        }
                    }
                }
            }
            case 8 -> {
                DownloadObjectModel downloadObjectModel = (DownloadObjectModel) obj;
                DownloadActivity downloadActivity = this.activity;
                if (!(downloadObjectModel == null || downloadActivity.adapter == null)) {
                    // A single item leaves its group's child adapter, and the group row stays even
                    // when that was its last item.
                    DownloadListAdapter2 listAdapter = (DownloadListAdapter2) downloadActivity.adapter.contentAdapters.get(downloadObjectModel.getDownloadId());
                    if (listAdapter != null) {
                        int position2 = listAdapter.getItemPosition(downloadObjectModel);
                        if (position2 != -1) {
                            listAdapter.removeAt(position2);
                        }
                    }
                }
            }
            case 14 -> {
                DownloadActivity downloadActivity2 = this.activity;
                LogTag logUtil3 = DownloadActivity.BADGE_TAG;
                // The history badge is updated with -1 and the history button as the view it
                // belongs to.
                downloadActivity2.updateBadgeCount(logUtil3, -1L, downloadActivity2.historyButton);
            }
            case 15 -> {
                View rootView = this.activity.stateManager.rootView;
                // The switch is looked up in the state manager's root view on each call, and a
                // layout without it is left unchanged.
                Switch sw = (Switch) rootView.findViewById(R.id.sw_is_auto_download);
                if (sw != null) {
                    sw.setChecked(true);
                }
            }
            case 16 -> {
                View rootView2 = this.activity.stateManager.rootView;
                // Same lookup as kind 15, but it turns the switch off.
                Switch sw2 = (Switch) rootView2.findViewById(R.id.sw_is_auto_download);
                if (sw2 != null) {
                    sw2.setChecked(false);
                }
            }
            case 17 -> {
                DownloadActivity downloadActivity = this.activity;
                downloadActivity.resetToFirstPage();
                downloadActivity.loadDownloads();
            }
            default -> {
                // Any kind without a case of its own ends up here and treats the argument as the
                // chosen save location.
                SaveLocationModel saveLocationModel = (SaveLocationModel) obj;
                DownloadActivity downloadActivity = this.activity;
                // Choosing the location already in use does nothing; a new id is stored first, so
                // the reload that follows lists that location from page one.
                if (!saveLocationModel.getId().equals(downloadActivity.saveLocation)) {
                    downloadActivity.saveLocation = saveLocationModel.getId();
                    downloadActivity.resetToFirstPage();
                    downloadActivity.loadDownloads();
                }
            }
        }
    }

    @Override
    public void onRetry() {
        DownloadActivity downloadActivity = this.activity;
        // A retry starts again from the first page.
        downloadActivity.resetToFirstPage();
        downloadActivity.loadDownloads();
    }

    @Override
    public void onSwitchToggled(Switch sw, boolean z) {
        // Both branches ask the activity for notification permission and pass the switch and its
        // new state in a SwitchChangeTask; kind 7 passes false as the fourth argument, and every
        // other kind passes true.
        switch (this.kind) {
            case 7 -> {
                BaseDownloadActivity baseActivity = this.activity;
                // A null switch skips the permission request.
                if (sw != null) {
                    baseActivity.requestNotificationPermission(new SwitchChangeTask(baseActivity, sw, z, false, 0));
                }
            }
            default -> {
                BaseDownloadActivity baseActivity = this.activity;
                if (sw != null) {
                    baseActivity.requestNotificationPermission(new SwitchChangeTask(baseActivity, sw, z, true, 0));
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        BaseDownloadActivity baseActivity = this.activity;
        // Kinds 5, 10 and 12 turn AppConfig off, hide the history badge and open HistoryActivity;
        // kind 11 and every other kind open RecentUserActivity.
        switch (this.kind) {
            case 5 -> {
                AppConfig.setEnabled(false);
                baseActivity.hideBadge(DownloadActivity.BADGE_TAG);
                AdFreeTimer.launchDownloadActivityForResult(baseActivity, HistoryActivity.class);
            }
            case 10 -> {
                AppConfig.setEnabled(false);
                baseActivity.hideBadge(DownloadActivity.BADGE_TAG);
                AdFreeTimer.launchDownloadActivityForResult(baseActivity, HistoryActivity.class);
            }
            case 11 -> AdFreeTimer.launchDownloadActivityForResult(baseActivity, RecentUserActivity.class);
            case 12 -> {
                AppConfig.setEnabled(false);
                baseActivity.hideBadge(DownloadActivity.BADGE_TAG);
                AdFreeTimer.launchDownloadActivityForResult(baseActivity, HistoryActivity.class);
            }
            default -> AdFreeTimer.launchDownloadActivityForResult(baseActivity, RecentUserActivity.class);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter aVar, View view, int position) {
        // When no model sits at that position, nothing is marked and only the downloading state is
        // shown.
        DownloadModel model = (DownloadModel) aVar.getItemOrNull(position);
        if (model != null) {
            model.setSelected(true);
        }
        this.activity.showDownloadingState();
    }

    @Override
    public void run() {
        DownloadActivity downloadActivity = this.activity;
        List list = downloadActivity.selectedItems;
        // A null or empty selection starts nothing, but the loading state is hidden in every case.
        if (list != null && list.size() > 0) {
            DownloadManager2 manager = ConfigHolder.instance;
            ArrayList selected = downloadActivity.selectedItems;
            // The lambda captures the list reference taken here, so a later invoke that replaces
            // selectedItems does not change what this task downloads.
            TaskExecutor.instance.execute(() -> manager.downloadAll(selected));
        }
        downloadActivity.hideLoadingState();
    }

    @Override
    public void onRefresh() {
        this.activity.resetToFirstPage();
        this.activity.loadDownloads();
    }

    @Override
    public void invoke() {
        DownloadActivity downloadActivity = this.activity;
        DownloadListAdapter adapter = downloadActivity.adapter;
        List list;
        if (adapter != null) {
            // The selection is rebuilt from the adapter on every call; without an adapter it
            // becomes null and the title shows a count of 0.
            list = adapter.getSelectedModels();
        } else {
            list = null;
        }
        // The cast expects getSelectedModels to return an ArrayList; run later passes this same
        // list to the manager.
        downloadActivity.selectedItems = (ArrayList) list;
        String sb = downloadActivity.formatCount(list != null ? list.size() : 0);
        downloadActivity.stateView.setTitle(sb);
    }

    public DownloadListener(DownloadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

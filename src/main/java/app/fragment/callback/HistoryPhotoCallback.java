/*
 * Serves the downloaded-photos history page as its retry callback, its add and remove notifier
 * through accept, its selection counter through invoke, its item-click handler and its toolbar
 * menu listener. The mode field matters only in accept: 4 puts a newly reported download at the
 * top, and any other value removes one. Video downloads are ignored on both accept paths. All
 * state lives on History_PhotoFragment, which this object reads and writes directly.
 */
package app.fragment.callback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.android.model.DownloadObjectModel;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import app.adapter.RecyclerAdapter;

import app.dialog.DialogCallback;

import app.base.Callback;

import app.dialog3.DownloadSortDialog;

import app.download.ui.DownloadActionListener;
import app.download.ui.DownloadHistoryAdapter;

import app.refresh.ChangeCallback;

import app.util.CommonHelper;


import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;

public final class HistoryPhotoCallback implements Callback, ChangeCallback, DialogCallback, Toolbar.OnMenuItemClickListener, app.util.filter.Callback {
    public final int mode;
    public final History_PhotoFragment fragment;

    public HistoryPhotoCallback(History_PhotoFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        History_PhotoFragment fragment = this.fragment;
        // The cached page model is dropped and the list reset before loadData, so the retry starts
        // over.
        fragment.downloadedObjectPageModel = null;
        fragment.resetList();
        fragment.loadData();
    }

    @Override
    public void accept(Object value) {
        int mode = this.mode;
        DownloadObjectModel download = (DownloadObjectModel) value;
        switch (mode) {
            case 4:
                History_PhotoFragment fragment = this.fragment;
                fragment.getClass();
                // Insertion requires a photo, an existing adapter, no load in progress and a model
                // not already listed (position -1). That last check keeps a download reported
                // twice from showing twice.
                if (!download.isVideo() && fragment.historyPhotoAdapter != null && !fragment.emptyStateHelper.isLoading() && fragment.historyPhotoAdapter.getItemPosition(download) == -1) {
                    fragment.historyPhotoAdapter.addData(0, download);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyStateHelper.showContent();
                    // Only when the insert makes the count exactly 2 is the load-more module told
                    // that loading has ended. At other counts its state is left alone.
                    if (fragment.historyPhotoAdapter.getItemCount() == 2) {
                        fragment.historyPhotoAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // Scrolling to the top brings the new item at index 0 into view.
                    fragment.recyclerView.smoothScrollToPosition(0);
                }
                return;
            default:
                History_PhotoFragment fragment2 = this.fragment;
                fragment2.getClass();
                if (download.isVideo()) {
                    return;
                }
                // This path needs historyPhotoAdapter to be set, since it is used without a check.
                // Removing the last remaining photo leaves 0 items and reloads from page 1.
                int position = fragment2.historyPhotoAdapter.getItemPosition(download);
                if (position != -1) {
                    fragment2.historyPhotoAdapter.removeAt(position);
                    if (fragment2.historyPhotoAdapter.getItemCount() == 0) {
                        fragment2.currentPage = 1;
                        fragment2.loadData();
                    }
                }
                return;
        }
    }

    @Override
    public void invoke() {
        History_PhotoFragment fragment = this.fragment;
        DownloadHistoryAdapter downloadHistoryAdapter = fragment.historyPhotoAdapter;
        List list = null;
        if (downloadHistoryAdapter != null) {
            // The selection comes from the adapter's getSelectedItems. With no adapter,
            // selectedItems becomes null and the title shows formatCount(0).
            list = downloadHistoryAdapter.getSelectedItems();
        }
        // The cast requires the adapter to return an ArrayList or null; any other List type throws
        // ClassCastException here.
        fragment.selectedItems = (ArrayList) list;
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        if (fragment.historyActivity != null) {
            String label = fragment.formatCount(count);
            fragment.bottomActionHelper.setTitle(label);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int index) {
        History_PhotoFragment fragment = this.fragment;
        fragment.getClass();
        ((DownloadObjectModel) adapter.getItem(index)).setSelected(true);
        // The item is marked selected before showSelectionActions runs, the same call the selected
        // menu entry makes.
        fragment.showSelectionActions();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        History_PhotoFragment fragment = this.fragment;
        fragment.getClass();
        if (item.getItemId() == R.id.menu_main_selected) {
            fragment.showSelectionActions();
        } else {
            if (item.getItemId() == R.id.menu_main_filter) {
                FragmentActivity activity = fragment.getActivity();
                if (CommonHelper.isActivityAlive(activity)) {
                    DownloadSortDialog downloadSortDialog = new DownloadSortDialog(activity);
                    // The dialog starts on the current filterRequestModel. OK goes to
                    // DownloadActionListener with mode 12, and cancel only dismisses.
                    downloadSortDialog.selectSortType(fragment.filterRequestModel);
                    downloadSortDialog.setOkButton(new DownloadActionListener(fragment, downloadSortDialog, 12));
                    downloadSortDialog.setCancelButton(android.R.string.cancel, new DialogDismissClickListener(downloadSortDialog, 0));
                    downloadSortDialog.show();
                    return true;
                }
                return true;
            }
            // The delete entry opens the activity's clear dialog only while historyActivity is
            // alive.
            if (item.getItemId() == R.id.menu_delete && CommonHelper.isActivityAlive(fragment.historyActivity)) {
                fragment.historyActivity.showClearDialog();
                return true;
            }
        }
        // Every path returns true, so each menu click counts as handled, including item ids this
        // code does not match.
        return true;
    }
}

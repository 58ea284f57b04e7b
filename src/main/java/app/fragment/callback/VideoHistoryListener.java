/*
 * Routes download events, retries, selection changes, item taps and toolbar menu clicks into
 * History_VideoFragment. accept casts every event to a DownloadObjectModel and acts only on
 * videos: kind 4 inserts a new one at the top of historyVideoAdapter, and any other kind removes
 * it and reloads from page 1 once the list is empty. invoke keeps fragment.selectedItems and the
 * bottom-bar title in step with the adapter's selection.
 */
package app.fragment.callback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.android.model.DownloadObjectModel;

import java.util.ArrayList;
import java.util.List;

import app.base.Callback;
import app.dialog.DialogCallback;
import app.refresh.ChangeCallback;
import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;
import app.dialog3.DownloadSortDialog;
import app.download.ui.DownloadActionListener;
import app.adapter.RecyclerAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

public final class VideoHistoryListener implements Callback, DialogCallback, ChangeCallback, Toolbar.OnMenuItemClickListener, app.util.filter.Callback {
    public final int kind;
    public final History_VideoFragment fragment;
    
    public VideoHistoryListener(History_VideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Object o) {
        // The cast happens before branching, so every kind must receive a DownloadObjectModel. A
        // null model throws at isVideo.
        DownloadObjectModel videoModel = (DownloadObjectModel) o;
        switch (this.kind) {
            case 4:
                History_VideoFragment fragment2 = this.fragment;
                fragment2.getClass();
                if (videoModel.isVideo() && fragment2.historyVideoAdapter != null) {
                    // The insert is skipped while the loading view shows or when the item is
                    // already listed. After an insert, load-more is ended if the count is exactly
                    // 2, and the list scrolls to the top.
                    if (!fragment2.emptyStateHelper.isLoading()) {
                        if (fragment2.historyVideoAdapter.getItemPosition(videoModel) == -1) {
                            fragment2.historyVideoAdapter.addData(0, videoModel);
                            fragment2.recyclerView.setVisibility(View.VISIBLE);
                            fragment2.emptyStateHelper.showContent();
                            if (fragment2.historyVideoAdapter.getItemCount() == 2) {
                                fragment2.historyVideoAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            fragment2.recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }
                break;
            default:
                History_VideoFragment fragment1 = this.fragment;
                fragment1.getClass();
                if (videoModel.isVideo()) {
                    // Non-video models leave the list unchanged. Removing the only listed video
                    // leaves 0 items, which sets currentPage to 1 and calls loadData.
                    int index = fragment1.historyVideoAdapter.getItemPosition(videoModel);
                    if (index != -1) {
                        fragment1.historyVideoAdapter.remove(index);
                        if (fragment1.historyVideoAdapter.getItemCount() == 0) {
                            fragment1.currentPage = 1;
                            fragment1.loadData();
                        }
                    }
                }
                break;
        }
    }
    
    @Override
    public void onRetry() {
        History_VideoFragment fragment1 = this.fragment;
        // downloadedObjectPageModel is cleared first, so the reload starts with no stored page.
        fragment1.downloadedObjectPageModel = null;
        fragment1.resetList();
        fragment1.loadData();
    }
    
    @Override
    public void invoke() {
        // Without an adapter, the selection becomes null and the count 0. The result is cast to
        // ArrayList, so getSelectedItems must return one.
        List<DownloadObjectModel> selectedItems = null;
        History_VideoFragment fragment1 = this.fragment;
        if (fragment1.historyVideoAdapter != null) {
            selectedItems = fragment1.historyVideoAdapter.getSelectedItems();
        }
        fragment1.selectedItems = (ArrayList<DownloadObjectModel>) selectedItems;
        int selectedCount = selectedItems != null ? selectedItems.size() : 0;
        if (fragment1.historyActivity != null) {
            String formattedCount = fragment1.formatCount(selectedCount);
            fragment1.bottomActionHelper.setTitle(formattedCount);
        }
    }
    
    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        // The tapped item is marked selected before selection actions show, so it starts out as
        // part of the selection.
        History_VideoFragment fragment1 = this.fragment;
        fragment1.getClass();
        ((DownloadObjectModel) adapter.getItem(position)).setSelected(true);
        fragment1.showSelectionActions();
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        History_VideoFragment fragment1 = this.fragment;
        fragment1.getClass();
        int itemId = item.getItemId();
        // Always returns true. The sort dialog starts from filterRequestModel, its OK button uses
        // a DownloadActionListener of kind 14, and cancel uses a DialogDismissClickListener of
        // kind 2.
        if (itemId == R.id.menu_main_selected) {
            fragment1.showSelectionActions();
        } else if (itemId == R.id.menu_main_filter) {
            FragmentActivity activity = fragment1.getActivity();
            if (CommonHelper.isActivityAlive(activity)) {
                DownloadSortDialog dialog = new DownloadSortDialog(activity);
                dialog.selectSortType(fragment1.filterRequestModel);
                dialog.setOkButton(new DownloadActionListener(fragment1, dialog, 14));
                dialog.setCancelButton(android.R.string.cancel, new DialogDismissClickListener(dialog, 2));
                dialog.show();
            }
        } else if (itemId == R.id.menu_delete && CommonHelper.isActivityAlive(fragment1.historyActivity)) {
            fragment1.historyActivity.showClearDialog();
        }
        return true;
    }
}

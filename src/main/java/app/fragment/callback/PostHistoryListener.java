/*
 * Routes events from downloads, dialogs, menus and list taps into History_PostFragment. There,
 * each post is a DownloadModel row in videoAdapter, and contentAdapters maps each download id to a
 * nested DownloadListAdapter2 of its items. accept branches on kind: kind 4 adds a new post at the
 * top or prunes nested items a listed post no longer has, kind 5 removes a post and reloads when
 * the list empties, and other kinds remove one nested item. invoke recounts the selection into
 * selectedItems and the bottom-bar title, while item taps and menu entries enter selection mode,
 * open the sort dialog or ask to clear the history.
 */
package app.fragment.callback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogCallback;
import app.base.Callback;
import app.refresh.ChangeCallback;
import app.download.ui.DownloadActionListener;
import app.download.ui.DownloadListAdapter2;
import app.adapter.RecyclerAdapter;
import app.dialog3.DownloadSortDialog;
import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;

import download.ConfigHolder;

public final class PostHistoryListener implements DialogCallback, Toolbar.OnMenuItemClickListener, Callback, ChangeCallback, app.util.filter.Callback {
    public final int kind;
    public final History_PostFragment fragment;
 
    public PostHistoryListener(History_PostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Object item) {
        switch (this.kind) {
            case 4:
                DownloadModel oldItem2 = (DownloadModel) item;
                History_PostFragment fragment3 = this.fragment;
                if (oldItem2 != null) {
                    // Kind 4 changes nothing when the adapter is missing or the loading view is
                    // showing.
                    if (fragment3.videoAdapter != null && !fragment3.emptyStateHelper.isLoading()) {
                        // A post not yet listed is inserted at index 0. If that makes the count
                        // exactly 2, load-more is ended, and the list then scrolls to the top.
                        if (fragment3.videoAdapter.getItemPosition(oldItem2) == -1) {
                            fragment3.videoAdapter.addData(0, oldItem2);
                            fragment3.recyclerView.setVisibility(View.VISIBLE);
                            fragment3.emptyStateHelper.showContent();
                            if (fragment3.videoAdapter.getItemCount() == 2) {
                                fragment3.videoAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            fragment3.recyclerView.smoothScrollToPosition(0);
                        } else {
                            List<DownloadObjectModel> downloadItems = oldItem2.getDownloadItemModels();
                            DownloadListAdapter2 contentAdapter = (DownloadListAdapter2) fragment3.videoAdapter.contentAdapters.get(oldItem2.getDownloadId());
                            
                            // Iterates over a new ArrayList copy of the nested data, so removeItem
                            // can change the adapter without disturbing the loop. With no nested
                            // adapter the copy is empty and nothing is pruned.
                            List<DownloadObjectModel> listedItems = contentAdapter != null ? new ArrayList<DownloadObjectModel>(contentAdapter.getData()) : new ArrayList<DownloadObjectModel>();
                            for (DownloadObjectModel downloadItem : listedItems) {
                                if (contentAdapter != null && !fragment3.emptyStateHelper.isLoading()) {
                                    // Nested rows missing from the post's current item list are
                                    // removed; for example, rows A, B and C with items A and C
                                    // removes B. When the nested adapter becomes empty, its
                                    // RecyclerView is hidden.
                                    if (!downloadItems.contains(downloadItem)) {
                                        contentAdapter.removeItem(downloadItem);
                                        if (contentAdapter.getItemCount() == 0) {
                                            contentAdapter.getRecyclerViewOrNull().setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    fragment3.getClass();
                }
                break;
            case 5:
                History_PostFragment fragment2 = this.fragment;
                DownloadModel oldItem = (DownloadModel) item;
                if (oldItem != null) {
                    if (fragment2.videoAdapter != null) {
                        int index = fragment2.videoAdapter.getItemPosition(oldItem);
                        if (index != -1) {
                            // The nested adapter is dropped from contentAdapters along with the
                            // row, so no entry is left under that download id.
                            fragment2.videoAdapter.contentAdapters.remove(oldItem.getDownloadId());
                            fragment2.videoAdapter.remove(index);
                            if (CommonHelper.isActivityAlive(fragment2.historyActivity)) {
                                fragment2.historyActivity.resultChanged = true;
                            }
                            
                            if (fragment2.videoAdapter != null) {
                                List postList = fragment2.videoAdapter.getData();
                                if (postList != null && postList.size() > 0) {
                                    // The first remaining post becomes
                                    // ConfigHolder.instance.latestDownload. When no posts remain,
                                    // the field keeps its previous value.
                                    DownloadModel firstItem = (DownloadModel) postList.get(0);
                                    ConfigHolder.instance.latestDownload = firstItem;
                                }
                            }
                            // An emptied list restarts paging from page 1 and loads again.
                            if (fragment2.videoAdapter.getItemCount() == 0) {
                                fragment2.currentPage = 1;
                                fragment2.loadData();
                            }
                        }
                    }
                } else {
                    fragment2.getClass();
                }
                break;
            default:
                History_PostFragment fragment1 = this.fragment;
                DownloadObjectModel itemToDelete = (DownloadObjectModel) item;
                if (itemToDelete != null) {
                    if (fragment1.videoAdapter != null) {
                        // Default kinds remove a single download object from the nested adapter
                        // registered under its download id. An unknown id, or an item not in that
                        // adapter, changes nothing.
                        DownloadListAdapter2 adapter2 = (DownloadListAdapter2) fragment1.videoAdapter.contentAdapters.get(itemToDelete.getDownloadId());
                        if (adapter2 != null) {
                            int index = adapter2.getItemPosition(itemToDelete);
                            if (index != -1) {
                                adapter2.remove(index);
                            }
                        }
                    }
                } else {
                    fragment1.getClass();
                }
                break;
        }
    }
    
    @Override
    public void onRetry() {
        History_PostFragment fragment1 = this.fragment;
        // videoPageModel is cleared before resetList and loadData, so the reload starts with no
        // stored page.
        fragment1.videoPageModel = null;
        fragment1.resetList();
        fragment1.loadData();
    }
    
    @Override
    public void invoke() {
        // selectedItems stays null when there is no adapter, and the count is then 0. The result
        // is cast to ArrayList, so getSelectedModels must return one. The title is updated only
        // when a history activity exists.
        List<DownloadModel> selectedItems = null;
        History_PostFragment fragment1 = this.fragment;
        if (fragment1.videoAdapter != null) {
            selectedItems = fragment1.videoAdapter.getSelectedModels();
        }
        fragment1.selectedItems = (ArrayList<DownloadModel>) selectedItems;
        int count = selectedItems != null ? selectedItems.size() : 0;
        if (fragment1.historyActivity != null) {
            String formattedCount = fragment1.formatCount(count);
            fragment1.bottomActionHelper.setTitle(formattedCount);
        }
    }
    
    @Override
    public void onItemClick(RecyclerAdapter recyclerAdapter, View v, int position) {
        History_PostFragment fragment1 = this.fragment;
        fragment1.getClass();
        ((DownloadModel) recyclerAdapter.getItem(position)).setSelected(true);
        // The tapped post is marked selected before selection actions show, so it starts out as
        // part of the selection.
        fragment1.showSelectionActions();
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        History_PostFragment fragment1 = this.fragment;
        fragment1.getClass();
        int itemId = item.getItemId();
        // Always returns true, so every menu click counts as handled even when no branch matched.
        // The sort dialog starts from filterRequestModel, and its OK button uses a
        // DownloadActionListener of kind 13. Clearing is offered only when the history activity is
        // alive.
        if (itemId == R.id.menu_main_selected) {
            fragment1.showSelectionActions();
        } else if (itemId == R.id.menu_main_filter) {
            FragmentActivity activity = fragment1.getActivity();
            if (CommonHelper.isActivityAlive(activity)) {
                DownloadSortDialog dialog = new DownloadSortDialog(activity);
                dialog.selectSortType(fragment1.filterRequestModel);
                dialog.setOkButton(new DownloadActionListener(fragment1, dialog, 13));
                dialog.setCancelButton(android.R.string.cancel, new DialogDismissClickListener(
                        dialog, 1));
                dialog.show();
            }
        } else if (itemId == R.id.menu_delete && CommonHelper.isActivityAlive(fragment1.historyActivity)) {
            fragment1.historyActivity.showClearDialog();
        }
        return true;
    }
}

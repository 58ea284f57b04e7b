/*
 * Feeds paged results of a downloaded-history query into the photo or the video history screen,
 * chosen by mode; fragmentRef must point to that screen before any callback runs. onStart shows
 * the full loading view for a first load. onSuccess stores the page, makes the list visible, and
 * either replaces the adapter data on page 1 or appends later pages. onError maps the error code
 * to an empty screen, an end of paging, or a hidden list with a toast. Both modes follow the same
 * steps with their own fragment and adapter types.
 */
package app.fragment.callback;

import android.view.View;

import com.android.model.DownloadObjectModel;
import com.android.model.DownloadedObjectPageModel;

import java.lang.ref.WeakReference;
import java.util.List;

import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

import app.request.ProgressListener;
import toast.ToastUtils;

public final class HistoryLoadListener implements ProgressListener {
    // 0 = photo history, otherwise video history
    public final int mode;
    /**
     * Weak, so the fragment can be collected while a request is pending, and each callback then
     * does nothing. It must be set before onStart, which reads it without a null check.
     */
    public WeakReference fragmentRef;
    
    public HistoryLoadListener(int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                History_PhotoFragment fragment1 = (History_PhotoFragment) this.fragmentRef.get();
                // The full loading view appears only before any page has been stored and only when
                // the list is not refreshing.
                if (fragment1 != null && !fragment1.swipeRefreshLayout.isRefreshing() && fragment1.downloadedObjectPageModel == null) {
                    fragment1.emptyStateHelper.showLoading();
                    break;
                }
                break;
            default:
                History_VideoFragment fragment2 = (History_VideoFragment) this.fragmentRef.get();
                // The video branch follows the same rule as the photo branch: a full loading view
                // only for a first load that is not a pull-to-refresh.
                if (fragment2 != null && !fragment2.swipeRefreshLayout.isRefreshing() && fragment2.downloadedObjectPageModel == null) {
                    fragment2.emptyStateHelper.showLoading();
                }
                break;
        }
    }
    
    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                DownloadedObjectPageModel pageModelResult = (DownloadedObjectPageModel) obj;
                History_PhotoFragment fragment1 = (History_PhotoFragment) this.fragmentRef.get();
                if (fragment1 != null) {
                    // onStart checks this stored page, so once a load has succeeded, later loads
                    // no longer show the full loading view.
                    fragment1.downloadedObjectPageModel = pageModelResult;
                    fragment1.recyclerView.setVisibility(View.VISIBLE);
                    fragment1.emptyStateHelper.showContent();
                    fragment1.swipeRefreshLayout.setRefreshing(false);
                    List<DownloadObjectModel> photoList = pageModelResult.getResults();
                    
                    // In selection mode with select-all on, each item of the new page is marked
                    // selected before it reaches the adapter, so appended rows join the full
                    // selection. With select-all off, the loop changes nothing.
                    if (fragment1.bottomActionHelper.isInSelectionMode()) {
                        for (DownloadObjectModel model : photoList) {
                            if (fragment1.bottomActionHelper.isAllSelected()) {
                                model.setSelected(fragment1.bottomActionHelper.isAllSelected());
                            }
                        }
                    }
                    // currentPage 1 replaces the whole list, and any other page is appended. For
                    // example, page 2 adds its items after those of page 1.
                    if (fragment1.currentPage == 1) {
                        fragment1.historyPhotoAdapter.setList(photoList);
                    } else {
                        fragment1.historyPhotoAdapter.addData(photoList);
                    }
                    // Marks the current load-more round as finished once the new data is in the
                    // adapter.
                    fragment1.historyPhotoAdapter.getLoadMoreModule().loadMoreComplete();
                    // With everything selected, the fragment's click callback is invoked after the
                    // new rows are added, so the selection it reads includes them.
                    if (fragment1.bottomActionHelper.isInSelectionMode() && fragment1.bottomActionHelper.isAllSelected()) {
                        HistoryPhotoCallback callback = fragment1.historyPhotoClickCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    // updateBottomBar runs last, after the adapter and the selection state hold
                    // the new page.
                    fragment1.updateBottomBar();
                    break;
                }
                break;
            default:
                DownloadedObjectPageModel videoModelResult = (DownloadedObjectPageModel) obj;
                History_VideoFragment fragment2 = (History_VideoFragment) this.fragmentRef.get();
                if (fragment2 != null) {
                    // Storing the page here stops later onStart calls from showing the full
                    // loading view.
                    fragment2.downloadedObjectPageModel = videoModelResult;
                    fragment2.recyclerView.setVisibility(View.VISIBLE);
                    fragment2.emptyStateHelper.showContent();
                    fragment2.swipeRefreshLayout.setRefreshing(false);
                    List<DownloadObjectModel> videoList = videoModelResult.getResults();
                    
                    // Applies the same select-all propagation as the photo branch, here for video
                    // items.
                    if (fragment2.bottomActionHelper.isInSelectionMode()) {
                        for (DownloadObjectModel videoModel : videoList) {
                            if (fragment2.bottomActionHelper.isAllSelected()) {
                                videoModel.setSelected(fragment2.bottomActionHelper.isAllSelected());
                            }
                        }
                    }
                    // Page 1 replaces the video list, and later pages are appended.
                    if (fragment2.currentPage == 1) {
                        fragment2.historyVideoAdapter.setList(videoList);
                    } else {
                        fragment2.historyVideoAdapter.addData(videoList);
                    }
                    fragment2.historyVideoAdapter.getLoadMoreModule().loadMoreComplete();
                    // For the video screen this callback is a VideoHistoryListener, whose invoke
                    // re-reads the selected items and updates the bottom-bar title.
                    if (fragment2.bottomActionHelper.isInSelectionMode() && fragment2.bottomActionHelper.isAllSelected()) {
                        VideoHistoryListener listener = fragment2.historyVideoClickCallback;
                        if (listener != null) {
                            listener.invoke();
                        }
                    }
                    fragment2.updateBottomBar();
                    break;
                }
                break;
        }
    }
    
    @Override
    public final void onError(int errorCode, String errorMessage) {
        switch (this.mode) {
            case 0:
                History_PhotoFragment fragment1 = (History_PhotoFragment) this.fragmentRef.get();
                if (fragment1 != null) {
                    // Code 510 clears the list, stops refreshing and shows the empty state. Codes
                    // 520 and 530 only end load-more, so rows already loaded stay. Any other code
                    // hides the list, stops the refresh and shows errorMessage as a toast.
                    switch (errorCode) {
                        case 510:
                            fragment1.resetList();
                            fragment1.swipeRefreshLayout.setRefreshing(false);
                            fragment1.emptyStateHelper.showEmpty();
                            break;
                        case 520:
                            fragment1.historyPhotoAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        case 530:
                            fragment1.historyPhotoAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        default:
                            fragment1.recyclerView.setVisibility(View.GONE);
                            fragment1.swipeRefreshLayout.setRefreshing(false);
                            ToastUtils.show(errorMessage);
                            break;
                    }
                    break;
                }
                break;
            default:
                History_VideoFragment fragment2 = (History_VideoFragment) this.fragmentRef.get();
                if (fragment2 != null) {
                    // The video screen maps error codes exactly as the photo screen does, with 520
                    // and 530 sharing one branch.
                    switch (errorCode) {
                        case 510:
                            fragment2.resetList();
                            fragment2.swipeRefreshLayout.setRefreshing(false);
                            fragment2.emptyStateHelper.showEmpty();
                            break;
                        case 520:
                        case 530:
                            fragment2.historyVideoAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        default:
                            fragment2.recyclerView.setVisibility(View.GONE);
                            fragment2.swipeRefreshLayout.setRefreshing(false);
                            ToastUtils.show(errorMessage);
                            break;
                    }
                }
                break;
        }
    }
}

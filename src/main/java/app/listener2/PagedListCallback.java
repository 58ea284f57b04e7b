/*
 * Applies one page of download records to one of three screens picked by kind: 0 is
 * DownloadActivity, 1 is History_PostFragment and any other value is Main_HomeFragment, each
 * reached through a weak reference. onStart shows a full loading view only for a first load.
 * onSuccess stores the page model, writes rows into the adapter, carries a select-all state onto
 * the new rows and refreshes the empty or bottom-bar views. onError maps codes 520, 530 and 510 to
 * load-more end, load-more failure and an empty list. For the activity and the home screen, an
 * empty result starts the recent-list loader, whose RecentListCallback then drives the loading and
 * empty views.
 */
package app.listener2;

import com.android.model.DownloadModel;
import com.android.model.DownloadPageModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.download.tasks.DownloadController;
import app.fragment.callback.HomeFragmentListener;
import app.fragment.callback.PostHistoryListener;
import app.overlay.TaskRunner;
import executor.TaskExecutor;
import app.request.ProgressListener;
import toast.ToastUtils;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.base.IBaseFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;

public final class PagedListCallback
        implements
        ProgressListener {
    /**
     * Fixed at construction; it selects both the cast of ref and the fields each method touches,
     * so ref must point to the matching type or the cast throws.
     */
    public final int kind;
    /**
     * Set after construction; a cleared reference makes each branch return with no effect.
     */
    public WeakReference ref;

    public PagedListCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.kind) {
            case 0: {
                DownloadActivity activity = (DownloadActivity) this.ref.get();
                if (activity != null) {
                    switch (code) {
                        // 520 and 530 touch only the load-more footer, so rows already shown stay
                        // in place.
                        case 520: {
                            activity.adapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }
                        case 530: {
                            activity.adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // On an empty result the list is cleared and paging restarts at the first
                        // page, then the recent list is loaded in its place. onStart runs before
                        // the task is queued, so the loading state is up before the loader's own
                        // callbacks arrive. The casts assume secondaryLoader holds a
                        // DownloadController whose callback is a RecentListCallback.
                        case 510: {
                            activity.adapter.setList(null);
                            activity.resetToFirstPage();
                            activity.swipeRefreshLayout.setRefreshing(false);
                            DownloadController recentListLoader = (DownloadController) activity.secondaryLoader.target;
                            RecentListCallback requestCallback = (RecentListCallback) recentListLoader.callback;
                            requestCallback.onStart();
                            TaskExecutor.instance.execute(new TaskRunner(2, recentListLoader));
                            return;
                        }
                        default:
                            // Any other code hides the list, stops the spinner and shows the
                            // message as a toast; the state manager keeps whatever view it had.
                            activity.recyclerView.setVisibility(8);
                            activity.swipeRefreshLayout.setRefreshing(false);
                            ToastUtils.show(message);
                            return;
                    }
                }
                return;
            }
            case 1: {
                History_PostFragment fragment = (History_PostFragment) this.ref.get();
                if (fragment != null) {
                    switch (code) {
                        // 520 ends paging and 530 keeps load-more in the failed state.
                        case 520: {
                            fragment.videoAdapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }
                        case 530: {
                            fragment.videoAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        case 510: {
                            // History differs from the other two screens: an empty result shows
                            // its own empty view instead of starting a recent-list load.
                            fragment.resetList();
                            fragment.swipeRefreshLayout.setRefreshing(false);
                            fragment.emptyStateHelper.showEmpty();
                            return;
                        }
                        default:
                            // Other codes stop the spinner, hide the list and toast the message,
                            // the same end state as the activity branch.
                            fragment.swipeRefreshLayout.setRefreshing(false);
                            fragment.recyclerView.setVisibility(8);
                            ToastUtils.show(message);
                            return;
                    }
                }
                return;
            }
            default: {
                Main_HomeFragment fragment = (Main_HomeFragment) this.ref.get();
                if (fragment != null) {
                    switch (code) {
                        case 520: {
                            fragment.homeAdapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }
                        case 530: {
                            fragment.homeAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        case 510: {
                            // Mirrors the DownloadActivity 510 branch with the home fragment's
                            // fields: newsLoader must hold a DownloadController with a
                            // RecentListCallback, and resetPage rewinds paging before the recent
                            // list loads.
                            fragment.homeAdapter.setList(null);
                            fragment.resetPage();
                            fragment.refreshLayout.setRefreshing(false);
                            DownloadController recentListLoader = (DownloadController) fragment.newsLoader.target;
                            RecentListCallback requestCallback = (RecentListCallback) recentListLoader.callback;
                            requestCallback.onStart();
                            TaskExecutor.instance.execute(new TaskRunner(2, recentListLoader));
                            return;
                        }
                        default:
                            // Other codes hide contentList, stop the spinner and toast the
                            // message.
                            fragment.contentList.setVisibility(8);
                            fragment.refreshLayout.setRefreshing(false);
                            ToastUtils.show(message);
                            return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                DownloadPageModel downloadPageModel = (DownloadPageModel) result;
                DownloadActivity activity = (DownloadActivity) this.ref.get();
                if (activity != null) {
                    // currentPage is set first, and onStart tests it for null, so once a page has
                    // loaded, later loads no longer show the full loading view.
                    activity.currentPage = downloadPageModel;
                    activity.recyclerView.setVisibility(0);
                    activity.swipeRefreshLayout.setRefreshing(false);
                    activity.stateManager.showContent();
                    List<DownloadModel> results = downloadPageModel.getResults();
                    // In selection mode, each new row is set to selected only when select-all is
                    // on. For example, with select-all on, every row of page 3 is marked; with it
                    // off, no row's flag is touched.
                    if (activity.stateView.isInSelectionMode()) {
                        for (DownloadModel model : results) {
                            if (activity.stateView.isAllSelected()) {
                                model.setSelected(activity.stateView.isAllSelected());
                            }
                        }
                    }
                    // pageIndex 1 replaces the adapter data, so a refresh drops earlier pages; any
                    // other index appends, e.g. page 2 adds its rows after page 1's.
                    if (activity.pageIndex == 1) {
                        activity.adapter.setNewData(results);
                    } else {
                        activity.adapter.addData(results);
                    }
                    activity.adapter.getLoadMoreModule().loadMoreComplete();
                    // overlayHandler is invoked only after addData, so the newly added rows are
                    // already in the adapter when it runs, and only in select-all mode.
                    if (activity.stateView.isInSelectionMode() && activity.stateView.isAllSelected()) {
                        DownloadListener downloadListener = activity.overlayHandler;
                        if (downloadListener != null) {
                            downloadListener.invoke();
                        }
                    }
                    // The select button is made visible (0 is View.VISIBLE) before
                    // refreshEmptyState recomputes the empty view.
                    app.adapter.RecyclerAdapter.setViewVisibility(0, activity.selectButton);
                    activity.refreshEmptyState();
                    return;
                }
                return;
            }
            case 1: {
                DownloadPageModel downloadPageModel = (DownloadPageModel) result;
                History_PostFragment fragment = (History_PostFragment) this.ref.get();
                if (fragment != null) {
                    // Storing videoPageModel turns off the full loading view in later onStart
                    // calls.
                    fragment.videoPageModel = downloadPageModel;
                    fragment.recyclerView.setVisibility(0);
                    fragment.swipeRefreshLayout.setRefreshing(false);
                    fragment.emptyStateHelper.showContent();
                    List<DownloadModel> results = downloadPageModel.getResults();
                    // Uses the same select-all carry-over as the activity branch, read from
                    // bottomActionHelper.
                    if (fragment.bottomActionHelper.isInSelectionMode()) {
                        for (DownloadModel model : results) {
                            if (fragment.bottomActionHelper.isAllSelected()) {
                                model.setSelected(fragment.bottomActionHelper.isAllSelected());
                            }
                        }
                    }
                    // currentPage 1 replaces the rows; other pages append.
                    if (fragment.currentPage == 1) {
                        fragment.videoAdapter.setNewData(results);
                    } else {
                        fragment.videoAdapter.addData(results);
                    }
                    fragment.videoAdapter.getLoadMoreModule().loadMoreComplete();
                    // historyItemClickListener runs only in select-all mode and only after the
                    // rows are added; updateBottomBar runs in every case.
                    if (fragment.bottomActionHelper.isInSelectionMode() && fragment.bottomActionHelper.isAllSelected()) {
                        PostHistoryListener postHistoryListener = fragment.historyItemClickListener;
                        if (postHistoryListener != null) {
                            postHistoryListener.invoke();
                        }
                    }
                    fragment.updateBottomBar();
                    return;
                }
                return;
            }
            default: {
                DownloadPageModel downloadPageModel = (DownloadPageModel) result;
                Main_HomeFragment fragment = (Main_HomeFragment) this.ref.get();
                if (fragment != null) {
                    // downloadPage plays the same role as currentPage in the activity: once it is
                    // set, onStart skips the loading view.
                    fragment.downloadPage = downloadPageModel;
                    fragment.contentList.setVisibility(0);
                    fragment.refreshLayout.setRefreshing(false);
                    fragment.emptyViewHelper.showContent();
                    List<DownloadModel> results = downloadPageModel.getResults();
                    // Selection state comes from the IBaseFragment in homeFragmentRef.activityRef,
                    // which is read again at each check. isSelect is tested where the other
                    // branches test selection mode, and mInit where they test select-all.
                    IBaseFragment selectFragment = (IBaseFragment) fragment.homeFragmentRef.activityRef.get();
                    if (selectFragment != null && selectFragment.isSelect) {
                        for (DownloadModel model : results) {
                            // A row is set only while the referenced fragment is present and mInit
                            // is true; if the reference is cleared mid-loop, the remaining rows
                            // are left as they are.
                            IBaseFragment currentFragment = (IBaseFragment) fragment.homeFragmentRef.activityRef.get();
                            if (currentFragment != null && currentFragment.mInit) {
                                IBaseFragment targetFragment = (IBaseFragment) fragment.homeFragmentRef.activityRef.get();
                                model.setSelected(targetFragment != null && targetFragment.mInit);
                            }
                        }
                    }
                    // pageNumber 1 replaces the rows; other values append.
                    if (fragment.pageNumber == 1) {
                        fragment.homeAdapter.setNewData(results);
                    } else {
                        fragment.homeAdapter.addData(results);
                    }
                    fragment.homeAdapter.getLoadMoreModule().loadMoreComplete();
                    IBaseFragment modeFragment = (IBaseFragment) fragment.homeFragmentRef.activityRef.get();
                    if (modeFragment != null && modeFragment.isSelect) {
                        IBaseFragment allFragment = (IBaseFragment) fragment.homeFragmentRef.activityRef.get();
                        if (allFragment != null && allFragment.mInit) {
                            // refreshCallback is invoked only when both isSelect and mInit hold on
                            // the referenced fragment, and only after the rows are added.
                            HomeFragmentListener homeListener = fragment.refreshCallback;
                            if (homeListener != null) {
                                homeListener.invoke();
                            }
                        }
                    }
                    fragment.checkEmptyState();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0: {
                DownloadActivity activity = (DownloadActivity) this.ref.get();
                // The loading view appears only when no refresh spinner is running and no page has
                // loaded yet; for example, a load-more for page 2 finds currentPage set and shows
                // nothing here.
                if (activity != null && !activity.swipeRefreshLayout.isRefreshing() && activity.currentPage == null) {
                    activity.stateManager.showLoading();
                    return;
                }
                return;
            }
            case 1: {
                History_PostFragment fragment = (History_PostFragment) this.ref.get();
                if (fragment != null && !fragment.swipeRefreshLayout.isRefreshing() && fragment.videoPageModel == null) {
                    fragment.emptyStateHelper.showLoading();
                    return;
                }
                return;
            }
            default: {
                Main_HomeFragment fragment = (Main_HomeFragment) this.ref.get();
                if (fragment != null && !fragment.refreshLayout.isRefreshing() && fragment.downloadPage == null) {
                    fragment.emptyViewHelper.showLoading();
                    return;
                }
                return;
            }
        }
    }
}

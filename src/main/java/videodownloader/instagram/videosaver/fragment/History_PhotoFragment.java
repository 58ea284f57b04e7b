/*
 * Shows the downloaded-photo history as a paged grid inside a HistoryActivity, with
 * pull-to-refresh, load-more and multi-select actions. initView binds the views, takes the host's
 * selection controller and builds the empty-state holder. initData then wires a RequestHolder
 * whose DownloadController reports through a HistoryLoadListener, builds the adapter and requests
 * page 1. loadData queues a DownloadPageTask for currentPage with the shared filter, and loadMore
 * advances currentPage only while the last page model offers a next value. showSelectionActions
 * and enableRefresh switch the swipe refresh and the host's bottom bar in and out of selection
 * mode.
 */
package videodownloader.instagram.videosaver.fragment;

import loader.DataLoader;

import contract.SearchFragmentContract;

import app.ads.InterstitialStateHolder;
import app.base.SelectionViewController;
import app.billing.override.AppUtils;
import app.callback.ActivityRunnable;
import app.download.tasks.DownloadController;
import app.fragment.callback.DeletingDialogListener;
import app.fragment.callback.HistoryLoadListener;
import app.fragment.callback.HistoryPhotoCallback;
import app.fragment.callback.HistoryPhotoClickListener;
import app.instagram.events.RequestHolder;
import app.loader.DownloadPageTask;
import app.util.CommonHelper;

import executor.TaskExecutor;

import app.adapter.RecyclerAdapter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadObjectModel;
import com.android.model.DownloadedObjectPageModel;
import com.android.model.FilterContentModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import app.resources.AppResources;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

import app.download.ui.DownloadHistoryAdapter;

import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

public class History_PhotoFragment extends MyBaseFragment implements SearchFragmentContract {
    public RelativeLayout contentLayout;
    /**
     * Last page result read by loadMore. This class never assigns it, so loadMore does nothing
     * until it is set from outside.
     */
    public DownloadedObjectPageModel downloadedObjectPageModel;
    public FilterContentModel filterRequestModel;
    public DownloadHistoryAdapter historyPhotoAdapter;
    public HistoryActivity historyActivity;
    public HistoryPhotoCallback historyPhotoClickCallback;
    public RequestHolder historyPresenter;
    public SelectionViewController bottomActionHelper;
    public NotifyHolder emptyStateHelper;
    /**
     * Page counter starts at 1; loadMore advances it and resetList puts it back to 1.
     */
    public int currentPage = 1;
    public RecyclerView recyclerView;

    public ArrayList selectedItems;
    public MySwipeRefreshLayout swipeRefreshLayout;
    public DataLoader dataLoader;

    @Override
    public final void onResume() {
        // super.onResume() runs first, then the bottom bar state is refreshed.
        super.onResume();
        updateBottomBar();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_history_video_and_photo;
    }

    @Override
    public final void initData(Bundle bundle) {
        this.filterRequestModel = AppUtils.createNewestFirstFilter();
        HistoryLoadListener loadListener = new HistoryLoadListener(0);
        // Both listeners reach this fragment only through weak references, so the presenter and
        // the loader do not keep a destroyed fragment reachable.
        loadListener.fragmentRef = new WeakReference<>(this);
        this.historyPresenter = new RequestHolder(getActivity(), loadListener);
        DeletingDialogListener deleteListener = new DeletingDialogListener(0);
        deleteListener.fragmentRef = new WeakReference<>(this);
        this.dataLoader = new DataLoader(deleteListener);
        // Must exist before setupAdapter copies it into the adapter's selectionListener; created
        // later, the adapter would hold null.
        this.historyPhotoClickCallback = new HistoryPhotoCallback(this, 0);
        // setupAdapter dereferences recyclerView, so initView must already have run.
        setupAdapter();
        // HistoryPhotoCallback variants 4 and 5 receive DownloadObjectModel requests with codes
        // 203 and 301.
        subscribeRequest(203, DownloadObjectModel.class, new HistoryPhotoCallback(this, 4));
        subscribeRequest(301, DownloadObjectModel.class, new HistoryPhotoCallback(this, 5));
        // The first load uses currentPage, which is still 1 here.
        loadData();
    }

    @Override
    public final void lazyLoad() {
        // Pull-to-refresh is wired here rather than in initView; swipeRefreshLayout must already
        // be bound.
        this.swipeRefreshLayout.setOnRefreshListener(new ActivityRunnable(20, this));
    }

    @Override
    public final void initView() {
        this.contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        this.recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        this.swipeRefreshLayout = (MySwipeRefreshLayout) findChildView(R.id.wrl_content);
        // The cast requires the host to be a HistoryActivity, and bottomActionHelper comes from
        // that host's getPresenter.
        this.historyActivity = (HistoryActivity) getActivity();
        this.bottomActionHelper = this.historyActivity.getPresenter();
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = contentLayout;
        builder.setEmptyLayout(R.layout.view_downloaded_state_empty_white);
        // Retry on the empty-state view goes to HistoryPhotoCallback variant 1.
        builder.retryListener = new HistoryPhotoCallback(this, 1);
        this.emptyStateHelper = builder.build();
        setupToolbarMenu();
    }

    @Override
    public final void loadMore() {
        DownloadedObjectPageModel pageModel = this.downloadedObjectPageModel;
        if (pageModel != null) {
            // When f.i returns true for next, load-more is marked ended and the page stays as it
            // is. Otherwise, for example after page 1, currentPage becomes 2 before loadData reads
            // it.
            if (f.i(pageModel.getNext())) {
                historyPhotoAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            this.currentPage++;
            loadData();
        }
    }

    public final void loadData() {
        RequestHolder controller = this.historyPresenter;
        if (controller != null) {
            int pageToLoad = this.currentPage;
            FilterContentModel filterModel = this.filterRequestModel;
            // Both casts assume the RequestHolder built in initData: its target is a
            // DownloadController whose callback is the HistoryLoadListener passed there.
            DownloadController downloadController = (DownloadController) controller.target;
            HistoryLoadListener hLoadListener = (HistoryLoadListener) downloadController.callback;
            // onLoadStart runs on the calling thread before the task is queued on
            // TaskExecutor.instance.
            hLoadListener.onStart();
            // Read only for its class initialisation
            int level = TaskExecutor.poolSize;
            // The third argument is false here, while the video tab passes true to the same task
            // type.
            TaskExecutor.instance.execute(new DownloadPageTask(downloadController, pageToLoad, false, filterModel));
        }
    }

    public final void enableRefresh() {
        MySwipeRefreshLayout ptrFrame = this.swipeRefreshLayout;
        if (ptrFrame != null) {
            ptrFrame.setEnabled(true);
        }
        // bottomActionHelper is assigned together with historyActivity in initView, so this null
        // check guards both.
        if (this.historyActivity != null) {
            bottomActionHelper.hideSelection();
        }
    }

    public final void setupAdapter() {
        // The adapter tag is "download-" followed by the localized photo string.
        this.historyPhotoAdapter = new DownloadHistoryAdapter("download-" + AppResources.ResourceHolder.getString(R.string.photo), getActivity());
        historyPhotoAdapter.selectionListener = this.historyPhotoClickCallback;
        historyPhotoAdapter.getLoadMoreModule();
        historyPhotoAdapter.setLoadMoreListener(this);
        // The grid's span count comes from c_2.j() and is read once for each layout manager built.
        GridLayoutManager lm = new GridLayoutManager(getContext(), com.bumptech.glide.c_2.j());
        this.recyclerView.setLayoutManager(lm);
        this.recyclerView.setAdapter(historyPhotoAdapter);
        this.historyPhotoAdapter.onItemLongClickListener = new HistoryPhotoCallback(this, 2);
    }

    /**
     * Acts only when the adapter holds at least one item. It then asks the shared interstitial
     * state to load and, if the host is still alive, asks the host to load its native ad. A null
     * adapter or an empty list does nothing.
     */
    public final void updateBottomBar() {
        RecyclerAdapter adapter = this.historyPhotoAdapter;
        if (adapter != null) {
            List itemList = adapter.getData();
            if (itemList != null && itemList.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                if (CommonHelper.isActivityAlive(this.historyActivity)) {
                    this.historyActivity.loadNativeAd();
                }
            }
        }
    }

    /**
     * Fetches nothing itself: it only resets the page to 1, scrolls to the top and builds the
     * adapter if it is missing.
     */
    public final void resetList() {
        this.currentPage = 1;
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
        if (this.historyPhotoAdapter == null) {
            setupAdapter();
        }
    }

    public final void setupToolbarMenu() {
        if (CommonHelper.isActivityAlive(historyActivity)) {
            Toolbar toolbar = historyActivity.toolbar;
            if (toolbar != null) {
                // inflateMenu adds to the existing menu, so clearing it first keeps repeated calls
                // from stacking duplicate items.
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.menu_main_sort_select);
                toolbar.setOnMenuItemClickListener(new HistoryPhotoCallback(this, 3));
            }
        }
    }

    public final void showSelectionActions() {
        MySwipeRefreshLayout ptrFrame = this.swipeRefreshLayout;
        if (ptrFrame != null) {
            // Refresh stays off while items are selected; enableRefresh turns it back on and hides
            // the selection bar.
            ptrFrame.setEnabled(false);
        }
        if (this.historyActivity != null) {
            this.bottomActionHelper.showSelection();
            // The delete, share and redownload actions go to HistoryPhotoClickListener variants 0,
            // 1 and 2.
            this.bottomActionHelper.showDeleteButton(new HistoryPhotoClickListener(this, 0));
            this.bottomActionHelper.showSecondButton(R.drawable.icon_vector_share_big, R.string.share, new HistoryPhotoClickListener(this, 1));
            this.bottomActionHelper.showThirdButton(R.drawable.icon_vector_download_black, R.string.redownload, new HistoryPhotoClickListener(this, 2));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.recyclerView != null) {
            // A fresh GridLayoutManager makes c_2.j() be read again for the new configuration; the
            // adapter and its data stay as they are.
            GridLayoutManager lm = new GridLayoutManager(getContext(), com.bumptech.glide.c_2.j());
            this.recyclerView.setLayoutManager(lm);
        }
    }
}

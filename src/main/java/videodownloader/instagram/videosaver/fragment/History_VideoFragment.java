/*
 * Shows the downloaded-video history as a paged grid inside a HistoryActivity, with
 * pull-to-refresh, load-more and multi-select actions. initView binds the views, the host's
 * selection controller and the empty-state holder. initData then creates a RequestHolder backed by
 * a DownloadController and a HistoryLoadListener, builds the adapter and loads page 1. loadData
 * notifies the listener, then queues a DownloadPageTask on TaskExecutor with currentPage, the flag
 * true and the filter. loadMore advances currentPage only while the last page model offers a next
 * value, and showSelectionActions and enableRefresh switch selection mode on and off.
 */
package videodownloader.instagram.videosaver.fragment;

import loader.DataLoader;

import contract.SearchFragmentContract;

import app.ads.InterstitialStateHolder;
import app.base.SelectionViewController;
import app.billing.override.AppUtils;
import app.crash.session.DelegatingCallbacks;
import app.download.tasks.DownloadController;
import app.fragment.callback.DeletingDialogListener;
import app.fragment.callback.HistoryLoadListener;
import app.fragment.callback.VideoHistoryClickListener;
import app.fragment.callback.VideoHistoryListener;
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

public class History_VideoFragment extends MyBaseFragment implements SearchFragmentContract {
    public RelativeLayout contentLayout;
    /**
     * Read by loadMore. It is not assigned in this class, so loadMore does nothing until it is set
     * from outside.
     */
    public DownloadedObjectPageModel downloadedObjectPageModel;
    public DownloadHistoryAdapter historyVideoAdapter;
    public HistoryActivity historyActivity;
    public VideoHistoryListener historyVideoClickCallback;
    public RequestHolder historyPresenter;
    public SelectionViewController bottomActionHelper;
    public NotifyHolder emptyStateHelper;
    public RecyclerView recyclerView;

    /**
     * The filter sent with every page request; it is built once in initData.
     */
    public FilterContentModel filterRequestModel;

    public MySwipeRefreshLayout swipeRefreshLayout;
    public DataLoader dataLoader;
    /**
     * Starts at 1; loadMore increments it and resetList sets it back.
     */
    public int currentPage = 1;

    public ArrayList selectedItems;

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
        filterRequestModel = AppUtils.createNewestFirstFilter();
        HistoryLoadListener loadListener = new HistoryLoadListener(1);
        // Weak references let the presenter and the loader point back at this fragment without
        // keeping it reachable.
        loadListener.fragmentRef = new WeakReference<>(this);
        historyPresenter = new RequestHolder(getActivity(), loadListener);
        DeletingDialogListener deleteListener = new DeletingDialogListener(1);
        deleteListener.fragmentRef = new WeakReference<>(this);
        dataLoader = new DataLoader(deleteListener);

        // Must exist before setupAdapter copies it into the adapter's selectionListener.
        historyVideoClickCallback = new VideoHistoryListener(this, 0);
        setupAdapter();

        // VideoHistoryListener variants 4 and 5 receive DownloadObjectModel requests with codes
        // 203 and 301.
        subscribeRequest(203, DownloadObjectModel.class, new VideoHistoryListener(this, 4));
        subscribeRequest(301, DownloadObjectModel.class, new VideoHistoryListener(this, 5));

        // Runs with currentPage still at 1 and after the adapter has been built.
        loadData();
    }

    @Override
    public final void lazyLoad() {
        // DelegatingCallbacks variant 29, holding this fragment, handles refresh;
        // swipeRefreshLayout must already be bound.
        swipeRefreshLayout.setOnRefreshListener(new DelegatingCallbacks(29, this));
    }

    @Override
    public final void initView() {
        contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        swipeRefreshLayout = (MySwipeRefreshLayout) findChildView(R.id.wrl_content);
        // Requires a HistoryActivity host; bottomActionHelper comes from that host's getPresenter.
        historyActivity = (HistoryActivity) getActivity();
        bottomActionHelper = historyActivity.getPresenter();
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = contentLayout;
        builder.setEmptyLayout(R.layout.view_downloaded_state_empty_white);
        // Empty-state retry goes to VideoHistoryListener variant 2.
        builder.retryListener = new VideoHistoryListener(this, 2);
        emptyStateHelper = builder.build();
        setupToolbarMenu();
    }

    @Override
    public final void loadMore() {
        DownloadedObjectPageModel pageModel = downloadedObjectPageModel;
        if (pageModel != null) {
            // For example, on page 2 with f.i returning false for next, currentPage becomes 3 and
            // loadData fetches it; when f.i returns true, load-more is marked ended instead.
            if (f.i(pageModel.getNext())) {
                historyVideoAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            currentPage++;
            loadData();
        }
    }

    public final void loadData() {
        RequestHolder controller = historyPresenter;
        if (controller != null) {
            int pageToLoad = currentPage;
            FilterContentModel filterModel = filterRequestModel;
            // Assumes the RequestHolder from initData, whose target is a DownloadController
            // carrying the HistoryLoadListener as its callback.
            DownloadController downloadController = (DownloadController) controller.target;
            HistoryLoadListener hLoadListener = (HistoryLoadListener) downloadController.callback;
            // The listener hears of the start on the calling thread, before the task is handed to
            // the executor.
            hLoadListener.onStart();
            // Read only for its class initialisation
            int level = TaskExecutor.poolSize;
            // The boolean is true here, while the photo tab passes false to the same task.
            TaskExecutor.instance.execute(new DownloadPageTask(downloadController, pageToLoad, true, filterModel));
        }
    }

    public final void enableRefresh() {
        MySwipeRefreshLayout ptrFrame = swipeRefreshLayout;
        if (ptrFrame != null) {
            ptrFrame.setEnabled(true);
        }
        if (historyActivity != null) {
            // bottomActionHelper is assigned together with historyActivity in initView, so this
            // check covers both.
            bottomActionHelper.hideSelection();
        }
    }

    public final void setupAdapter() {
        // The tag is "download-" plus the localized video string.
        historyVideoAdapter = new DownloadHistoryAdapter("download-" + AppResources.ResourceHolder.getString(R.string.video), getActivity());
        historyVideoAdapter.selectionListener = historyVideoClickCallback;
        historyVideoAdapter.getLoadMoreModule();
        historyVideoAdapter.setLoadMoreListener(this);
        // c_2.j() supplies the span count and is read once, when the manager is built.
        GridLayoutManager lm = new GridLayoutManager(getContext(), com.bumptech.glide.c_2.j());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(historyVideoAdapter);
        historyVideoAdapter.onItemLongClickListener = new VideoHistoryListener(this, 1);
    }

    /**
     * Only a non-empty adapter list triggers the interstitial preload and, when the host is alive,
     * the host's native ad load.
     */
    public final void updateBottomBar() {
        RecyclerAdapter itemList = historyVideoAdapter;
        if (itemList != null) {
            List itemList2 = itemList.getData();
            if (itemList2 != null && itemList2.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                if (CommonHelper.isActivityAlive(historyActivity)) {
                    historyActivity.loadNativeAd();
                }
            }
        }
    }

    /**
     * Resets only the page number, the scroll position and a missing adapter; no request is made
     * here.
     */
    public final void resetList() {
        currentPage = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (historyVideoAdapter == null) {
            setupAdapter();
        }
    }

    public final void setupToolbarMenu() {
        if (CommonHelper.isActivityAlive(historyActivity)) {
            Toolbar toolbar = historyActivity.toolbar;
            if (toolbar != null) {
                // inflateMenu appends, so the menu is cleared first to avoid duplicate items on
                // repeated calls.
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.menu_main_sort_select);
                toolbar.setOnMenuItemClickListener(new VideoHistoryListener(this, 3));
            }
        }
    }

    public final void showSelectionActions() {
        MySwipeRefreshLayout ptrFrame = swipeRefreshLayout;
        if (ptrFrame != null) {
            // Refresh is disabled while selecting; enableRefresh re-enables it and hides the
            // selection bar.
            ptrFrame.setEnabled(false);
        }
        if (historyActivity != null) {
            bottomActionHelper.showSelection();
            // Delete, share and redownload go to VideoHistoryClickListener variants 0, 1 and 2.
            bottomActionHelper.showDeleteButton(new VideoHistoryClickListener(this, 0));
            bottomActionHelper.showSecondButton(R.drawable.icon_vector_share_big, R.string.share, new VideoHistoryClickListener(this, 1));
            bottomActionHelper.showThirdButton(R.drawable.icon_vector_download_black, R.string.redownload, new VideoHistoryClickListener(this, 2));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if (recyclerView != null) {
            // Replacing the layout manager makes c_2.j() be read again after the configuration
            // change; the adapter is kept.
            GridLayoutManager lm = new GridLayoutManager(getContext(), com.bumptech.glide.c_2.j());
            recyclerView.setLayoutManager(lm);
        }
    }
}

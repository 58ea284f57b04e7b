/*
 * Shows the downloaded-post history as a vertical paged list inside a HistoryActivity, with
 * pull-to-refresh, load-more and multi-select actions. initView binds the views, the host's
 * selection controller and the empty-state holder. initData builds a RequestHolder that reports
 * through a PagedListCallback and a DataLoader that reports through a DialogProgressCallback. It
 * then builds the adapter and its listeners and requests the first page. currentPage and
 * filterRequestModel are the state that loadData and loadMore share, and showSelectionActions and
 * enableRefresh switch selection mode on and off.
 */
package videodownloader.instagram.videosaver.fragment;

import loader.DataLoader;

import contract.SearchFragmentContract;

import app.ads.InterstitialStateHolder;
import app.base.SelectionViewController;
import app.billing.override.AppUtils;
import app.config.ActionDispatcher;
import app.fragment.callback.PostHistoryClickListener;
import app.fragment.callback.PostHistoryListener;
import app.instagram.events.RequestHolder;
import app.listener2.DialogProgressCallback;
import app.listener2.PagedListCallback;
import app.util.CommonHelper;

import app.adapter.RecyclerAdapter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadPageModel;
import com.android.model.FilterContentModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import app.resources.AppResources;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

import app.download.ui.DownloadListAdapter;

import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

/**
 * Paged list of downloaded posts with multi-select actions from the host HistoryActivity; unlike
 * the photo and video tabs it loads through RequestHolder.load.
 */
public class History_PostFragment extends MyBaseFragment implements SearchFragmentContract {
    public RelativeLayout contentLayout;
    public FilterContentModel filterRequestModel;
    public HistoryActivity historyActivity;
    public PostHistoryListener historyItemClickListener;
    public RequestHolder historyPresenter;
    public SelectionViewController bottomActionHelper;
    public NotifyHolder emptyStateHelper;
    /**
     * Page to request next: it starts at 1, loadMore increments it and resetList puts it back to
     * 1.
     */
    public int currentPage = 1;
    public RecyclerView recyclerView;

    public MySwipeRefreshLayout swipeRefreshLayout;
    public DownloadListAdapter videoAdapter;
    /**
     * Last page result read by loadMore. It is not assigned in this class, so loadMore does
     * nothing until it is set from outside.
     */
    public DownloadPageModel videoPageModel;
    public ArrayList selectedItems;
    public DataLoader dataLoader;

    @Override
    public final void onResume() {
        super.onResume();
        updateBottomBar();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public final void initData(Bundle bundle) {
        filterRequestModel = AppUtils.createNewestFirstFilter();
        PagedListCallback pagedCallback = new PagedListCallback(1);
        // Both callbacks hold this fragment through weak references, so the presenter and the
        // loader do not keep it reachable.
        pagedCallback.ref = new WeakReference<>(this);
        historyPresenter = new RequestHolder(getActivity(), pagedCallback);
        DialogProgressCallback progressCallback = new DialogProgressCallback(1);
        progressCallback.ownerRef = new WeakReference<>(this);
        dataLoader = new DataLoader(progressCallback);
        // Created before setupAdapter, which copies it into the adapter's selectionListener.
        historyItemClickListener = new PostHistoryListener(this, 2);
        setupAdapter();
        // Listens for DownloadModel requests with codes 202 and 300 and for DownloadObjectModel
        // requests with code 301, each through its own PostHistoryListener variant.
        subscribeRequest(202, DownloadModel.class, new PostHistoryListener(this, 4));
        subscribeRequest(300, DownloadModel.class, new PostHistoryListener(this, 5));
        subscribeRequest(301, DownloadObjectModel.class, new PostHistoryListener(this, 6));
        loadData();
    }

    @Override
    public final void lazyLoad() {
        // ActionDispatcher variant 20, holding this fragment, handles refresh; swipeRefreshLayout
        // must already be bound by initView.
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(20, this));
    }

    @Override
    public final void initView() {
        contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        swipeRefreshLayout = (MySwipeRefreshLayout) findChildView(R.id.wrl_content);
        // The cast throws unless the host is a HistoryActivity; bottomActionHelper comes from that
        // host.
        historyActivity = (HistoryActivity) getActivity();
        bottomActionHelper = historyActivity.getPresenter();
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = contentLayout;
        builder.setEmptyLayout(R.layout.view_downloaded_state_empty_white);
        builder.retryListener = new PostHistoryListener(this, 3);
        emptyStateHelper = builder.build();
        setupToolbarMenu();
    }

    @Override
    public final void loadMore() {
        DownloadPageModel pageModel = videoPageModel;
        if (pageModel != null) {
            // If f.i returns true for next, load-more is ended and currentPage is left alone.
            // Otherwise the page advances, for example from 3 to 4, before loadData sends it.
            if (f.i(pageModel.getNext())) {
                videoAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            currentPage++;
            loadData();
        }
    }

    public final void loadData() {
        RequestHolder controller = historyPresenter;
        if (controller != null) {
            // Passes the current page and filter straight to the RequestHolder; if the holder is
            // still null because initData has not run, no request is made.
            controller.load(true, currentPage, filterRequestModel);
        }
    }

    public final void enableRefresh() {
        MySwipeRefreshLayout ptrFrame = swipeRefreshLayout;
        if (ptrFrame != null) {
            ptrFrame.setEnabled(true);
        }
        if (historyActivity != null) {
            bottomActionHelper.hideSelection();
        }
    }

    public final void setupAdapter() {
        // The tag is "download-" plus the localized history string; the third constructor argument
        // is false.
        videoAdapter = new DownloadListAdapter(getActivity(), "download-" + AppResources.ResourceHolder.getString(R.string.history), false);
        videoAdapter.selectionListener = historyItemClickListener;
        videoAdapter.getLoadMoreModule();
        videoAdapter.setLoadMoreListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(videoAdapter);
        // Plain clicks go to PostHistoryListener variant 0; selection goes to variant 2, set
        // above.
        videoAdapter.clickListener = new PostHistoryListener(this, 0);
    }

    /**
     * With at least one item in the adapter, it preloads the interstitial and, when the host is
     * alive, the host's native ad; otherwise nothing happens.
     */
    public final void updateBottomBar() {
        RecyclerAdapter adapter = videoAdapter;
        if (adapter != null) {
            List items = adapter.getData();
            if (items != null && items.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                if (CommonHelper.isActivityAlive(historyActivity)) {
                    historyActivity.loadNativeAd();
                }
            }
        }
    }

    /**
     * Resets only the page number, the scroll position and a missing adapter; no data is requested
     * here.
     */
    public final void resetList() {
        currentPage = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (videoAdapter == null) {
            setupAdapter();
        }
    }

    public final void setupToolbarMenu() {
        if (CommonHelper.isActivityAlive(historyActivity)) {
            Toolbar toolbar = historyActivity.toolbar;
            if (toolbar != null) {
                // The menu is cleared first because inflateMenu appends, so repeated calls would
                // otherwise stack duplicate items.
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.menu_main_sort_select);
                toolbar.setOnMenuItemClickListener(new PostHistoryListener(this, 1));
            }
        }
    }

    public final void showSelectionActions() {
        MySwipeRefreshLayout ptrFrame = swipeRefreshLayout;
        if (ptrFrame != null) {
            // Refresh is off during selection; enableRefresh turns it back on.
            ptrFrame.setEnabled(false);
        }
        if (historyActivity != null) {
            bottomActionHelper.showSelection();
            // Delete, share and redownload map to PostHistoryClickListener variants 2, 0 and 1.
            bottomActionHelper.showDeleteButton(new PostHistoryClickListener(this, 2));
            bottomActionHelper.showSecondButton(R.drawable.icon_vector_share_big, R.string.share, new PostHistoryClickListener(this, 0));
            bottomActionHelper.showThirdButton(R.drawable.icon_vector_download_black, R.string.redownload, new PostHistoryClickListener(this, 1));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        RecyclerAdapter adapter = videoAdapter;
        if (adapter != null) {
            // Every item must be a DownloadModel, or this unchecked loop throws. Unlike the grid
            // tabs, this tab keeps its layout manager: it calls resetViewRowCount on each model,
            // then notifyDataSetChanged rebinds every row.
            for (DownloadModel model : (List<DownloadModel>) adapter.getData()) {
                model.resetViewRowCount();
            }
            videoAdapter.notifyDataSetChanged();
        }
    }
}

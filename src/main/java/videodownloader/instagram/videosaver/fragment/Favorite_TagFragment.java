/*
 * Paged list of favorite tags shown inside SlidMenu_FavoriteActivity. initView stores the views,
 * the host activity's presenter and a loading holder. initData then builds a newest-first filter,
 * two request holders and the adapter, requests page 1 and subscribes to FavoriteTagModel events
 * under key 500. setupAdapter uses recyclerView, so initView must run before initData. Each load
 * runs as a FavoriteLoadTask on TaskExecutor and reports through an ArgsHolder that keeps only a
 * weak reference to this fragment. On request code 60, the selected row's tag goes to a
 * MultiDownloadTask.
 */
package videodownloader.instagram.videosaver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.media3.common.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RecyclerAdapter;
import app.animation.AdapterAnimation;
import app.base.SelectionViewController;
import app.billing.override.AppUtils;
import contract.SearchFragmentContract;
import app.crash.session.DelegatingCallbacks;
import decoration.ItemDecorator;
import app.download.tasks.MultiDownloadTask;
import app.download.ui.FavoriteAdapter;
import executor.TaskExecutor;
import app.fragment.callback.FavoriteTagCallback;
import androidx.fragment.app.FragmentActivity;
import app.instagram.events.RequestHolder;
import app.listener2.ArgsHolder;
import app.listener2.DeleteProgressCallback;
import app.ads.InterstitialStateHolder;
import app.search.SuggestRequestBuilder;
import loading.NotifyHolder;
import loading.TagLoaderBuilder;
import app.task.FavoriteLoadTask;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteTagPageModel;
import com.android.model.FilterContentModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_FavoriteActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

public class Favorite_TagFragment extends MyBaseFragment implements SearchFragmentContract {
    public
    MySwipeRefreshLayout swipeRefresh;
    public   FavoriteAdapter adapter;
    public   FilterContentModel filterModel;
    public   NotifyHolder loader;
    /**
     * 1-based page number. resetList sets it back to 1, and loadMore increments it before each
     * further request.
     */
    public  int currentPage = 1;
    public  RelativeLayout contentLayout;
    public  RecyclerView recyclerView;
    public   SelectionViewController refreshHelper;
    public   SlidMenu_FavoriteActivity favoriteActivity;
    /**
     * Holds the SuggestRequestBuilder that loadData casts back from target, so initData must run
     * before any loadData call.
     */
    public  RequestHolder tagRequest;
    public FavoriteTagCallback dataSource;
    public RequestHolder secondaryRequest;
    /**
     * Not assigned in this class; while it is null, loadMore does nothing.
     */
    public FavoriteTagPageModel pageModel;
    public ArrayList pendingItems;

    @Override
    public final void onResume() {
        super.onResume();
        RecyclerAdapter recyclerAdapter = adapter;
        if (recyclerAdapter != null) {
            List items = recyclerAdapter.getData();
            if (items != null && items.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public final void initData(Bundle bundle) {
        this.filterModel = AppUtils.createNewestFirstFilter();
        FragmentActivity HostActivityRef = getActivity();

        // Code 2 here versus 3 in the user fragment. The weak reference lets the fragment be
        // collected while a load is pending.
        ArgsHolder argsHolder = new ArgsHolder(2);
        argsHolder.fragmentRef = new WeakReference<>(this);
        this.tagRequest = new RequestHolder(10, false);
        SuggestRequestBuilder builder = new SuggestRequestBuilder(3);
        builder.listener = argsHolder;
        builder.activity = HostActivityRef;
        this.tagRequest.target = builder;

        // Second holder, whose DeleteProgressCallback (code 3) also points weakly at this
        // fragment. Unlike tagRequest, its builder is given no activity.
        DeleteProgressCallback secondaryCallback = new DeleteProgressCallback(3);
        secondaryCallback.activityRef = new WeakReference<>(this);
        this.secondaryRequest = new RequestHolder(10, false);
        SuggestRequestBuilder secondaryBuilder = new SuggestRequestBuilder(3);
        secondaryBuilder.listener = secondaryCallback;
        this.secondaryRequest.target = secondaryBuilder;
        // Must be set before setupAdapter, which copies it into adapter.listener. The other
        // FavoriteTagCallback instances in this class are separate objects for the subscription,
        // retry and long-click hooks.
        this.dataSource = new FavoriteTagCallback(this);
        setupAdapter();
        loadData();
        this.subscribeRequest(500, FavoriteTagModel.class, new FavoriteTagCallback(this));
    }
    @Override
    public final void lazyLoad() {
        // Pull-to-refresh goes through DelegatingCallbacks code 28; swipeRefresh must already have
        // been found by initView.
        swipeRefresh.setOnRefreshListener(new DelegatingCallbacks(28,this));
    }

    @Override
    public final void initView() {
        // The host must be a SlidMenu_FavoriteActivity or the cast throws. Its presenter is kept
        // as refreshHelper for stopRefreshing.
        this.favoriteActivity = (SlidMenu_FavoriteActivity) this.getActivity();
        this.refreshHelper = this.favoriteActivity.getPresenter();
        this.contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        this.recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        this.swipeRefresh = (MySwipeRefreshLayout) findChildView(R.id.wrl_content);

        TagLoaderBuilder loaderBuilder = NotifyHolder.builder(this.getActivity());
        loaderBuilder.prepare();
        loaderBuilder.contentView = this.contentLayout;
        loaderBuilder.retryListener = new FavoriteTagCallback(this);
        this.loader = loaderBuilder.build();
    }




    @Override
    public final void loadMore() {
        FavoriteTagPageModel model = this.pageModel;
        if (model != null) {
            // When f.i accepts the next value, the adapter is told there is nothing more.
            // Otherwise currentPage goes, for example, from 1 to 2 and that page is requested.
            if (f.i(model.getNext())) {
                this.adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                this.currentPage++;
                this.loadData();
            }
        }
    }

    public final void loadData() {
        RequestHolder requestHolder = this.tagRequest;
        int page = this.currentPage;
        FilterContentModel currentFilter = this.filterModel;

        // onStart on the ArgsHolder runs on the calling thread before the task is queued. Page and
        // filter are read now, so a later change to currentPage does not affect this request. The
        // last FavoriteLoadTask argument is 0 here and 1 in Favorite_UserFragment.
        SuggestRequestBuilder suggestRequest = (SuggestRequestBuilder) requestHolder.target;
        ((ArgsHolder) suggestRequest.listener).onStart();

        int poolSize = TaskExecutor.poolSize;

        TaskExecutor.instance.submit(new FavoriteLoadTask(suggestRequest, page, currentFilter, 0));
    }

    public final void stopRefreshing() {
        // Re-enables pull-to-refresh, then calls hideSelection on the presenter. initView sets
        // favoriteActivity and refreshHelper together, so the guard covers both.
        SwipeRefreshLayout layout = this.swipeRefresh;
        if (layout != null) {
            layout.setEnabled(true);
        }
        if (this.favoriteActivity != null) {
            this.refreshHelper.hideSelection();
        }
    }

    /**
     * Builds a fresh adapter on each call, replacing any previous one on the RecyclerView.
     */
    public final void setupAdapter() {
        FragmentActivity HostActivityRef = getActivity();

        FavoriteAdapter loginHistoryAdapter = new FavoriteAdapter(R.layout.item_favorite_tag, 0, null);
        // onActivityResult reads this as the selected row index, so NO_POSITION means no row is
        // chosen.
        loginHistoryAdapter.selectedCount = RecyclerView.NO_POSITION;
        loginHistoryAdapter.activity = HostActivityRef;
        loginHistoryAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        loginHistoryAdapter.setAdapterAnimation(new ItemDecorator(9));
        this.adapter = loginHistoryAdapter;

        this.adapter.listener = this.dataSource;
        this.adapter.getLoadMoreModule();
        this.adapter.setLoadMoreListener(this);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.onItemLongClickListener = new FavoriteTagCallback(this);
    }

    /**
     * Rewinds to page 1 and scrolls to the top, but neither clears nor reloads data. An adapter is
     * built only if none exists.
     */
    public final void resetList() {
        this.currentPage = 1;
        RecyclerView view = this.recyclerView;
        if (view != null) {
            view.scrollToPosition(0);
        }
        if (this.adapter == null) {
            this.setupAdapter();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 调用父类方法
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 60 with a selected row. That row's tag id and stories flag go
        // to a MultiDownloadTask on TaskExecutor, together with a g_2 built from this fragment,
        // the row index and 3.
        if (requestCode == 60) {
            FavoriteAdapter adapter = this.adapter;
            if (adapter != null) {
                int selectedIndexs = adapter.selectedCount;
                if (selectedIndexs != RecyclerView.NO_POSITION) {
                    FavoriteTagModel item = (FavoriteTagModel) adapter.getItem(selectedIndexs);

                    String tagId = item.getTagId();
                    boolean isstoriesTag = item.isStoriesTag();

                    g_2 interfaceMediaToCopy = new g_2(this,selectedIndexs,3);
                    int poolSize = TaskExecutor.poolSize;

                    TaskExecutor.instance.submit(new MultiDownloadTask(isstoriesTag, tagId, interfaceMediaToCopy));
                }
            }
        }
    }

}

/*
 * Paged list of favorite users, set up like the tag list but with its own codes: ArgsHolder 3,
 * DeleteProgressCallback 4, FavoriteLoadTask type 1, subscription key 501 for FavoriteUserModel,
 * and ActionDispatcher 26 for swipe refresh. initView must run before initData because
 * setupAdapter uses recyclerView. initData must run before loadData because loadData reads
 * tagRequest. loadMore steps through pages until f.i accepts the page model's next value. After
 * request code 50, the selected user's author id is checked by a FavoriteCheckTask.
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
import app.config.ActionDispatcher;
import contract.SearchFragmentContract;
import decoration.ItemDecorator;
import app.download.ui.FavoriteAdapter;
import executor.TaskExecutor;
import app.fragment.callback.FavoriteUserCallback;
import androidx.fragment.app.FragmentActivity;
import app.instagram.events.RequestHolder;
import app.listener2.ArgsHolder;
import app.listener2.DeleteProgressCallback;
import app.ads.InterstitialStateHolder;
import app.search.SuggestRequestBuilder;
import loading.NotifyHolder;
import loading.TagLoaderBuilder;
import app.task.FavoriteLoadTask;

import com.android.model.FavoriteUserModel;
import com.android.model.FavoriteUserPageModel;
import com.android.model.FilterContentModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_FavoriteActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.utils.FavoriteCheckTask;

public class Favorite_UserFragment extends MyBaseFragment  implements SearchFragmentContract {
    public  MySwipeRefreshLayout swipeRefresh;
    public  FavoriteAdapter adapter;
    public   FilterContentModel filterModel;
    public  NotifyHolder loader;
    /**
     * Starts at 1. resetList restores 1, and loadMore adds one for each further page.
     */
    public  int currentPage = 1;
    public  RelativeLayout contentLayout;
    public  RecyclerView recyclerView;
    public  SelectionViewController refreshHelper;
    public  SlidMenu_FavoriteActivity favoriteActivity;
    public  RequestHolder tagRequest;
    /**
     * setupAdapter copies this into adapter.listener, so initData assigns it before that call.
     */
    public FavoriteUserCallback dataSource;
    public RequestHolder secondaryRequest;
    /**
     * Never assigned here; loadMore does nothing while it stays null.
     */
    public FavoriteUserPageModel pageModel;
    public ArrayList pendingItems ;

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

        // Weak reference, so a pending load does not keep a closed fragment alive.
        ArgsHolder argsHolder = new ArgsHolder(3);
        argsHolder.fragmentRef = new WeakReference<>(this);
        this.tagRequest = new RequestHolder(10, false);
        SuggestRequestBuilder builder = new SuggestRequestBuilder(3);
        builder.listener = argsHolder;
        builder.activity = HostActivityRef;
        this.tagRequest.target = builder;

        // Second request holder; its builder has no activity set, unlike tagRequest's builder.
        DeleteProgressCallback secondaryCallback = new DeleteProgressCallback(4);
        secondaryCallback.activityRef = new WeakReference<>(this);
        this.secondaryRequest = new RequestHolder(10, false);
        SuggestRequestBuilder secondaryBuilder = new SuggestRequestBuilder(3);
        secondaryBuilder.listener = secondaryCallback;
        this.secondaryRequest.target = secondaryBuilder;

        this.dataSource = new FavoriteUserCallback(this);
        setupAdapter();
        loadData();
        // The subscription, retry and long-click hooks each get their own FavoriteUserCallback,
        // separate from dataSource.
        this.subscribeRequest(501, FavoriteUserModel.class, new FavoriteUserCallback(this));
    }
    @Override
    public final void lazyLoad() {
        // Pull-to-refresh goes through ActionDispatcher code 26; swipeRefresh comes from initView.
        this.swipeRefresh.setOnRefreshListener(new ActionDispatcher(26, this));
    }

    @Override
    public final void initView() {
        this.contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        this.recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        this.swipeRefresh = (MySwipeRefreshLayout) findChildView(R.id.wrl_content);
        // The views are looked up before the host cast, which throws if the host is not a
        // SlidMenu_FavoriteActivity.
        this.favoriteActivity = (SlidMenu_FavoriteActivity)this.getActivity();
        this.refreshHelper = this.favoriteActivity.getPresenter();
        TagLoaderBuilder loaderBuilder = NotifyHolder.builder(this.getActivity());
        loaderBuilder.prepare();
        loaderBuilder.contentView = this.contentLayout;
        loaderBuilder.retryListener = new FavoriteUserCallback(this);
        this.loader = loaderBuilder.build();
    }




    @Override
    public final boolean isFavoriteTagFragment() {
        return true;
    }
    @Override
    public final void loadMore() {
        FavoriteUserPageModel model = this.pageModel;
        if (model != null) {
            // Example: after page 1, if f.i does not accept its next value, currentPage becomes 2
            // and loadData fetches that page. Otherwise the adapter's load-more ends.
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

        // onStart runs before the task is queued, and page and filter are captured now. The last
        // FavoriteLoadTask argument is 1 here versus 0 in the tag list.
        SuggestRequestBuilder suggestRequest = (SuggestRequestBuilder) requestHolder.target;
        ((ArgsHolder) suggestRequest.listener).onStart();

        int poolSize = TaskExecutor.poolSize;

        TaskExecutor.instance.submit(
                new FavoriteLoadTask(suggestRequest, page, currentFilter, 1)
        );
    }

    public final void stopRefreshing() {
        // Turns pull-to-refresh back on, and calls hideSelection on the presenter when the host
        // was set.
        SwipeRefreshLayout layout = this.swipeRefresh;
        if (layout != null) {
            layout.setEnabled(true);
        }
        if (this.favoriteActivity != null) {
            this.refreshHelper.hideSelection();
        }
    }

    /**
     * Each call makes a new adapter and replaces the one on recyclerView. The layout
     * item_favorite_user and the type argument 1 differ from the tag list.
     */
    public final void setupAdapter() {
        FragmentActivity HostActivityRef = getActivity();

        FavoriteAdapter favoriteAdapter = new FavoriteAdapter(R.layout.item_favorite_user, 1, null);
        // NO_POSITION marks that no row is selected; onActivityResult reads this field as the row
        // index.
        favoriteAdapter.selectedCount = RecyclerView.NO_POSITION;
        favoriteAdapter.activity = HostActivityRef;
        favoriteAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        favoriteAdapter.setAdapterAnimation(new ItemDecorator(9));
        this.adapter = favoriteAdapter;

        this.adapter.listener = this.dataSource;
        this.adapter.getLoadMoreModule();
        this.adapter.setLoadMoreListener(this);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.onItemLongClickListener = new FavoriteUserCallback(this);
    }

    /**
     * Only resets paging and scroll position; data is neither cleared nor reloaded.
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
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 50 with a selected, non-null row. Its author id goes to a
        // FavoriteCheckTask with mode 1 and a g_2 built from this fragment, the row index and 4.
        if (requestCode == 50) {
            FavoriteAdapter adapter = this.adapter;
            if (adapter != null) {
                int selectedIndex =  adapter.selectedCount;
                if (selectedIndex != RecyclerView.NO_POSITION) {
                    FavoriteUserModel item = (FavoriteUserModel)  adapter.getItem(selectedIndex);
                    if (item != null) {
                        String autherId = item.getAutherId();

                        g_2 callback  = new g_2(this,selectedIndex,4);
                        int poolSize = TaskExecutor.poolSize;
                        TaskExecutor.instance.submit(new FavoriteCheckTask(autherId, callback, 1));
                    }
                }
            }
        }
    }

}

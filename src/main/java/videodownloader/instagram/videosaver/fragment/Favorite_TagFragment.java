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
import app.contract.SearchFragmentContract;
import app.crash.session.DelegatingCallbacks;
import app.decoration.ItemDecorator;
import app.download.tasks.MultiDownloadTask;
import app.download.ui.FavoriteAdapter;
import app.executor.ExecutorConfig;
import app.executor.TaskExecutor;
import app.fragment.callback.FavoriteTagCallback;
import app.host.HostActivity;
import app.instagram.events.RequestHolder;
import app.listener2.ArgsHolder;
import app.listener2.DeleteProgressCallback;
import app.ads.InterstitialStateHolder;
import app.search.SuggestRequestBuilder;
import app.tag.NotifyHolder;
import app.tag.TagLoaderBuilder;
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

/**
 * Paged list of favorite tags. The host must be SlidMenu_FavoriteActivity, since initView casts to
 * it.
 */
public class Favorite_TagFragment extends MyBaseFragment implements SearchFragmentContract {
    public
    MySwipeRefreshLayout swipeRefresh;
    public   FavoriteAdapter adapter;
    public   FilterContentModel filterModel;
    public   NotifyHolder loader;
    /**
     * Pages count from 1; resetList puts it back to 1.
     */
    public  int currentPage = 1;
    public  RelativeLayout contentLayout;
    public  RecyclerView recyclerView;
    public   SelectionViewController refreshHelper;
    public   SlidMenu_FavoriteActivity favoriteActivity;
    public  RequestHolder tagRequest;
    public FavoriteTagCallback dataSource;
    public RequestHolder secondaryRequest;
    public FavoriteTagPageModel pageModel;
    public ArrayList pendingItems;

    @Override
    public final void refreshIfNotEmpty() {
        super.refreshIfNotEmpty();
        RecyclerAdapter recyclerAdapter = adapter;
        if (recyclerAdapter != null) {
            List items = recyclerAdapter.data;
            if (items != null && items.size() > 0) {
                InterstitialStateHolder.interstitialState.reset();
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
        HostActivity HostActivityRef = getActivity();

        ArgsHolder argsHolder = new ArgsHolder(2);
        // Weak reference, so the pending request does not keep the fragment from being collected.
        argsHolder.fragmentRef = new WeakReference<>(this);
        this.tagRequest = new RequestHolder(10, false);
        SuggestRequestBuilder builder = new SuggestRequestBuilder(3);
        builder.argsHolderTag = argsHolder;
        builder.activity = HostActivityRef;
        this.tagRequest.builder = builder;

        DeleteProgressCallback secondaryCallback = new DeleteProgressCallback(3);
        secondaryCallback.activityRef = new WeakReference<>(this);
        this.secondaryRequest = new RequestHolder(10, false);
        SuggestRequestBuilder secondaryBuilder = new SuggestRequestBuilder(3);
        secondaryBuilder.callbackTag = secondaryCallback;
        this.secondaryRequest.builder = secondaryBuilder;
        this.dataSource = new FavoriteTagCallback(this);
        setupAdapter();
        loadData();
        // Id 500 is this list's subscription; the user list uses 501.
        this.subscribeRequest(500, FavoriteTagModel.class, new FavoriteTagCallback(this));
    }
    @Override
    public final void lazyLoad() {
        // Pull-to-refresh has no listener until lazyLoad runs.
        swipeRefresh.setOnRefreshListener(new DelegatingCallbacks(28,this));
    }

    @Override
    public final void initView() {
        this.favoriteActivity = (SlidMenu_FavoriteActivity) this.getActivity();
        this.refreshHelper = this.favoriteActivity.getRefreshHelper();
        this.contentLayout = (RelativeLayout) a0(R.id.rl_content);
        this.recyclerView = (RecyclerView) a0(R.id.rv_content);
        this.swipeRefresh = (MySwipeRefreshLayout) a0(R.id.wrl_content);

        TagLoaderBuilder loaderBuilder = NotifyHolder.createBuilder(this.getActivity());
        loaderBuilder.initialize();
        loaderBuilder.contentView = this.contentLayout;
        loaderBuilder.callback = new FavoriteTagCallback(this);
        this.loader = loaderBuilder.build();
    }




    @Override
    public final void loadNextPage() {
        FavoriteTagPageModel model = this.pageModel;
        if (model != null) {
            if (f.i(model.getNext())) {
                this.adapter.loadMoreEnd();
            } else {
                this.currentPage++;
                this.loadData();
            }
        }
    }

    /**
     * Clears the shared args before each request; the last argument is 0 here and 1 in the user
     * list.
     */
    public final void loadData() {
        RequestHolder requestHolder = this.tagRequest;
        int page = this.currentPage;
        FilterContentModel currentFilter = this.filterModel;

        SuggestRequestBuilder suggestRequest = (SuggestRequestBuilder) requestHolder.builder;
        ((ArgsHolder) suggestRequest.argsHolderTag).clear();

        int poolSize = ExecutorConfig.poolSize;

        TaskExecutor.EventBus.submit(new FavoriteLoadTask(suggestRequest, page, currentFilter, 0));
    }

    /**
     * refreshHelper is set together with favoriteActivity in initView, so the check covers both.
     */
    public final void stopRefreshing() {
        SwipeRefreshLayout layout = this.swipeRefresh;
        if (layout != null) {
            layout.setEnabled(true);
        }
        if (this.favoriteActivity != null) {
            this.refreshHelper.hideSelection();
        }
    }

    public final void setupAdapter() {
        HostActivity HostActivityRef = getActivity();

        FavoriteAdapter loginHistoryAdapter = new FavoriteAdapter(R.layout.item_favorite_tag, 0, null);
        // NO_POSITION (-1) marks no chosen item; onActivityResult does nothing while it stays -1.
        loginHistoryAdapter.selectedCount = RecyclerView.NO_POSITION;
        loginHistoryAdapter.activity = HostActivityRef;
        loginHistoryAdapter.setAnimation(new AdapterAnimation(2));
        loginHistoryAdapter.addItemDecoration(new ItemDecorator(9));
        this.adapter = loginHistoryAdapter;

        this.adapter.listener = this.dataSource;
        this.adapter.setupItems();
        this.adapter.setOwner(this);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.selectionListener = new FavoriteTagCallback(this);
    }

    /**
     * Back to page 1 and the top. The adapter is rebuilt only if missing, and no data is loaded
     * here.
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

        // Code 60 belongs to this list and 50 to the user list. The item at selectedCount must
        // exist, as it is used without a null check.
        if (requestCode == 60) {
            FavoriteAdapter adapter = this.adapter;
            if (adapter != null) {
                int selectedIndexs = adapter.selectedCount;
                if (selectedIndexs != RecyclerView.NO_POSITION) {
                    FavoriteTagModel item = (FavoriteTagModel) adapter.getItem(selectedIndexs);

                    String tagId = item.getTagId();
                    boolean isstoriesTag = item.isStoriesTag();

                    g_2 interfaceMediaToCopy = new g_2(this,selectedIndexs,3);
                    int poolSize = ExecutorConfig.poolSize;

                    TaskExecutor.EventBus.submit(new MultiDownloadTask(isstoriesTag, tagId, interfaceMediaToCopy));
                }
            }
        }
    }

}

/*
 * Lists users with downloaded content, one page at a time, with pull-to-refresh, a filter button
 * and a multi-select mode run by the BottomSelectionFragment presenter. initData sets a
 * newest-first filter and builds two DownloadControllers. One sits in a RequestHolder with an
 * ArgsHolder that refers back weakly and is used for paging; the other sits in a DataLoader with a
 * DeleteProgressCallback. It then creates the adapter and requests page 1. requestUserPage signals
 * onStart and submits a UserPageLoadTask for the current page and filter to TaskExecutor.
 * Selection mode hides the filter button and sets the adapter's editMode.
 */
package videodownloader.instagram.videosaver;

import loader.DataLoader;

import app.instagram.events.RequestHolder;

import decoration.ItemDecorator;

import app.animation.AdapterAnimation;

import contract.SearchFragmentContract;

import app.util.CommonHelper;

import app.ads.InterstitialStateHolder;

import app.base.BottomSelectionFragment;

import app.billing.override.AppUtils;

import app.download.tasks.DownloadController;

import app.download.ui.RecentUserAdapter;

import app.listener2.ArgsHolder;
import app.listener2.DeleteProgressCallback;
import app.listener2.RecentUserCallback;
import app.listener2.RecentUserClickListener;

import loader.UserPageLoadTask;

import executor.TaskExecutor;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.model.DownloadUserModel;
import com.android.model.DownloadedUserPageModel;
import com.android.model.FilterContentModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.reflect.f;

public class RecentUserActivity extends BottomSelectionFragment implements SearchFragmentContract {

    public static final int DEFAULT_CODE = 0;
    /**
     * Cleared in initData; reported as result 70 only when isStartupActivity finds selection mode
     * off.
     */
    public volatile boolean hasChanges = false;

    public FilterContentModel filterModel;
    /**
     * Starts at 1. loadMore increments it and resetPaging returns it to 1.
     */
    public int pageNumber = 1;
    public DownloadedUserPageModel pageModel;
    public ArrayList users;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout contentLayout;
    public RecyclerView contentRecycler;
    public RecentUserAdapter userAdapter;
    public NotifyHolder stateView;

    public ImageView backButton;
    /**
     * initData creates this before initAdapter, so the adapter gets a non-null listener. It is
     * also invoked whenever selection mode is switched on.
     */
    public RecentUserCallback selectionListener;
    public FloatingActionButton filterButton;

    public RequestHolder feedPresenter;
    public DataLoader listPresenter;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_recent_user;
    }

    @Override
    public final void onAfterInit() {
        disableMainActivityFlag();
        backButton = (ImageView) findViewById(R.id.iv_back);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.wrl_content);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        contentRecycler = (RecyclerView) findViewById(R.id.rv_content);
        filterButton = (FloatingActionButton) findViewById(R.id.fab_filter);

        TagLoaderBuilder stateBuilder = NotifyHolder.builder(this);
        stateBuilder.prepare();
        stateBuilder.contentView = contentLayout;
        // This layout is shown when there are no users to list.
        stateBuilder.setEmptyLayout(R.layout.view_downloaded_state_empty_white);
        stateBuilder.retryListener = new RecentUserCallback(this);
        stateView = stateBuilder.build();
    }

    @Override
    public final boolean isStartupActivity() {
        // While selecting, the call leaves selection mode and returns true, and no result is set.
        // Otherwise it returns false and sets result 70 if there were changes.
        if (getPresenter().isInSelectionMode()) {
            refreshLayoutState();
            return true;
        } else if (hasChanges) {
            setResult(70);
        }
        return false;
    }

    @Override
    public final void loadMore() {
        if (pageModel != null) {
            // When f.i returns true for the page's next value, loadMoreEnd ends paging. Otherwise
            // pageNumber is bumped first, for example from 1 to 2, because requestUserPage reads
            // the field.
            if (f.i(pageModel.getNext())) {
                userAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            pageNumber++;
            requestUserPage();
        }
    }

    @Override
    public final void onSelectAllChanged(boolean flag) {
        // Sets the selected flag on every row, redraws the whole list and then invokes the
        // adapter's listener so the selection UI can follow.
        if (CommonHelper.isActivityAlive(this)) {
            RecentUserAdapter adapter = userAdapter;
            if (adapter != null) {
                Iterator iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    ((DownloadUserModel) iterator.next()).setSelected(flag);
                }
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    adapter.listener.invoke();
                }
            }
        }
    }

    @Override
    public final void setSelectionMode(boolean flag) {
        // The filter button is hidden while selecting and shown otherwise, and is toggled only
        // when its visibility differs.
        if (flag) {
            FloatingActionButton fab = filterButton;
            if (fab != null && fab.isShown()) {
                filterButton.hide();
            }
        } else {
            FloatingActionButton fab2 = filterButton;
            if (fab2 != null && !fab2.isShown()) {
                filterButton.show();
            }
        }
        if (flag && selectionListener != null) {
            selectionListener.invoke();
        }

        // editMode follows the flag, but the list is redrawn here only on entering selection mode.
        RecentUserAdapter adapter = userAdapter;
        if (adapter != null) {
            adapter.editMode = flag;
            if (flag) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCloseSelection() {
        refreshLayoutState();
    }

    public final void requestUserPage() {
        RequestHolder feedPresenter = this.feedPresenter;
        if (feedPresenter != null) {
            int page = pageNumber;
            FilterContentModel filter = filterModel;
            DownloadController controller = (DownloadController) feedPresenter.target;
            ((ArgsHolder) controller.callback).onStart();
            int threadCount = TaskExecutor.poolSize;
            TaskExecutor.instance.execute(new UserPageLoadTask(page, 0, controller, filter));
        }
    }

    public final void refreshLayoutState() {
        // Pull-to-refresh is re-enabled, and the presenter's selection bar is hidden only while
        // the activity is alive.
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(true);
        }
        if (CommonHelper.isActivityAlive(this)) {
            getPresenter().hideSelection();
        }
    }

    public final void initAdapter() {
        // The adapter starts with no data; pages are added later.
        userAdapter = new RecentUserAdapter(R.layout.item_download_user, null);
        userAdapter.activity = this;
        userAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        userAdapter.setAdapterAnimation(new ItemDecorator(9));
        userAdapter.listener = selectionListener;
        userAdapter.getLoadMoreModule();
        userAdapter.setLoadMoreListener(this);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        contentRecycler.setAdapter(userAdapter);
        // Long presses go to a RecentUserCallback.
        userAdapter.onItemLongClickListener = new RecentUserCallback(this);
    }

    public final void reloadDownloads() {
        // Ads are loaded only when the list has at least one user, and the native ad only while
        // the activity is alive.
        boolean hasItems = userAdapter != null && userAdapter.getData() != null && userAdapter.getData().size() > 0;
        if (hasItems) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            if (CommonHelper.isActivityAlive(this)) {
                loadNativeAd();
            }
        }
    }

    public final void resetPaging() {
        pageNumber = 1;
        if (contentRecycler != null) {
            contentRecycler.scrollToPosition(0);
        }
        // An existing adapter is kept; one is built only when none exists yet.
        if (userAdapter == null) {
            initAdapter();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        reloadDownloads();
    }

    @Override
    public final void initData(Bundle bundle) {
        hasChanges = false;
        // Users are listed newest first until a different filter is chosen.
        filterModel = AppUtils.createNewestFirstFilter();
        ArgsHolder argsHolder = new ArgsHolder(0);
        argsHolder.fragmentRef = new WeakReference<>(this);
        RequestHolder requestHolder = new RequestHolder(12, false);
        requestHolder.target = new DownloadController(this, argsHolder);
        feedPresenter = requestHolder;
        DeleteProgressCallback uiCallback = new DeleteProgressCallback(1);
        uiCallback.activityRef = new WeakReference<>(this);
        DataLoader dataLoader = new DataLoader(9, '\0');
        dataLoader.target = new DownloadController(uiCallback);
        listPresenter = dataLoader;
        selectionListener = new RecentUserCallback(this);
        initAdapter();
        // Events with code 303 carry DownloadUserModel objects to a RecentUserCallback.
        observeRequest(303, DownloadUserModel.class, new RecentUserCallback(this));
        // Sent after initAdapter, so userAdapter is set before loadMore can be reached.
        requestUserPage();
    }

    @Override
    public final void setupListeners() {
        swipeRefresh.setOnRefreshListener(new RecentUserCallback(this));
        filterButton.setOnClickListener(new RecentUserClickListener(this,0));
        backButton.setOnClickListener(new RecentUserClickListener(this,1));
    }
}

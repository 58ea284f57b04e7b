/*
 * Screen listing downloads in a paged RecyclerView, with selection mode, load-more paging and a
 * reload check on resume. initData creates three loaders whose callbacks hold this activity
 * weakly, records the manager's task count and save location, builds the adapter and requests page
 * pageIndex. loadMore advances pageIndex once currentPage is non-null. onResume registers request
 * observers for several codes each time, then reloads when the task count moved, or, with zero
 * tasks, when the newest listed item differs from latestDownload; onStop clears disposables and
 * pendingRequests. showDownloadingState and hideLoadingState switch the selection bar and
 * pull-to-refresh.
 */
package videodownloader.instagram.videosaver;

import loader.DataLoader;

import contract.SearchFragmentContract;

import app.log.LogTag;

import app.base.BaseDownloadActivity;
import app.base.BottomSelectionFragment;
import app.base.SelectionViewController;
import app.channel.PrefsHolder;
import app.tls.AppConfig;
import app.ads.InterstitialStateHolder;
import app.overlay.TaskRunner;
import app.instagram.events.RequestHolder;
import app.download.ui.DownloadListAdapter;
import app.listener2.DialogProgressCallback;
import app.listener2.DownloadActivityClickListener;
import app.listener2.DownloadListener;
import app.listener2.PagedListCallback;
import app.listener2.RecentListCallback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadPageModel;
import com.android.model.FilterContentModel;
import com.android.model.SaveLocationModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resources.AppResources;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import download.ConfigHolder;
import download.DownloadManager2;

import storage.StorageNameConstants;


import tasks.ValueRunnable;

public class DownloadActivity extends BottomSelectionFragment implements SearchFragmentContract {
    /**
     * Passed to updateBadgeCount on resume, together with historyButton, when AppConfig.enabled is
     * set.
     */
    public static final LogTag BADGE_TAG = new LogTag("BADGE_HISTOR2Y");
    /**
     * One-based page number sent by loadDownloads; loadMore increments it and resetToFirstPage
     * returns it to 1.
     */
    public int pageIndex = 1;
    /**
     * Set to false in initData, before the first load.
     */
    public boolean initialLoad = true;
    public RecyclerView recyclerView;
    public String saveLocation;
    /**
     * Task count of ConfigHolder.instance at the last sync; onResume compares the current count
     * against it to decide on a reload.
     */
    public volatile int lastSyncState;
    public volatile String pendingQuery;
    /**
     * Listed items: refreshEmptyState falls back to it when the adapter has no data, and onResume
     * compares its first entry with latestDownload.
     */
    public ArrayList downloadItems;
    public DownloadPageModel currentPage;
    public RequestHolder secondaryLoader;
    public DownloadListAdapter adapter;
    public SelectionViewController stateView;
    public MySwipeRefreshLayout swipeRefreshLayout;
    public ImageView backButton;
    public NotifyHolder stateManager;
    public ArrayList selectedItems;
    public RelativeLayout contentLayout;
    public DataLoader dataProvider;
    /**
     * Set by onActivityResult after its own reload, so the onResume that follows skips its reload
     * check once.
     */
    public volatile boolean skipResumeRefresh = false;
    public RequestHolder listLoader;
    public FloatingActionButton addLinkFab;
    /**
     * Created in initData before initAdapter copies it into adapter.selectionListener;
     * setSelectionMode invokes it when entering selection.
     */
    public DownloadListener overlayHandler;
    public ImageView historyButton;
    public ImageView searchButton;
    public View selectButton;
    public ImageView instagramButton;


    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();

        contentLayout = findViewById(R.id.rl_content);
        recyclerView = findViewById(R.id.rv_content);
        swipeRefreshLayout = findViewById(R.id.wrl_content);
        backButton = findViewById(R.id.iv_back);
        selectButton = findViewById(R.id.iv_select);
        searchButton = findViewById(R.id.iv_search);
        historyButton = findViewById(R.id.iv_history);
        instagramButton = findViewById(R.id.iv_instagram);
        addLinkFab = findViewById(R.id.fab_add_link);

        // Must be set here because hideLoadingState and showDownloadingState call stateView
        // without a null check.
        stateView = getPresenter();

        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.prepare();
        builder.contentView = contentLayout;
        builder.setEmptyLayout(R.layout.view_download_state_empty_white);
        builder.retryListener = new DownloadListener(this, 19);
        stateManager = builder.build();
    }

    /**
     * When the presenter is in selection mode, it leaves that mode through hideLoadingState and
     * returns true; otherwise it changes nothing and returns false.
     */
    @Override
    public final boolean isStartupActivity() {
        if (getPresenter().isInSelectionMode()) {
            hideLoadingState();
            return true;
        }
        return false;
    }

    /**
     * Does nothing while currentPage is null. Otherwise, depending on the check of getNext(), it
     * either calls loadMoreEnd on the adapter's load-more module or increments pageIndex and
     * loads; with pageIndex 2, the next request is page 3.
     */
    @Override
    public final void loadMore() {
        DownloadPageModel downloadPageModel = currentPage;
        if (downloadPageModel != null) {
            if (kotlin.reflect.f.i(downloadPageModel.getNext())) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                pageIndex++;
                loadDownloads();
            }
        }
    }

    @Override
    public final void onCloseSelection() {
        hideLoadingState();
    }

    @Override
    public final void onSelectAllChanged(boolean z) {
        DownloadListAdapter downloadListAdapter = adapter;
        if (downloadListAdapter != null) {
            downloadListAdapter.selectAll(z);
        }
    }

    /**
     * The add-link button is hidden on entering and shown on leaving, with isShown checked first.
     * overlayHandler runs only on entering, and the adapter gets the flag for both of its
     * parameters.
     */
    @Override
    public final void setSelectionMode(boolean isSelectionMode) {
        if (isSelectionMode) {
            FloatingActionButton fab = addLinkFab;
            if (fab != null && fab.isShown()) {
                addLinkFab.hide();
            }
        } else {
            FloatingActionButton fab = addLinkFab;
            if (fab != null && !fab.isShown()) {
                addLinkFab.show();
            }
        }

        if (isSelectionMode) {
            DownloadListener downloadListener = overlayHandler;
            if (downloadListener != null) {
                downloadListener.invoke();
            }
        }

        DownloadListAdapter downloadListAdapter = adapter;
        if (downloadListAdapter != null) {
            downloadListAdapter.setSelectionMode(isSelectionMode, isSelectionMode);
        }
    }

    /**
     * Request code 60 with result code 70 triggers a reload; because onActivityResult runs before
     * onResume, the flag stops that onResume from reloading again.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 60 && i2 == 70) {
            skipResumeRefresh = true;
            loadDownloads();
        }
    }

    /**
     * A null or empty adapter list triggers a reload instead. Otherwise every item is cast to
     * DownloadModel, its row count is reset, and the whole list is redrawn for the new
     * configuration.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DownloadListAdapter downloadListAdapter = adapter;
        if (downloadListAdapter != null) {
            List list = downloadListAdapter.getData();
            if (list == null || list.size() <= 0) {
                loadDownloads();
                return;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((DownloadModel) it.next()).resetViewRowCount();
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public final void initData(Bundle bundle) {
        // str is null if the intent lacks the SEND_SHARE_TEXT extra.
        Intent intent = getIntent();
        String str = "";
        if (intent != null) {
            str = intent.getStringExtra("SEND_SHARE_TEXT");
        }
        // Each callback gets a weak reference to this activity, so pending loads do not keep it
        // reachable.
        PagedListCallback pagedListCallback = new PagedListCallback(0);
        pagedListCallback.ref = new WeakReference<>(this);
        listLoader = new RequestHolder(this, pagedListCallback);
        RecentListCallback recentListCallback = new RecentListCallback(0);
        recentListCallback.ref = new WeakReference<>(this);
        secondaryLoader = new RequestHolder(this, recentListCallback);
        DialogProgressCallback dialogProgressCallback = new DialogProgressCallback(0);
        dialogProgressCallback.ownerRef = new WeakReference<>(this);
        dataProvider = new DataLoader(dialogProgressCallback);
        initialLoad = false;
        // Must exist before initAdapter, which copies it into the adapter's selection listener.
        overlayHandler = new DownloadListener(this, 2);
        // Baseline for onResume: while the task count stays equal to it, onResume reloads only
        // through the zero-task newest-item check.
        lastSyncState = ConfigHolder.instance.getTaskCount();
        // Falls back to the internal-storage name when no SAVE_LOCATION preference is stored.
        saveLocation = PrefsHolder.prefs.getString2("SAVE_LOCATION", StorageNameConstants.INTERNAL_STORAGE_NAME);
        // initAdapter uses recyclerView, so onAfterInit must already have run; the adapter exists
        // before the first page is requested.
        initAdapter();
        loadDownloads();
        // The shared text is posted to recyclerView in a ValueRunnable, so it runs after the
        // current main-thread work.
        if (!kotlin.reflect.f.i(str)) {
            recyclerView.post(new ValueRunnable(this, str, 27));
        }
    }

    @Override
    public final void setupListeners() {
        // Each button gets a DownloadActivityClickListener with selector 0 to 5;
        // showDownloadingState uses selectors 6 to 8.
        swipeRefreshLayout.setOnRefreshListener(new DownloadListener(this, 1));
        addLinkFab.setOnClickListener(new DownloadActivityClickListener(this, 0));
        instagramButton.setOnClickListener(new DownloadActivityClickListener(this, 1));
        historyButton.setOnClickListener(new DownloadActivityClickListener(this, 2));
        backButton.setOnClickListener(new DownloadActivityClickListener(this, 3));
        searchButton.setOnClickListener(new DownloadActivityClickListener(this, 4));
        selectButton.setOnClickListener(new DownloadActivityClickListener(this, 5));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_download;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshEmptyState();
        // The history badge is refreshed only when AppConfig.enabled is set.
        if (AppConfig.enabled) {
            updateBadgeCount(BADGE_TAG, -1L, historyButton);
        }

        boolean isAutoDownload = PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false);
        // The lookup result is null-checked before use, while stateManager.rootView itself is
        // dereferenced directly.
        Switch autoDownloadSwitch = (Switch) stateManager.rootView.findViewById(R.id.sw_is_auto_download);
        if (autoDownloadSwitch != null) {
            autoDownloadSwitch.setChecked(isAutoDownload);
        }

        // Observers are registered again on every resume; onStop clears disposables and
        // pendingRequests.
        observeRequest(200, DownloadModel.class, new DownloadListener(this, 0));
        observeRequest(201, DownloadModel.class, new DownloadListener(this, 4));
        observeRequest(301, DownloadObjectModel.class, new DownloadListener(this, 8));
        observeRequest(202, DownloadModel.class, new DownloadListener(this, 14));
        observeRequest(602, String.class, new DownloadListener(this, 15));
        observeRequest(601, String.class, new DownloadListener(this, 16));
        observeRequest(304, String.class, new DownloadListener(this, 17));
        observeRequest(803, SaveLocationModel.class, new DownloadListener(this, 18));

        // One-shot skip: the flag is cleared before returning, so the observers above are still
        // registered but the reload check and the TaskRunner post below are skipped.
        if (skipResumeRefresh) {
            skipResumeRefresh = false;
            return;
        }

        // Reload when the task count changed, or when idle and the newest item differs
        DownloadManager2 downloadManager = ConfigHolder.instance;
        int currentState = downloadManager.getTaskCount();
        // Example: lastSyncState 2 with a current count of 3 records 3 and reloads. Count 0 both
        // times, with first item A and latestDownload B, makes A the latestDownload and reloads;
        // if either is null or they are equal, nothing reloads.
        if (currentState == lastSyncState) {
            if (currentState == 0) {
                ArrayList list = downloadItems;
                if (list != null && list.size() > 0) {
                    DownloadModel model = (DownloadModel) downloadItems.get(0);
                    DownloadModel lastModel = downloadManager.latestDownload;
                    if (model != null && lastModel != null && !model.equals(lastModel)) {
                        downloadManager.latestDownload = model;
                        lastSyncState = currentState;
                        loadDownloads();
                    }
                }
            }
        } else {
            lastSyncState = currentState;
            loadDownloads();
        }

        View recycler = recyclerView;
        if (recycler != null) {
            recycler.post(new TaskRunner(26, this));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Clears what onResume registers, paired with the re-registration on the next resume.
        disposables.clear();

        if (pendingRequests != null) {
            pendingRequests.clear();
        }
    }

    public final void loadDownloads() {
        // Does nothing before initData has created listLoader.
        if (listLoader != null) {
            // currentPage is cleared first, so loadMore waits for this result. Items are
            // requested sorted by "addTime asc".
            currentPage = null;
            listLoader.load(false, pageIndex, new FilterContentModel("addTime asc"));
        }
    }

    /**
     * Re-enables the pull-to-refresh that showDownloadingState disabled and hides the selection
     * bar; stateView must already be set by onAfterInit.
     */
    public final void hideLoadingState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        stateView.hideSelection();
    }

    /**
     * The adapter is named "download-" plus the localized download string. overlayHandler is
     * copied as it stands at this moment, and the layout manager is vertical and not reversed.
     */
    public final void initAdapter() {
        adapter = new DownloadListAdapter(this, "download-" + AppResources.ResourceHolder.getString(R.string.download), true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        adapter.selectionListener = overlayHandler;
        adapter.getLoadMoreModule();
        adapter.setLoadMoreListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new DownloadListener(this, 3);
    }

    /**
     * Loads the interstitial and the native ad when either the adapter data or downloadItems is
     * non-empty; when both are empty or null, nothing happens.
     */
    public final void refreshEmptyState() {
        List downloadList = adapter != null ? adapter.getData() : null;
        if (downloadList != null && downloadList.size() > 0) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            loadNativeAd();
        } else {
            ArrayList downloadItems2 = downloadItems;
            if (downloadItems2 != null && downloadItems2.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                loadNativeAd();
            }
        }
    }

    /**
     * Resets the page number and scroll position without requesting data; the adapter is created
     * only if it is missing.
     */
    public final void resetToFirstPage() {
        pageIndex = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        if (adapter == null) {
            initAdapter();
        }
    }

    /**
     * Disables pull-to-refresh during selection and shows the selection bar with delete, pause and
     * start actions, routed to DownloadActivityClickListener selectors 6, 7 and 8.
     */
    public final void showDownloadingState() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);

        stateView.showSelection();
        stateView.showDeleteButton(new DownloadActivityClickListener(this, 6));
        stateView.showSecondButton(R.drawable.icon_vector_pause_black, R.string.pause, new DownloadActivityClickListener(this, 7));
        stateView.showThirdButton(R.drawable.icon_vector_start_black, R.string.start, new DownloadActivityClickListener(this, 8));
    }
}

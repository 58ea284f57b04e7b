/*
 * Shows the list of downloads in pages, with an empty-state view, swipe refresh, toolbar buttons,
 * an add-link button and a multi-select mode. initView binds the views, keeps actionHelper and
 * builds the empty helper. initData creates the home and news request holders and the progress
 * data loader, records the current mode, builds the adapter and loads page 1. lazyLoad then
 * attaches the listeners. onResume subscribes again to the download events that onStop drops. It
 * reloads only when the download manager's task count differs from lastSelectedMode, or when that
 * count is zero and the first listed row differs from the manager's latest download.
 */
package videodownloader.instagram.videosaver.fragment;

import loader.DataLoader;

import contract.SearchFragmentContract;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadPageModel;
import com.android.model.FilterContentModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.f;

import app.resources.AppResources;

import app.listener2.DialogProgressCallback;
import app.listener2.PagedListCallback;
import app.listener2.RecentListCallback;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

import app.download.ui.RecentItemAdapter;
import app.download.ui.DownloadListAdapter;

import app.base.PermissionRetryAction;
import app.base.FragmentAnimatorUpdateListener;
import app.base.FragmentAnimatorEndListener;

import app.instagram.events.RequestHolder;

import app.ads.AdFreeTimerHolder;
import app.ads.InterstitialStateHolder;

import app.log.LogTag;

import storage.StorageNameConstants;

import app.channel.PrefsHolder;

import observer.DisposableHandle;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.IBaseFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;

import download.ConfigHolder;
import download.DownloadManager2;

import app.fragment.callback.HomeFragmentListener;
import app.fragment.callback.HomeClickListener;

public class Main_HomeFragment extends IBaseFragment implements SearchFragmentContract {
    public static final LogTag newsBadgeKey = new LogTag("BADGE_MESSAGENEWS");
    public RelativeLayout contentLayout;
    public RecyclerView contentList;
    public MySwipeRefreshLayout refreshLayout;

    public ImageView menuButton;

    public ImageView instagramButton;

    public ImageView searchButton;

    public ImageView newsButton;

    public MainActivity mainActivity;

    public FloatingActionButton addLinkButton;
    public TextView adFreeText;
    public TextView titleText;

    /**
     * Adapter for the list of rows. initHomeAdapter recreates it, and both checkEmptyState and
     * onConfigurationChanged test whether it has data.
     */
    public DownloadListAdapter homeAdapter;

    /**
     * onResume compares the first row of downloadList with the manager's latest download, and
     * checkEmptyState uses the list as a fallback. downloadPage is the last page result, and
     * loadMore checks its next link.
     */
    public ArrayList<DownloadModel> downloadList;
    public ArrayList pendingItems;
    public DownloadPageModel downloadPage;

    /**
     * homeLoader loads pages of downloads through a PagedListCallback. newsLoader is built in
     * initData with its own RecentListCallback. Both callbacks reference this fragment weakly.
     */
    public RequestHolder homeLoader;
    public RequestHolder newsLoader;
    /**
     * Page index sent with each load. It starts at 1, loadMore increments it and resetPage sets it
     * back to 1.
     */
    public int pageNumber = 1;
    /**
     * This is the same object as actionHelper and is assigned in initView. refreshUi reads its
     * activityRef to find the page whose selection mode it leaves.
     */
    public PermissionRetryAction homeFragmentRef;
    /**
     * HomeFragmentListener variant 7. It becomes the adapter's selection listener and is invoked
     * by setSelectAll(true). initData assigns it before initHomeAdapter reads it.
     */
    public HomeFragmentListener refreshCallback;
    public RecentItemAdapter homeDataSource;

    /**
     * Mode in effect at the last load; onResume() compares it with the current mode to decide whether to
     * reload.
     */
    public volatile int lastSelectedMode;
    public NotifyHolder emptyViewHelper;
    public String saveLocation;
    public DataLoader homeDataHolder;

    /**
     * Set when an activity result has already reloaded the list. onResume() consumes it once.
     */
    public volatile boolean skipNextRefresh = false;
    public volatile LoginUserModel loginUser;

    @Override
    public final void onResume() {
        super.onResume();

        // Ad-free countdown callbacks go to HomeFragmentListener variant 0.
        AdFreeTimerHolder.adFreeTimer.startCountdown(new HomeFragmentListener(this, 0));

        // Ads load only when the adapter or downloadList holds at least one row.
        checkEmptyState();
        boolean isAutoDownload = PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false);
        // The switch is looked up in the empty helper's root view, and the code guards against it
        // being null. When found, its check state mirrors the IS_AUTO_DOWNLOAD preference, which
        // defaults to false.
        final Switch switchView = (Switch) emptyViewHelper.rootView.findViewById(R.id.sw_is_auto_download);
        if (switchView != null) {
            switchView.setChecked(isAutoDownload);
        }

        // onStop() unregisters 201, 200, 301, 202, 602, 601 and 304 again, so these are subscribed anew
        // on each onResume() call.
        subscribeRequest(201, DownloadModel.class, new HomeFragmentListener(this, 21));

        subscribeRequest(200, DownloadModel.class, new HomeFragmentListener(this, 22));

        subscribeRequest(304, String.class, new HomeFragmentListener(this, 1));
        subscribeRequest(301, DownloadObjectModel.class, new HomeFragmentListener(this, 2));

        subscribeRequest(202, DownloadModel.class, new HomeFragmentListener(this, 3));

        subscribeRequest(602, String.class, new HomeFragmentListener(this, 4));

        subscribeRequest(601, String.class, new HomeFragmentListener(this, 5));

        subscribeRequest(803, SaveLocationModel.class, new HomeFragmentListener(this, 6));

        // The list was already reloaded by the activity result
        if (skipNextRefresh) {
            // Cleared before returning, so only one onResume() call is skipped.
            skipNextRefresh = false;
            return;
        }

        DownloadManager2 manager = ConfigHolder.instance;
        // The manager's task count acts as the mode that is compared with lastSelectedMode.
        final int selectedMenuId = manager.getTaskCount();
        // Example: a count of 3 with lastSelectedMode 3 returns without loading. A count of 2 with
        // lastSelectedMode 3 records 2 and reloads. A count of 0 with lastSelectedMode 0 reloads
        // only when the list is non-empty, its first row and the manager's latest download are
        // both non-null, and the two are not equal.
        if (selectedMenuId == lastSelectedMode) {
            if (selectedMenuId != 0) {
                return;
            }

            ArrayList<DownloadModel> downloadModels = downloadList;
            if (downloadModels != null && downloadModels.size() > 0) {
                DownloadModel downloadModel = downloadModels.get(0);
                DownloadModel model = manager.latestDownload;
                if (downloadModel != null && model != null && !downloadModel.equals(model)) {
                    // The first row becomes the manager's latest download, so a later resume with
                    // that same first row returns early.
                    manager.latestDownload = downloadModel;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Recorded before loading so the next onResume() compares against this mode.
        lastSelectedMode = selectedMenuId;

        loadHomeData();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops the event subscriptions of the download list
        Integer[] eventCodes = {201, 200, 301, 202, 602, 601, 304};
        // Each code found in pendingRequests has its handle removed from disposables and its entry
        // removed from the map. Codes with no entry are skipped. An exception from either removal
        // is printed and the loop moves on to the next code.
        for (Integer code : eventCodes) {
            ConcurrentHashMap subscriptions = this.pendingRequests;
            if (subscriptions != null) {
                DisposableHandle subscription = (DisposableHandle) subscriptions.get(code);
                if (subscription != null) {
                    try {
                        this.disposables.remove(subscription);
                        subscriptions.remove(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        // The paged callback is held by homeLoader, whose results come back to this fragment
        // through the weak reference.
        PagedListCallback homeCallback = new PagedListCallback(2);
        homeCallback.ref = new WeakReference<>(this);
        RequestHolder homeLoader = new RequestHolder(getActivity(), homeCallback);
        this.homeLoader = homeLoader;

        RecentListCallback newsCallback = new RecentListCallback(1);
        newsCallback.ref = new WeakReference<>(this);
        RequestHolder newsLoader = new RequestHolder(getActivity(), newsCallback);

        this.newsLoader = newsLoader;

        DialogProgressCallback progressCallback = new DialogProgressCallback(2);
        progressCallback.ownerRef = new WeakReference<>(this);
        // The data loader reports through a DialogProgressCallback that also reaches this fragment
        // only weakly.
        DataLoader homeDataHolder = new DataLoader(progressCallback);

        this.homeDataHolder = homeDataHolder;

        this.refreshCallback = new HomeFragmentListener(this, 7);

        // Baseline so the first onResume() reloads only if the mode changed since initData.
        lastSelectedMode = ConfigHolder.instance.getTaskCount();


        // The save location defaults to the internal storage name when no preference is stored.
        saveLocation = PrefsHolder.prefs.getString2("SAVE_LOCATION", StorageNameConstants.INTERNAL_STORAGE_NAME);

        // initHomeAdapter reads refreshCallback and contentList, so it needs the assignment above
        // and an earlier initView call.
        initHomeAdapter();
        loadHomeData();


        // The login state check reports to variant 12. Login events 400 and 402 are subscribed
        // only here, and onStop does not remove them.
        SessionHolder.session.checkLoginState(new HomeFragmentListener(this, 12));

        subscribeRequest(402, LoginUserModel.class, new HomeFragmentListener(this, 9));

        subscribeRequest(400, LoginUserModel.class, new HomeFragmentListener(this, 10));

    }

    @Override
    public final void lazyLoad() {

        // Swipe refresh triggers HomeFragmentListener variant 11, and each HomeClickListener index
        // picks the action for one button.
        this.refreshLayout.setOnRefreshListener(new HomeFragmentListener(this, 11));

        this.searchButton.setOnClickListener(new HomeClickListener(this, 5));
        this.newsButton.setOnClickListener(new HomeClickListener(this, 8));
        this.instagramButton.setOnClickListener(new HomeClickListener(this, 9));
        this.menuButton.setOnClickListener(new HomeClickListener(this, 10));
        this.addLinkButton.setOnClickListener(new HomeClickListener(this, 11));

    }

    @Override
    public final void initView() {

        this.mainActivity = (MainActivity) getActivity();
        this.contentLayout = (RelativeLayout) this.findChildView(R.id.rl_content);
        this.contentList = (RecyclerView) this.findChildView(R.id.rv_content);
        this.refreshLayout = (MySwipeRefreshLayout) this.findChildView(R.id.wrl_content);
        this.menuButton = (ImageView) this.findChildView(R.id.iv_menu);

        this.instagramButton = (ImageView) this.findChildView(R.id.iv_instagram);
        this.searchButton = (ImageView) this.findChildView(R.id.iv_search);

        this.newsButton = (ImageView) this.findChildView(R.id.iv_news);
        this.addLinkButton = (FloatingActionButton) this.findChildView(R.id.fab_add_link);
        this.adFreeText = (TextView) this.findChildView(R.id.tv_ad_free);
        this.titleText = (TextView) this.findChildView(R.id.tv_title);

        // actionHelper is created only when it is absent, so a repeated initView reuses the
        // existing object.
        if (this.actionHelper == null) {
            this.actionHelper = new PermissionRetryAction(this);
        }

        this.homeFragmentRef = this.actionHelper;

        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = this.contentLayout;
        // This helper uses the white download empty layout, and onResume looks up the
        // auto-download switch in the helper's root view.
        builder.setEmptyLayout(R.layout.view_download_state_empty_white);
        builder.retryListener = new HomeFragmentListener(this, 20);
        this.emptyViewHelper = builder.build();
    }

    @Override
    public final void loadMore() {
        // With no page result, or a page whose next link f.i accepts, the adapter is told that no
        // more pages exist. Otherwise the next page number is loaded.
        if (downloadPage != null) {

            if (f.i(downloadPage.getNext())) {
                homeAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // Example: after page 1 returns a next link, pageNumber becomes 2 and loadHomeData
                // requests page 2.
                pageNumber++;
                loadHomeData();
            }
        } else {
            // Rows added by downloads to an empty home come with no page, so none follows.
            homeAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public final void loadData() {
        refreshUi();
    }


    @Override
    public final void setSelectMode(boolean isMultiple) {
        if (homeAdapter != null) {
            // The adapter's selectAll receives the isMultiple flag unchanged, and nothing happens
            // while the adapter is missing.
            homeAdapter.selectAll(isMultiple);
        }
    }

    @Override
    public final void setSelectAll(boolean isSelectAll) {
        // The isShown checks make hide() and show() run only when the button is in the opposite
        // state.
        if (isSelectAll) {
            if (addLinkButton != null && addLinkButton.isShown()) {
                addLinkButton.hide();
            }
        } else {
            if (addLinkButton != null && !addLinkButton.isShown()) {
                addLinkButton.show();
            }
        }


        // Entering select-all invokes refreshCallback first. The adapter then gets the same flag
        // for both of its selection arguments, whether entering or leaving.
        if (isSelectAll) {
            HomeFragmentListener homeFragmentListener = refreshCallback;
            if (homeFragmentListener != null) {
                homeFragmentListener.invoke();
            }
        }
        if (homeAdapter != null) {
            homeAdapter.setSelectionMode(isSelectAll, isSelectAll);
        }
    }

    public final void loadHomeData() {
        RequestHolder requestHolder = homeLoader;
        if (requestHolder != null) {
            // Each load passes false, the current pageNumber and the filter string "addTime asc".
            // Nothing is requested before initData has created homeLoader.
            requestHolder.load(false, pageNumber, new FilterContentModel("addTime asc"));
        }
    }

    public final void refreshUi() {
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            // The swipe refresh is enabled again before selection mode is left.
            refreshLayout.setEnabled(true);
        }

        PermissionRetryAction holder = homeFragmentRef;

        // holder is homeFragmentRef, which initView assigns, so calling refreshUi before initView
        // would dereference null.
        Object object = holder.activityRef.get();
        if (object != null) {
            IBaseFragment page = (IBaseFragment) object;
            // Leaves selection mode only when it is on and both bars exist. mInit is
            // cleared first, so setSelectMode receives false.
            if (page.isSelect && page.selectedToolbar != null && page.bottomButtonBar != null) {
                page.mInit = false;
                page.isSelect = false;
                page.setSelectAll(false);
                page.setSelectMode(page.mInit);
                // The top bar animates from 0 to minus bottomOffset and the bottom bar from 0 to
                // plus bottomOffset, each over 200 ms. For example, a bottomOffset of 120 gives
                // targets of -120 and 120.
                float selectedYOffset = -page.bottomOffset;
                if (page.selectedToolbar.getTranslationY() != selectedYOffset) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, selectedYOffset);
                    animator.addUpdateListener(new FragmentAnimatorUpdateListener(page, 0));
                    animator.addListener(new FragmentAnimatorEndListener(page, 0));
                    animator.setDuration(200L);
                    animator.start();
                    float bottomYOffset = page.bottomOffset;
                    // The bottom bar check sits inside the top bar's branch, so the bottom bar is
                    // not animated when the top bar is already at its target.
                    if (page.bottomButtonBar.getTranslationY() != bottomYOffset) {
                        ValueAnimator bottomAnimator = ValueAnimator.ofFloat(0.0F, bottomYOffset);
                        bottomAnimator.addUpdateListener(new FragmentAnimatorUpdateListener(page, 1));
                        bottomAnimator.addListener(new FragmentAnimatorEndListener(page, 1));
                        bottomAnimator.setDuration(200L);
                        bottomAnimator.start();
                    }
                }
            }
        }
    }

    public final void initHomeAdapter() {
        // The adapter title is "home", a hyphen, and the localized download string.
        final String title = "home" + "-" + AppResources.ResourceHolder.getString(R.string.download);

        homeAdapter = new DownloadListAdapter(getActivity(), title, true);
        final LinearLayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // refreshCallback must already be assigned at this point, which initData does before
        // calling this method.
        homeAdapter.selectionListener = refreshCallback;

        homeAdapter.getLoadMoreModule();
        homeAdapter.setLoadMoreListener(this);

        contentList.setLayoutManager(lm);
        contentList.setAdapter(homeAdapter);

        // Row clicks go to HomeFragmentListener variant 8.
        homeAdapter.clickListener = new HomeFragmentListener(this, 8);
    }

    public final void checkEmptyState() {
        // Adapter rows are checked first. downloadList serves as the fallback when the adapter is
        // missing or empty, and with neither no ads are loaded.
        if (homeAdapter != null && homeAdapter.getData() != null && homeAdapter.getData().size() > 0) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            loadNativeAd();
            return;
        }
        if (downloadList != null && downloadList.size() > 0) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            loadNativeAd();
        }
    }


    /**
     * Only the page index and the scroll position reset. An existing adapter keeps its rows, and a
     * new adapter is built only when none exists.
     */
    public final void resetPage() {
        pageNumber = 1;
        if (contentList != null) contentList.scrollToPosition(0);
        if (homeAdapter == null) {
            initHomeAdapter();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // With rows, each row's view row count is reset and the list is redrawn. With an adapter
        // but no rows, the current page is loaded instead. Without an adapter, nothing happens.
        if (homeAdapter != null) {
            if (homeAdapter.getData() != null && homeAdapter.getData().size() > 0) {
                for (DownloadModel downloadModel : (List<DownloadModel>) homeAdapter.getData()) {
                    downloadModel.resetViewRowCount();

                }
                homeAdapter.notifyDataSetChanged();
                return;
            }
            loadHomeData();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 70 for request 60 reloads here. skipNextRefresh stops the next onResume() from
        // loading again.
        if (requestCode == 60 && resultCode == 70) {
            skipNextRefresh = true;
            loadHomeData();
        }
    }

}

/*
 * Shows a paged feed list with a row of story tags above it, inside a swipe-refresh layout with
 * search, browser, add-link and download-count controls. initView binds the views and builds the
 * empty and retry helper. initData creates the feed and story request holders, reads the save
 * preferences, builds the adapter and starts the first load. lazyLoad then attaches the listeners.
 * loadFeedData passes a feed request carrying the current endCursor to the session's getCookieMap.
 * loadMore moves endCursor forward from the last feedModel page info, and reloadFeed clears
 * feedModel and endCursor to start again at the first page.
 */
package videodownloader.instagram.videosaver.fragment;

import androidx.webkit.internal.ReflectiveHolder;

import app.tls.AppConfig;

import contract.SearchFragmentContract;

import instagram.feed.FeedFetchTask;
import instagram.feed.InstagramPresenter;

import app.stories.StoryTagRequest;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;
import com.android.model.instagram.FeedModel;
import com.google.android.gms.internal.ads.Kn;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.reflect.f;

import app.listener2.BackgroundTask;
import app.listener2.WeakActivityCallback;

import app.ads.AdFreeTimerHolder;
import app.ads.InterstitialStateHolder;

import q.rorbin.badgeview.QBadgeView;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

import app.download.ui.DownloadFeedAdapter;
import app.download.ui.StoryTagAdapter;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

import app.fragment.callback.FeedClickListener;
import app.fragment.callback.FeedListener;
import app.fragment.callback.FeedErrorListener;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import storage.StorageNameConstants;

import badge.BadgeView;

import toast.ToastUtils;

import app.log.LogTag;

import tasks.ListTask;

public class Main_FeedFragment extends MyBaseFragment implements SearchFragmentContract {
    public RelativeLayout contentLayout;
    public RelativeLayout rollTitleLayout;
    public RecyclerView feedList;
    public RecyclerView storiesTagList;
    public MySwipeRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public ImageView searchButton;
    public ImageView browserButton;
    public TextView titleText;

    public RelativeLayout downloadCountLayout;

    public FloatingActionButton addLinkButton;
    public TextView adFreeText;
    public MainActivity mainActivity;

    // --- Data Objects ---
    public StoryTagAdapter feedAdapterHolder;
    public NotifyHolder emptyViewHelper;
    public DownloadFeedAdapter feedAdapter;
    public FeedModel feedModel;
    /**
     * Cursor of the page to request next, where an empty string means the first page. loadMore
     * sets it from feedModel's page info and resetScrollPosition clears it.
     */
    public String endCursor = "";

    public boolean isFirstLoad = true;
    /**
     * These three save settings are read from preferences in initData. Their defaults are the
     * default storage name, the internal storage name and false.
     */
    public String saveType;
    public String saveLocation;
    public boolean isDownloadVideoCoverImage;

    // --- Task Objects ---
    public Kn feedLoadingTask;

    /**
     * Created in initData with a WeakActivityCallback that points back to this fragment.
     * loadFeedData sends its value as the story tag request.
     */
    public ReflectiveHolder feedPresenter;


    @Override
    public final void onResume() {
        super.onResume();

        // The ad-free countdown reports to FeedListener variant 9 bound to this fragment.
        AdFreeTimerHolder.adFreeTimer.startCountdown(new FeedListener(this, 9));

        // Ads load only when the adapter holds at least one row. A missing adapter, missing data
        // or an empty list skips both calls.
        if (feedAdapter != null && feedAdapter.getData() != null && feedAdapter.getData().size() > 0) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            loadNativeAd();
        }

    }

    /**
     * Key for the download-count badge. updateDownloadBadge also looks up the cached badge by the
     * same string.
     */
    public static final LogTag badgeKey = new LogTag("FEED_BADGE_DONWLOAD");



    // region Lifecycle Methods

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_feed;
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
        // The error listener reaches this fragment only through a WeakReference, so a pending
        // request does not keep the fragment reachable.
        Kn loadingTask = new Kn(28, false);
        FeedErrorListener errorListener = new FeedErrorListener();
        errorListener.fragmentRef = new WeakReference<>(this);
        loadingTask.t = new InstagramPresenter(getActivity(), errorListener);
        this.feedLoadingTask = loadingTask;

        WeakActivityCallback storyCallback = new WeakActivityCallback(1);
        storyCallback.activityRef = new WeakReference<>(this);
        // loadFeedData casts feedPresenter.value to StoryTagRequest, so this holder must
        // carry that type.
        this.feedPresenter = new ReflectiveHolder(getActivity(), storyCallback);

        // Load user preferences
        PrefsStore prefs = PrefsHolder.prefs;
        saveType = prefs.getString2("SAVE_TYPE", StorageNameConstants.DEFAULT_STORAGE_NAME);
        saveLocation = prefs.getString2("SAVE_LOCATION", StorageNameConstants.INTERNAL_STORAGE_NAME);
        isDownloadVideoCoverImage = prefs.getBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", false);

        // initFeedAdapter dereferences feedList, so initView must already have run before
        // initData. The adapter is also built before the first loadFeedData call.
        initFeedAdapter();
        loadFeedData();

        // The labels config runs a background task whose result goes to FeedListener variant 11.
        DownloadLabelsConfig.labels.execute(new BackgroundTask(DownloadLabelsConfig.labels, new FeedListener(this, 11), 15));
        // Each event code maps to its own FeedListener variant. Codes 200 and 201 carry
        // DownloadModel and 400 to 402 carry LoginUserModel. Codes 801 and 803 carry the save type
        // and save location models, and 802 carries a Boolean.
        subscribeRequest(200, DownloadModel.class, new FeedListener(this, 12));
        subscribeRequest(201, DownloadModel.class, new FeedListener(this, 0));
        subscribeRequest(402, LoginUserModel.class, new FeedListener(this, 1));
        subscribeRequest(400, LoginUserModel.class, new FeedListener(this, 2));
        subscribeRequest(401, LoginUserModel.class, new FeedListener(this, 3));
        subscribeRequest(801, SavetypeModel.class, new FeedListener(this, 4));
        subscribeRequest(803, SaveLocationModel.class, new FeedListener(this, 5));
        subscribeRequest(802, Boolean.class, new FeedListener(this, 6));
    }

    @Override
    public final void lazyLoad() {

        // Each FeedClickListener index selects the action for its view, while swipe refresh goes
        // to FeedListener variant 8.
        this.downloadCountLayout.setOnClickListener(new FeedClickListener(this, 0));
        this.browserButton.setOnClickListener(new FeedClickListener(this, 2));
        this.searchButton.setOnClickListener(new FeedClickListener(this, 3));
        this.refreshLayout.setOnRefreshListener(new FeedListener(this, 8));
        this.addLinkButton.setOnClickListener(new FeedClickListener(this, 4));
        this.rollTitleLayout.setOnClickListener(new FeedClickListener(this, 5));
    }

    @Override
    public final void initView() {
        this.mainActivity = (MainActivity) getActivity();
        this.contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        this.feedList = (RecyclerView) findChildView(R.id.rv_feed);
        this.refreshLayout = (MySwipeRefreshLayout) findChildView(R.id.wrl_feed);
        this.appBarLayout = (AppBarLayout) findChildView(R.id.abl_feed);
        findChildView(R.id.iv_menu);
        this.downloadCountLayout = (RelativeLayout) findChildView(R.id.rl_download_count);
        this.searchButton = (ImageView) findChildView(R.id.iv_search);
        this.browserButton = (ImageView) findChildView(R.id.iv_browser);
        this.storiesTagList = (RecyclerView) findChildView(R.id.rv_stories_tag);
        this.addLinkButton = (FloatingActionButton) findChildView(R.id.fab_add_link);
        this.adFreeText = (TextView) findChildView(R.id.tv_ad_free);
        this.titleText = (TextView) findChildView(R.id.tv_title);
        this.rollTitleLayout = (RelativeLayout) findChildView(R.id.rl_roll_title);

        // The empty and retry helper wraps contentLayout, and its retry listener is FeedListener
        // variant 10.
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = this.contentLayout;
        builder.retryListener = new FeedListener(this, 10);
        this.emptyViewHelper = builder.build();
    }

    @Override
    public final void loadMore() {
        // Before any feed has loaded there is no page info, so the call does nothing and no end
        // state is set.
        if (feedModel != null) {
            FeedModel.DataEntity.UserEntity.EdgeWebFeedTimelineEntity.PageInfoEntity pageInfo = feedModel.getData().getUser().getEdgeWebFeedTimeline().getPageInfo();

            // If the last page has hasNextPage true and end cursor "X", endCursor becomes "X" and
            // the next page is requested. Otherwise the adapter's load-more module is told that no
            // more pages exist.
            if (pageInfo.isHasNextPage()) {
                endCursor = pageInfo.getEndCursor();
                loadFeedData();
            } else {
                feedAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    // endregion

    // region Data Loading & Handling

    public final void loadFeedData() {
        Kn loadingTask = feedLoadingTask;
        if (loadingTask != null) {
            InstagramPresenter presenter = (InstagramPresenter) loadingTask.t;
            // The request takes endCursor as it is now, so after a reset (empty cursor) it fetches
            // the first page.
            SessionHolder.session.getCookieMap(new FeedFetchTask(presenter, endCursor, 0));
        }

        // Story tags are only requested for the first page or before any feed has loaded
        if (f.i(endCursor) || feedModel == null) {
            ReflectiveHolder holder = feedPresenter;
            if (holder != null) {
                StoryTagRequest storyPresenter = (StoryTagRequest) holder.value;
                SessionHolder.session.getCookieMap(new ListTask(6, storyPresenter));
            }
        }
    }

    public final void initFeedAdapter() {
        // Each call builds a new adapter and replaces any list shown before. This fragment
        // registers as the load-more listener, so reaching the end of the list calls loadMore.
        feedAdapter = new DownloadFeedAdapter(getActivity());
        feedAdapter.getLoadMoreModule();
        feedAdapter.setLoadMoreListener(this);
        feedList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        feedList.setAdapter(feedAdapter);
    }

    public final void reloadFeed() {
        try {
            // With feedModel null, loadFeedData also requests story tags, and loadMore does
            // nothing until new feed data is stored.
            feedModel = null;
            resetScrollPosition();
            loadFeedData();
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    public final void resetScrollPosition() {
        // With the cursor cleared, the next loadFeedData fetches the first page.
        endCursor = "";
        if (feedList != null) {
            feedList.scrollToPosition(0);
        }
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
        // The adapter is recreated only when it is missing, so an existing adapter keeps its
        // current rows.
        if (feedAdapter == null) {
            initFeedAdapter();
        }
    }


    public final void updateDownloadBadge(int count) {
        // A positive count updates the badge with that number. For zero or a negative count, the
        // badge is updated with -1 when AppConfig.enabled is set. Otherwise the badge cached under
        // the same key, if one exists, is handled directly.
        if (count > 0) {
            updateBadge(badgeKey, count, downloadCountLayout);
        } else {
            if (AppConfig.enabled) {
                updateBadge(badgeKey, -1, downloadCountLayout);
            } else {
                BadgeView badge = (BadgeView) badgeCache.get("FEED_BADGE_DONWLOAD");
                if (badge != null) {
                    ((QBadgeView) badge).f();
                }
            }
        }
    }

    // endregion

    // region System & Lifecycle Overrides

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // After a configuration change, each download row's view row count is reset, and then the
        // whole list is redrawn.
        if (feedAdapter != null) {
            for (DownloadModel downloadModel : (List<DownloadModel>) feedAdapter.getData()) {
                downloadModel.resetViewRowCount();

            }
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 30 redraws only the row at the adapter's selected position, and skips this when
        // that position is -1. Request 64 reloads the feed from the first page. Other request
        // codes and the result code are ignored.
        if (requestCode == 30) {
            if (feedAdapter != null && feedAdapter.selectedPosition != -1) {
                feedAdapter.notifyItemChanged(feedAdapter.selectedPosition);
            }
        } else if (requestCode == 64) {
            reloadFeed();
        }
    }


    // endregion
}

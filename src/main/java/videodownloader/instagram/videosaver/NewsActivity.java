/*
 * Shows a paged feed of downloadable posts in a vertical list, with pull-to-refresh, a
 * download-count badge in the title bar and a state view whose retry action goes to a
 * NewsCallback. initData wraps an ApiClient in a ReflectiveHolder, gives it a NewsResultHandler
 * that holds the activity weakly, reads the save preferences, builds the adapter and asks for the
 * first page. It also registers NewsCallback handlers for download, login and save-setting events;
 * each handler's integer code selects what it does. Paging state is shared between feedModel and
 * endCursor: loadMore takes the next cursor from the stored feedModel, requestFeedPage sends it in
 * a FeedQueryTask, and reloadFeed clears both and starts again.
 */
package videodownloader.instagram.videosaver;

import tasks.ListTask;

import androidx.webkit.internal.ReflectiveHolder;

import app.log.LogTag;

import app.tls.AppConfig;

import contract.SearchFragmentContract;

import app.ads.AdFreeTimerHolder;
import app.ads.InterstitialStateHolder;

import app.base.BaseDownloadActivity;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import app.download.ui.DownloadFeedAdapter;
import app.download.ui.StoryTagAdapter;

import app.listener2.NewsCallback;
import app.listener2.NewsClickListener;
import app.listener2.NewsResultHandler;

import app.profile.callbacks.ApiClient;
import app.profile.callbacks.FeedQueryTask;

import toast.ToastUtils;

import storage.StorageNameConstants;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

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
import com.android.model.PublicCookieModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;
import com.android.model.instagram.v3.V3_FeedModel;
import com.google.android.material.appbar.AppBarLayout;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;

import kotlin.reflect.f;

import app.resources.AppResources;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public class NewsActivity extends BaseDownloadActivity implements SearchFragmentContract  {
    
    /**
     * One key is used for both updateBadgeCount and hideBadge, so showing and hiding act on the
     * same badge.
     */
    public static final LogTag feedBadgeKey = new LogTag("FEED_BADGE_DONWLOAD");

    /**
     * Cleared in initData; while it is true, isStartupActivity sets result code 70 for the caller.
     */
    public volatile boolean hasChanges;

    public RelativeLayout contentLayout;
    public RecyclerView newsRecyclerView;
    public MySwipeRefreshLayout newsSwipeRefreshLayout;
    public AppBarLayout newsAppBarLayout;
    
    public ReflectiveHolder feedPresenter;

    public V3_FeedModel feedModel;

    /**
     * An empty string asks for the first page. resetFeedState puts it back, and loadMore replaces
     * it with the end cursor of the last page.
     */
    public String endCursor = "";

    public DownloadFeedAdapter downloadAdapter;

 
    public NotifyHolder stateView;
    public boolean loadEnabled= true;

    public PublicCookieModel cookieModel;

    
    public RecyclerView topStoriesRecyclerView;
   
    public StoryTagAdapter storyAdapter;

    /**
     * The three save settings are read from preferences in initData, each with its own default.
     */
    public String saveLocation;
    public String saveType;
    public boolean downloadCoverImage;

    public RelativeLayout titleLayout;
    public TextView adFreeTimeTextView;
    public TextView titleTextView;

    public ImageView mSearchIV;

    public ImageView mTitleBarLeftIV;

    public RelativeLayout rlTitleRightLoading;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_news;
    }

    @Override
    public final void onAfterInit() {
        // setupListeners uses several of these views with no null check, so they must be bound
        // before it runs.
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        newsRecyclerView = (RecyclerView) findViewById(R.id.rv_feed);
        newsSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.wrl_feed);
        newsAppBarLayout = (AppBarLayout) findViewById(R.id.abl_feed);
        mTitleBarLeftIV = (ImageView) findViewById(R.id.iv_back);
        rlTitleRightLoading = (RelativeLayout) findViewById(R.id.rl_download_count);
        mSearchIV = (ImageView) findViewById(R.id.iv_search);
        topStoriesRecyclerView = (RecyclerView) findViewById(R.id.rv_stories_tag);
        adFreeTimeTextView = (TextView) findViewById(R.id.tv_ad_free);
        titleTextView = (TextView)findViewById(R.id.tv_title);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_roll_title);


        // The state view wraps contentLayout, and its retry action goes to NewsCallback code 8.
        TagLoaderBuilder stateBuilder = NotifyHolder.builder(this);
        stateBuilder.prepare();
        stateBuilder.contentView = contentLayout;
        stateBuilder.retryListener = new NewsCallback(this,8);
        stateView = stateBuilder.build();
    }

    @Override
    public final boolean isStartupActivity() {
        // Returns false on every path; its only other effect is the result code when something
        // changed.
        if (hasChanges) {
            setResult(70);
        }
        return false;
    }

    @Override
    public final void loadMore() {
        // A null feedModel means no page is held yet, or a reload has cleared it, so the call does
        // nothing. If the page info has no next page, loadMoreEnd stops further load-more calls.
        // Otherwise the cursor is stored before the request is sent.
        if (feedModel != null) {
            V3_FeedModel.PageInfoDTO pageInfo = feedModel.getData().getXdtApiV1FeedTimelineConnection().getPageInfo();
            if(!pageInfo.getHasNextPage()) {
                downloadAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // The field must be set first, because requestFeedPage reads endCursor and not an
            // argument.
            endCursor = pageInfo.getEndCursor();
            requestFeedPage();
        }
    }

    public final void requestFeedPage() {
        // Before initData creates the presenter this is null, and the whole method does nothing.
        ReflectiveHolder feedPresenter = this.feedPresenter;
        if (feedPresenter != null) {
            String endCursor = this.endCursor;
            PublicCookieModel cookieModel = this.cookieModel;
            ApiClient client = (ApiClient) feedPresenter.value;
            // With no cursor to follow (a null end cursor; the first page's is empty), a ListTask
            // is posted for the client instead of a page query, and the method returns early.
            if (endCursor == null) {
                AppResources.ResourceHolder.post(new ListTask(9, client));
                return;
            }
            if (endCursor == null) {
                client.postStore.onError(520, com.bumptech.glide.d_2.c());
            }
            // The session's cookie map is passed to a FeedQueryTask that carries the client, the
            // cookie model and the current cursor.
            SessionHolder.session.getCookieMap(new FeedQueryTask(client, cookieModel, endCursor, 1));
        }
    }

    public final void initAdapter() {
        // The activity registers itself as the load-more listener, so reaching the end of the list
        // calls loadMore. The layout manager uses orientation 1, which is vertical, and is not
        // reversed.
        downloadAdapter = new DownloadFeedAdapter(this);
        downloadAdapter.getLoadMoreModule();
        downloadAdapter.setLoadMoreListener(this);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        newsRecyclerView.setAdapter(downloadAdapter);
    }

    public final void reloadFeed() {
        try {
            // feedModel is nulled first so that a loadMore during the reload is ignored. Any
            // exception is shown as a toast and not passed on.
            feedModel = null;
            resetFeedState();
            requestFeedPage();
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    public final void resetFeedState() {
        // Resetting to "" rather than null makes requestFeedPage query the first page instead of
        // taking its ListTask branch. An existing adapter is kept; one is built only if it is
        // missing.
        endCursor = "";
        if (newsRecyclerView != null) {
            newsRecyclerView.scrollToPosition(0);
        }
        if (newsAppBarLayout != null) {
            newsAppBarLayout.setExpanded(true);
        }
        if (downloadAdapter == null) {
            initAdapter();
        }
    }

    public final void showDownloadBadge(final int count) {
        // A positive count is shown as it is; for example, 3 puts 3 on the badge. With zero or a
        // negative count, the badge gets -1 when AppConfig.enabled is set and is hidden otherwise.
        if (count > 0) {
            updateBadgeCount(feedBadgeKey, count, this.rlTitleRightLoading);
        } else {
            if (AppConfig.enabled) {
                updateBadgeCount(feedBadgeKey, (long) -1, this.rlTitleRightLoading);
            } else {
                hideBadge(feedBadgeKey);
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 30 redraws just the adapter's selected row, and only when that position is not
        // -1. Request 64 reloads the whole feed.
        if (requestCode == 30) {
            if (downloadAdapter != null) {
                int position = downloadAdapter.selectedPosition;
                if (position != -1) {
                    downloadAdapter.notifyItemChanged(position);
                }
            }
        } else if (requestCode == 64) {
            reloadFeed();
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        hasChanges = false;
        NewsResultHandler feedResponseCallback = new NewsResultHandler();
        feedResponseCallback.activityRef = new WeakReference<>(this);
        // The ApiClient sits inside the holder's value field; requestFeedPage reads it back from
        // there.
        ReflectiveHolder presenterHolder = new ReflectiveHolder(21, false);
        presenterHolder.value = new ApiClient(this, feedResponseCallback);
        feedPresenter = presenterHolder;
        PrefsStore preferenceStore = PrefsHolder.prefs;
        saveType = preferenceStore.getString2("SAVE_TYPE", StorageNameConstants.DEFAULT_STORAGE_NAME);
        saveLocation = preferenceStore.getString2("SAVE_LOCATION", StorageNameConstants.INTERNAL_STORAGE_NAME);
        downloadCoverImage = preferenceStore.getBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", false);
        // The adapter is built before the first request, so downloadAdapter is set by the time
        // loadMore can be called.
        initAdapter();
        requestFeedPage();

        // Unfinished downloads are counted, and the result goes to NewsCallback code 2.
        DownloadLabelsConfig.labels.countUnfinished(new NewsCallback(this,2));
        NewsCallback downloadDelegate = new NewsCallback(this,3);
        // Each observeRequest links a request code and a model type to a NewsCallback. The same
        // callback class is used each time, with a different code for each.
        observeRequest(200, DownloadModel.class, downloadDelegate);

        NewsCallback downloadModelHandler = new NewsCallback(this,4);
        observeRequest(201, DownloadModel.class, downloadModelHandler);

        NewsCallback loginUserModelHandler2 = new NewsCallback(this,9);
        observeRequest(402, LoginUserModel.class, loginUserModelHandler2);

        NewsCallback loginUserModelHandler3 = new NewsCallback(this,10);
        observeRequest(400, LoginUserModel.class, loginUserModelHandler3);

        NewsCallback loginUserModelHandler4 = new NewsCallback(this,11);
        observeRequest(401, LoginUserModel.class, loginUserModelHandler4);

        NewsCallback savetypeModelCallback = new NewsCallback(this,12);
        observeRequest(801, SavetypeModel.class, savetypeModelCallback);

        NewsCallback saveLocationCallback = new NewsCallback(this,0);
        observeRequest(803, SaveLocationModel.class, saveLocationCallback);

        NewsCallback requestCallback = new NewsCallback(this,1);
        observeRequest(802, Boolean.class, requestCallback);
    }

    @Override
    public final void setupListeners() {
        // The click targets share NewsClickListener and are told apart by code; pull-to-refresh
        // goes to NewsCallback code 7.
        mTitleBarLeftIV.setOnClickListener(new NewsClickListener(this,0));
        rlTitleRightLoading.setOnClickListener(new NewsClickListener(this,3));
        mSearchIV.setOnClickListener(new NewsClickListener(this,4));
        newsSwipeRefreshLayout.setOnRefreshListener(new NewsCallback(this,7));
        titleLayout.setOnClickListener(new NewsClickListener(this,5));
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (downloadAdapter != null) {
            // Every row model's row count is reset, and then the whole list is redrawn for the new
            // configuration.
            java.util.Iterator iterator = downloadAdapter.getData().iterator();
            while (iterator.hasNext()) {
                ((DownloadModel) iterator.next()).resetViewRowCount();
            }
            downloadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad-free countdown restarts on each resume. The interstitial and native ads load only
        // when the adapter holds at least one item.
        AdFreeTimerHolder.adFreeTimer.startCountdown(new NewsCallback(this,5));
        boolean hasDownloads = downloadAdapter != null && downloadAdapter.getData() != null && downloadAdapter.getData().size() > 0;
        if (hasDownloads) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            loadNativeAd();
        }
    }
}

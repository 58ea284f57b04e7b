/*
 * Lists story trays from a V2_FeedStoryTagModel in a vertical RecyclerView, ordered by the sort
 * type of a FilterContentModel that starts as newest first. initData builds the holder for a
 * StoryTagRequest, creates the adapter, queues a ListTask that fetches the trays, and subscribes
 * to login and download events. There is no paging here: resetList drops feedTag and fetches
 * everything again, and applyFilter sorts a copy of the current trays into the adapter. The
 * adapter's own index field, not a field of this activity, picks the row that onActivityResult
 * redraws.
 */
package videodownloader.instagram.videosaver;

import decoration.ItemDecorator;

import app.log.LogTag;

import androidx.webkit.internal.ReflectiveHolder;

import app.stories.StoryTagRequest;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.override.AppUtils;

import com.android.model.DownloadModel;
import com.android.model.FilterContentModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import app.listener2.StoriesMenuHandler;
import app.listener2.StoriesClickListener;
import app.listener2.StoryTagComparator;
import app.listener2.WeakActivityCallback;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.StoryTagAdapter2;

import app.base.BaseDownloadActivity;

import tasks.ListTask;

import app.ads.InterstitialStateHolder;

import app.tls.AppConfig;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public class SlidMenu_StoriesActivity extends BaseDownloadActivity {

    /**
     * Key under which updateBadge shows or hides this screen's download count badge.
     */
    public static final LogTag storiesBadgeKey = new LogTag("STORIES_BADGE_DONWLOAD");
    
    public RecyclerView recyclerView;
    
    public MySwipeRefreshLayout refreshLayout;
    
    /**
     * The last fetched trays. It is null before the first result and again after resetList, and
     * applyFilter does nothing while it is null.
     */
    public V2_FeedStoryTagModel feedTag;
    
    public RelativeLayout contentLayout;
    
    public NotifyHolder paginator;
    
    public StoryTagAdapter2 storiesAdapter;
    
    /**
     * Its sort type selects the StoryTagComparator order used by applyFilter.
     */
    public FilterContentModel filterModel;
    /** Instagram stories fetcher. */
    public ReflectiveHolder pageLoader;

    public ImageView back_iv;

    public RelativeLayout downloadCountLayout;

    public ImageView search_iv;

    public FloatingActionButton fabFilter;


    
    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();
        contentLayout = findViewById(R.id.rl_content);
        recyclerView = findViewById(R.id.rv_stories);
        refreshLayout = findViewById(R.id.wrl_stories);
        back_iv = findViewById(R.id.iv_back);
        fabFilter = findViewById(R.id.fab_filter);
        downloadCountLayout = findViewById(R.id.rl_download_count);
        search_iv = findViewById(R.id.iv_search);
        fabFilter.hide();
        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.prepare();
        builder.contentView = contentLayout;
        builder.retryListener = new StoriesMenuHandler(this, 0);
        paginator = builder.build();
    }

    
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_stories;
    }

    
    @Override
    public final void initData(Bundle savedInstanceState) {
        WeakActivityCallback loadCallback = new WeakActivityCallback(0);
        loadCallback.activityRef = new WeakReference<>(this);
        // The holder is built from the activity and a callback that holds the activity weakly. Its
        // value is read below as a StoryTagRequest.
        ReflectiveHolder loader = new ReflectiveHolder(this, loadCallback);
        pageLoader = loader;
        filterModel = AppUtils.createNewestFirstFilter();
        initAdapter();
        
        StoryTagRequest c = (StoryTagRequest) loader.value;
        // getClass throws NullPointerException right here if no request was stored, before
        // anything is queued.
        c.getClass();
        // ListTask code 6 is queued through getCookieMap with the request; resetList queues the
        // same task.
        SessionHolder.session.getCookieMap(new ListTask(6, c));

        
        observeRequest(402, LoginUserModel.class,
                new StoriesMenuHandler(this, 4));
        
        observeRequest(400, LoginUserModel.class,
                new StoriesMenuHandler(this, 5));
        
        observeRequest(401, LoginUserModel.class,
                new StoriesMenuHandler(this, 6));

        
        DownloadLabelsConfig.labels.countUnfinished(new StoriesMenuHandler(this, 8));

        
        observeRequest(201, DownloadModel.class,
                new StoriesMenuHandler(this, 1));
        
        observeRequest(200, DownloadModel.class,
                new StoriesMenuHandler(this, 2));
    }

    
    @Override
    public final void setupListeners() {
        back_iv.setOnClickListener(new StoriesClickListener(this, 1));
        downloadCountLayout.setOnClickListener(new StoriesClickListener(this, 2));
        search_iv.setOnClickListener(new StoriesClickListener(this, 3));
        refreshLayout.setOnRefreshListener(new StoriesMenuHandler(this, 7));
        fabFilter.setOnClickListener(new StoriesClickListener(this, 4));

    }


    /**
     * The whole tray list is shown at once, so unlike the other lists no load-more module or
     * listener is attached.
     */
    public final void initAdapter() {
        storiesAdapter = new StoryTagAdapter2(R.layout.item_user_stories, null);
        storiesAdapter.activity = this;
        
        storiesAdapter.setAdapterAnimation(new ItemDecorator(9));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(storiesAdapter);
    }

    
    /**
     * Unlike the other screens' resets, this one drops the old trays and fetches again itself;
     * callers need no follow-up request.
     */
    public final void resetList() {
        feedTag = null;
        if (recyclerView != null) recyclerView.scrollToPosition(0);
        if (storiesAdapter == null) {
            initAdapter();
        }
        StoryTagRequest c = (StoryTagRequest) pageLoader.value;
        c.getClass();
        SessionHolder.session.getCookieMap(new ListTask(6, c));
    }
    
    /**
     * Sorting a copy leaves feedTag's own tray order unchanged, so a later filter always starts
     * from the fetched order. The list scrolls to the top before the sorted copy replaces the
     * adapter data.
     */
    public final void applyFilter() {
        if (feedTag != null) {
            ArrayList allStories = new ArrayList<>(feedTag.getTray());
            String sortType = filterModel.getSortType();
            Collections.sort(allStories, new StoryTagComparator(sortType));
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            if (storiesAdapter != null) {
                storiesAdapter.setNewData(allStories);
            }
        }
    }
    
    /**
     * Example: a count of 4 shows 4. A count of 0 with AppConfig.enabled passes -1. A count of 0
     * without it hides the badge.
     */
    public final void updateBadge(int count) {
        if (count > 0) {
            updateBadgeCount(storiesBadgeKey, count, downloadCountLayout);
        } else if (AppConfig.enabled) {
            updateBadgeCount(storiesBadgeKey, -1L, downloadCountLayout);
        } else {
            hideBadge(storiesBadgeKey);
        }
    }

    
    @Override
    public final void onResume() {
        super.onResume();
        
        if (storiesAdapter != null) {
            // Ads load only once at least one tray is shown.
            if (storiesAdapter.getData() != null && storiesAdapter.getData().size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                loadNativeAd();
            }
        }
    }

    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Request code 415 redraws the row at the adapter's index and returns, unless that index
        // is -1.
        if (requestCode == 415) {
            if (storiesAdapter != null) {
                if (storiesAdapter.index != -1) {
                    storiesAdapter.notifyItemChanged(storiesAdapter.index);
                    return;
                }
            }
        }
        
        // 64: reload the stories from scratch
        if (requestCode == 64) {
            resetList();
        }

    }
}

/*
 * Lists followed accounts page by page in a vertical RecyclerView, using the end cursor from each
 * FollowingUserModel page to request the next one. initAdapter needs followsRecycler, so the view
 * lookups in onAfterInit must run before initData. initData stores an InstagramPresenter, built
 * with a FollowingLoadCallback that reaches the activity only through a WeakReference, then
 * subscribes to download and login events and requests the first page. loadMore, the refresh and
 * retry callbacks and the reload request code share endCursor and followingUser, and these two
 * fields decide which page requestNextPage asks for.
 */
package videodownloader.instagram.videosaver;

import decoration.ItemDecorator;

import contract.SearchFragmentContract;

import instagram.feed.FeedFetchTask;
import instagram.feed.InstagramPresenter;

import app.animation.AdapterAnimation;

import app.log.LogTag;

import app.tls.AppConfig;

import app.ads.InterstitialStateHolder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.FollowingUserModel;
import com.google.android.gms.internal.ads.Kn;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;

import app.listener2.FollowsCallback;
import app.listener2.FollowsClickListener;
import app.listener2.FollowingLoadCallback;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.FollowingUserAdapterItem;

import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public class SlidMenu_FollowsActivity extends BaseDownloadActivity implements SearchFragmentContract {
    /**
     * Key under which updateBadge shows or hides this screen's download count badge.
     */
    public static final LogTag followsBadgeKey = new LogTag("FOLLOWS_BADGE_DONWLOAD");
    
    public RecyclerView followsRecycler;
    
    public MySwipeRefreshLayout followsRefresh;
    
    public FollowingUserModel followingUser;
    
    /**
     * An empty cursor means the first page. loadMore replaces it with the cursor of the last page
     * received, and resetList clears it again.
     */
    public String endCursor = "";
    
    public RelativeLayout followsLayout;
    
    public NotifyHolder paginator;
    
    public FollowingUserAdapterItem followsAdapter;
    
    /**
     * -1 means no row is chosen; onActivityResult refreshes a single row only when this is set.
     */
    public int selectedPosition = -1;
    
    /**
     * Its t field holds the InstagramPresenter. requestNextPage does nothing while this is null.
     */
    public Kn pageLoader;

    public ImageView back_iv;

    public RelativeLayout downloadCountLayout;

    public ImageView search_iv;


    
    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();
        followsLayout = findViewById(R.id.rl_follows);
        followsRecycler = findViewById(R.id.rv_follows);
        followsRefresh = findViewById(R.id.wrl_follows);
        back_iv = findViewById(R.id.iv_back);
        downloadCountLayout = findViewById(R.id.rl_download_count);
        search_iv = findViewById(R.id.iv_search);

        // The NotifyHolder wraps followsLayout, and its retry action is routed to FollowsCallback
        // code 8.
        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.prepare();
        builder.contentView = followsLayout;
        builder.retryListener = new FollowsCallback(this, 8);
        paginator = builder.build();
    }

    
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_follows;
    }

    
    @Override
    public final void initData(Bundle savedInstanceState) {
        FollowingLoadCallback callbackAdapter = new FollowingLoadCallback();
        callbackAdapter.ref = new WeakReference<>(this);
        
        Kn fetcher = new Kn(28, false);
        InstagramPresenter instaPageLoader = new InstagramPresenter(this, callbackAdapter);
        // requestNextPage later casts fetcher.t back to InstagramPresenter, so only that type may
        // be stored here.
        fetcher.t = instaPageLoader;
        pageLoader = fetcher;
        initAdapter();
        
        // The starting badge count is passed to FollowsCallback code 5.
        DownloadLabelsConfig.labels.countUnfinished(new FollowsCallback(this, 5));
        
        observeRequest(201, DownloadModel.class,
                new FollowsCallback(this, 6));
        
        observeRequest(200, DownloadModel.class,
                new FollowsCallback(this, 7));

        // The first page is requested with the empty cursor, before the login observers below are
        // registered.
        requestNextPage();

        
        observeRequest(402, LoginUserModel.class,
                new FollowsCallback(this, 0));
        
        observeRequest(400, LoginUserModel.class,
                new FollowsCallback(this, 3));
        
        observeRequest(401, LoginUserModel.class,
                new FollowsCallback(this, 4));
    }

    
    @Override
    public final void setupListeners() {
        followsRefresh.setOnRefreshListener(new FollowsCallback(this, 9));
        back_iv.setOnClickListener(new FollowsClickListener(this, 2));
        downloadCountLayout.setOnClickListener(new FollowsClickListener(this, 3));
        search_iv.setOnClickListener(new FollowsClickListener(this, 0));
    }


    
    /**
     * Runs when the adapter's load-more module calls back through setLoadMoreListener(this), and
     * does nothing until a first page is in followingUser. Example: if the last page reports
     * hasNextPage with cursor X, X is stored in endCursor and the page after it is requested;
     * otherwise loadMoreEnd marks the list as finished.
     */
    @Override
    public final void loadMore() {
        if (followingUser != null) {
            FollowingUserModel.PageInfoBean pageInfo = followingUser.getData().getUser().getEdgeFollow().getPageInfo();
            if (pageInfo.isHasNextPage()) {
                this.endCursor = pageInfo.getEndCursor();
                requestNextPage();
            } else {
                followsAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void requestNextPage() {
        if (pageLoader != null) {
            // Appending "" turns a null cursor into the string "null" instead of passing null on.
            String cursor = endCursor + "";
            InstagramPresenter presenter = (InstagramPresenter) pageLoader.t;
            // The cursor is copied into the task now, so a later change to endCursor does not
            // alter a request already queued.
            SessionHolder.session.getCookieMap(new FeedFetchTask(presenter, cursor, 1));
        }
    }

    /**
     * Builds a new adapter with no rows, a load-more view and item animation, and attaches it with
     * a vertical (orientation 1) LinearLayoutManager. Row clicks go to FollowsCallback code 1.
     * Requires followsRecycler to be bound.
     */
    public final void initAdapter() {
        followsAdapter = new FollowingUserAdapterItem(R.layout.item_follows_user, null);
        followsAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(
                2));
        followsAdapter.setAdapterAnimation(new ItemDecorator(9));
        followsAdapter.getLoadMoreModule();
        followsAdapter.setLoadMoreListener(this);
        followsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        followsRecycler.setAdapter(followsAdapter);
        
        followsAdapter.onItemClickListener = new FollowsCallback(this, 1);
    }
    
    /**
     * Clears the cursor and scrolls to the top but keeps the current adapter and its rows; a new
     * adapter is built only when none exists. Callers must request a page themselves afterwards.
     */
    public final void resetList() {
        endCursor = "";
        if (followsRecycler != null) followsRecycler.scrollToPosition(0);
        if (followsAdapter == null) {
            initAdapter();
        }
    }
    
    /**
     * Example: a count of 3 shows 3. A count of 0 with AppConfig.enabled passes -1 to
     * updateBadgeCount. A count of 0 without it hides the badge, and so does any negative count.
     */
    public final void updateBadge(int count) {
        
        if (count > 0) {
            updateBadgeCount(followsBadgeKey, count, downloadCountLayout);
        } else if (AppConfig.enabled) {
            updateBadgeCount(followsBadgeKey, -1L, downloadCountLayout);
        } else {
            hideBadge(followsBadgeKey);
        }
    }

    
    @Override
    public final void onResume() {
        super.onResume();
        
        if (followsAdapter != null) {
            // Ads load only once the list holds at least one row, so an empty screen triggers
            // none.
            if (followsAdapter.getData() != null && followsAdapter.getData().size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                loadNativeAd();
            }
        }
    }

    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Request code 40 with a known selectedPosition redraws just that row and returns before
        // the reload check.
        if (requestCode == 40) {
            if (followsAdapter != null) {
                if (selectedPosition != -1) {
                    followsAdapter.notifyItemChanged(selectedPosition);
                    return;
                }
            }
        }
        
        // 64: reload the list from the first page
        if (requestCode == 64) {
            // Dropping followingUser stops loadMore from reusing the old page's cursor until the
            // new first page arrives.
            followingUser = null;
            resetList();
            requestNextPage();
        }
    }

}

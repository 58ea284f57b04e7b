/*
 * Lists the posts for one tag in a grid, with paged loading, a tag icon, a favorite toggle and a
 * download-count badge. initData needs the views found by onAfterInit. It reads the tag name, icon
 * and id from the intent, registers observers for request codes 200–201 and 400–402, builds the
 * adapter and sends the first request. requestTagContent passes the ApiClient, tag name, nextMaxId
 * and rank token to SessionHolder.session.getCookieMap through a MultiPurposeTask. loadMore moves
 * nextMaxId forward from the latest model until the grid reports no more.
 */
package videodownloader.instagram.videosaver;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import androidx.webkit.internal.ReflectiveHolder;

import app.tls.AppConfig;

import contract.SearchFragmentContract;

import app.profile.callbacks.ApiClient;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.FavoriteTagModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v3.V3_TagContentModel;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import app.instagram.events.TaggedCallback;
import app.download.tasks.MultiDownloadTask;
import app.profile.callbacks.MultiPurposeTask;
import app.log.LogTag;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.helper.ResourceHelper;
import app.click.ClickListener;
import executor.TaskExecutor;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.reflect.f;

import app.resources.AppResources;

import app.listener2.TagContentCallback;
import app.listener2.TagContentClickListener;
import app.listener2.TagContentCallback2;

import app.ads.InterstitialStateHolder;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.PostAdapter;

import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public class TagContentActivity extends BaseDownloadActivity implements SearchFragmentContract {

    public static final LogTag BADGE_CONTENT_TAG = new LogTag("TAGCONTENT_BADGE_CONTENT");
    /**
     * Paging cursor sent with each request: empty means the first page, resetPagination clears it
     * and loadMore sets it from the media grid.
     */
    public String nextMaxId = "";
    /**
     * Start as empty strings so reads before initData see no null; initData overwrites them with
     * intent extras, which are null when an extra is absent.
     */
    public volatile String tagName = "";
    public volatile String tagId = "";
    public volatile String tagIcon = "";
    /**
     * Adapter position refreshed when request code 30 returns; -1 means none is pending.
     */
    public int pendingPosition = -1;
    /**
     * Holds the ApiClient in its value field; requestTagContent does nothing while this is null.
     */
    public ReflectiveHolder presenter;
    public PostAdapter contentAdapter;
    /**
     * Read by loadMore and requestTagContent; while null, loadMore does nothing and the rank token
     * stays empty.
     */
    public V3_TagContentModel tagContentModel;
    public volatile boolean isLoading;
    public NotifyHolder tagLoader;
    public RecyclerView recyclerView;
    public TextView usernameView;
    public ImageView userIconView;
    public ImageView backButton, favoriteButton;
    public RelativeLayout contentLayout, downloadCountLayout;
    public MySwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_tag_content;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // tagName still holds its initial empty value here, so the title is set again once the
        // extras are read.
        usernameView.setText(tagName);
        TagContentCallback2 callback = new TagContentCallback2();
        // The callback reaches this activity only through a WeakReference, so the ApiClient
        // holding it does not keep the activity alive.
        callback.activityRef = new WeakReference<>(this);
        presenter = new ReflectiveHolder(21, false);
        presenter.value = new ApiClient(this, callback);

        tagName = getIntent().getStringExtra("SEND_TAG_NAME");
        tagIcon = getIntent().getStringExtra("SEND_TAG_ICON");
        tagId = getIntent().getStringExtra("SEND_TAG_ID");
        usernameView.setText(tagName);

        // Skipped when the view is missing or the activity is destroyed. When f.i(tagIcon) is
        // false the icon string is loaded, otherwise the built-in tag vector. Both are cropped
        // into a circle over a light gray circle placeholder with a cross-fade.
        if (userIconView != null && !isDestroyed()) {
            if (!f.i(tagIcon)) {
                ((GlideRequestManager) com.bumptech.glide.Glide.with(this))
                        .loadString(tagIcon)
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(userIconView);
            } else {
                GlideRequestManager manager = (GlideRequestManager) com.bumptech.glide.Glide.with(this);
                ResourceHelper resources = AppResources.ResourceHolder;
                Drawable drawable = resources.getDrawable(R.drawable.icon_vector_tag_black);
                ((GlideRequestBuilder) ((GlideRequestBuilder) manager.as(Drawable.class)).load(drawable))
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(resources.getDrawable(R.drawable.bg_circle_gray_light))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(userIconView);
            }
        }

        // Each request code maps to a callback mode: 200 and 201 carry a DownloadModel, 400 to 402
        // a LoginUserModel.
        observeRequest(201, DownloadModel.class, new TagContentCallback(this, 4));
        observeRequest(200, DownloadModel.class, new TagContentCallback(this, 5));
        observeRequest(402, LoginUserModel.class, new TagContentCallback(this, 0));
        observeRequest(400, LoginUserModel.class, new TagContentCallback(this, 7));
        observeRequest(401, LoginUserModel.class, new TagContentCallback(this, 8));

        // The adapter exists before the first request, so loadMore and onResume find it set.
        setupRecyclerView();

        requestTagContent();

        try {
            // Without both a name and an id there is no tag to favorite. The badge gets a count of
            // 0, which shows an empty badge or hides it depending on AppConfig.enabled.
            if (f.i(tagName) || f.i(tagId)) {
                favoriteButton.setVisibility(View.GONE);
                downloadCountLayout.setVisibility(View.VISIBLE);
                showDownloadCount(0L);
            } else {
                // The button tag and the model both start as not-favorite; MultiDownloadTask is
                // run with the tag id and reaches the model through TaggedCallback mode 24.
                favoriteButton.setTag(false);
                FavoriteTagModel favoriteTagModel = new FavoriteTagModel(false);
                favoriteTagModel.setTagIcon(tagIcon);
                favoriteTagModel.setTagName(tagName);
                favoriteTagModel.setTagId(tagId);
                favoriteButton.setVisibility(View.VISIBLE);
                downloadCountLayout.setVisibility(View.VISIBLE);
                // The unfinished-download count comes back through TagContentCallback mode 9.
                DownloadLabelsConfig.labels.countUnfinished(new TagContentCallback(this, 9));
                // Reads the executor configuration before scheduling
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new MultiDownloadTask(false, tagId, new TaggedCallback(this, favoriteTagModel, 24)));
                favoriteButton.setOnClickListener(new ClickListener(this, favoriteTagModel, 10));
            }
        } catch (Exception e) {
            // Any failure while setting up the favorite button or badge is printed, so the rest of
            // the screen still loads.
            e.printStackTrace();
        }
    }

    @Override
    public final void setupListeners() {
        usernameView.setOnClickListener(new TagContentClickListener(this, 4));
        userIconView.setOnClickListener(new TagContentClickListener(this, 5));
        backButton.setOnClickListener(new TagContentClickListener(this, 6));
        downloadCountLayout.setOnClickListener(new TagContentClickListener(this, 0));
        // Pull-to-refresh goes to TagContentCallback mode 1; the title, icon and back button use
        // TagContentClickListener modes 4, 5 and 6, and the badge uses mode 0.
        swipeRefreshLayout.setOnRefreshListener(new TagContentCallback(this, 1));
    }

    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();
        backButton = (ImageView) findViewById(R.id.iv_back);
        userIconView = (ImageView) findViewById(R.id.iv_user_icon);
        usernameView = (TextView) findViewById(R.id.tv_username);
        downloadCountLayout = (RelativeLayout) findViewById(R.id.rl_download_count);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.wrl_tag_content);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_tag_content);
        recyclerView = (RecyclerView) findViewById(R.id.rv_tag_content);
        favoriteButton = (ImageView) findViewById(R.id.iv_fav_tag);

        TagLoaderBuilder builder = NotifyHolder.builder(this);
        // prepare() runs before the content view and retry listener are set, and build() comes
        // last; a retry calls TagContentCallback mode 10.
        builder.prepare();
        builder.contentView = contentLayout;
        builder.retryListener = new TagContentCallback(this, 10);
        tagLoader = builder.build();
    }

    @Override
    public final void loadMore() {
        // Waits until a page has arrived. Example: hasMore false marks loading as ended; hasMore
        // true copies the grid's next max id into nextMaxId and asks for the next page with it.
        if (tagContentModel != null) {
            V3_TagContentModel.MediaGridDTO mediaGrid = tagContentModel.getMediaGrid();

            if (!mediaGrid.getHasMore()) {
                contentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                nextMaxId = mediaGrid.getNextMaxId();
                requestTagContent();
            }
        }
    }

    public final void requestTagContent() {
        if (presenter != null) {
            String tagNameParam = tagName;
            String maxId = nextMaxId;
            // Stays empty on the first request or when the model has no media grid; later pages
            // reuse the grid's rank token.
            String rankToken = "";

            if (tagContentModel != null) {
                V3_TagContentModel.MediaGridDTO mediaGrid = tagContentModel.getMediaGrid();
                if (mediaGrid != null) {
                    rankToken = mediaGrid.getRankToken();
                }
            }

            ApiClient apiClient = (ApiClient) presenter.value;
            SessionHolder.session.getCookieMap(new MultiPurposeTask(apiClient, tagNameParam, maxId, rankToken, 0));
        }
    }

    public final void setupRecyclerView() {
        contentAdapter = new PostAdapter(this);
        contentAdapter.getLoadMoreModule();
        contentAdapter.setLoadMoreListener(this);

        // The column count comes from c_2.l(); onConfigurationChanged builds a new manager with
        // the same call.
        recyclerView.setLayoutManager(new GridLayoutManager(this, com.bumptech.glide.c_2.l()));
        recyclerView.setAdapter(contentAdapter);

        contentAdapter.onItemClickListener = new TagContentCallback(this, 2);
        contentAdapter.onItemLongClickListener = new TagContentCallback(this, 3);
    }

    /**
     * Clears the cursor and scrolls to the top so the next request starts at page one; the adapter
     * is built only if missing, so existing items are kept.
     */
    public final void resetPagination() {
        nextMaxId = "";
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        if (contentAdapter == null) {
            setupRecyclerView();
        }
    }

    public final void showDownloadCount(long count) {
        LogTag tag = BADGE_CONTENT_TAG;
        // Example: a count of 3 shows 3; a count of 0 shows the badge with -1 when
        // AppConfig.enabled is true and hides it otherwise.
        if (count > 0) {
            updateBadgeCount(tag, count, downloadCountLayout);
        } else if (AppConfig.enabled) {
            updateBadgeCount(tag, -1L, downloadCountLayout);
        } else {
            hideBadge(tag);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30 with a recorded position refreshes that one item; other results
        // leave the grid as it is.
        if (requestCode == 30 && contentAdapter != null && pendingPosition != -1) {
            contentAdapter.notifyItemChanged(pendingPosition);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null) {
            // A new GridLayoutManager makes the column count be worked out again for the new
            // configuration.
            recyclerView.setLayoutManager(new GridLayoutManager(this, com.bumptech.glide.c_2.l()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (contentAdapter != null) {
            List list = contentAdapter.getData();
            // Ads load only when the grid already has items; a null or empty data list skips both
            // the interstitial and the native ad.
            if (list != null && list.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                loadNativeAd();
            }
        }
    }

}

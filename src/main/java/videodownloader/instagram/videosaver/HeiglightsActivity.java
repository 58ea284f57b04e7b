/*
 * Shows a grid of posts for one tag or highlight, whose name, id and icon arrive as intent extras,
 * with a header, a favorite toggle and a batch-download selection mode. initData reads views that
 * onAfterInit looks up, so onAfterInit must run first; setupListeners then attaches the click
 * handlers. Numbered HighlightsCallback, HighlightsClickListener and ClickListener instances route
 * events back into this activity by their code. Posts load through the ApiClient held in
 * cacheLoader. restoreActions and showDownloadAction switch between the normal state (download
 * button and pull-to-refresh) and the presenter's selection bar.
 */
package videodownloader.instagram.videosaver;

import app.log.LogTag;

import androidx.webkit.internal.ReflectiveHolder;

import app.tls.AppConfig;

import app.profile.callbacks.ApiClient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.FavoriteTagModel;
import com.android.model.LoginUserModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import badge.BadgeView;

import app.resources.AppResources;

import app.listener2.HighlightsCallback;
import app.listener2.HighlightsClickListener;
import app.listener2.HighlightsCallback2;

import app.ads.InterstitialStateHolder;

import q.rorbin.badgeview.QBadgeView;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.PostGridAdapter;

import app.base.BottomSelectionFragment;
import app.base.SelectionViewController;

import app.core.GlideRequestManager;

import app.util.CommonHelper;

import app.instagram.events.TaggedCallback;

import app.download.tasks.MultiDownloadTask;

import executor.TaskExecutor;

import app.click.ClickListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.profile.callbacks.StoryFetchTask;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

/**
 * Most of the UI logic lives in the numbered callbacks and listeners, which read and write the
 * public fields below.
 */
public class HeiglightsActivity extends BottomSelectionFragment {

    public ImageView favIcon;
    /**
     * These three start empty but are overwritten in initData by getStringExtra, which gives null
     * when the extra is absent.
     */
    public volatile String tagName = "";
    public volatile String tagId = "";
    public volatile String tagIcon = "";
    public DownloadModel downloadModel;
    public volatile DownloadModel pendingDownload;

    public RelativeLayout tagContentLayout;
    public RecyclerView recyclerView;
    public PostGridAdapter adapter;
    /**
     * -1 means no item is remembered; onActivityResult redraws this position only when it is set.
     */
    public int lastPosition = -1;
    /**
     * Its value is the ApiClient built in initData; loadCache casts it back, so nothing else may
     * be stored there.
     */
    public ReflectiveHolder cacheLoader;

    public MySwipeRefreshLayout swipeRefresh;
    public NotifyHolder helper;

    public ImageView backButton;
    public ImageView userIcon;
    public TextView usernameView;

    public RelativeLayout downloadCountLayout;
    public FloatingActionButton downloadFab;

    public HighlightsCallback refreshTask;
    /**
     * One badge key for the download-count layout and one for the content grid, kept separate so
     * each can be shown or hidden on its own.
     */
    public static final LogTag BADGE_DOWNLOAD_TAG = new LogTag("HEIGLIGHTS_BADGE_DONWLOAD");
    public static final LogTag BADGE_CONTENT_TAG;

    public volatile boolean loading;

    static {
        // The content badge is pinned to the top-start corner of the grid, 10 units in from each
        // edge.
        LogTag tag = new LogTag(null);
        tag.key = "HEIGLIGHTS_BADGE_CONTENT";
        tag.gravity = Gravity.START | Gravity.TOP;
        tag.marginX = 10;
        tag.marginY = 10;
        BADGE_CONTENT_TAG = tag;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_heiglights;
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
        // The unfinished-download count is reported to callback code 8.
        DownloadLabelsConfig.labels.countUnfinished(new HighlightsCallback(this, 8));

        // One instance is shared: it becomes the adapter's selection listener and is invoked when
        // selection mode starts.
        refreshTask = new HighlightsCallback(this, 12);
        HighlightsCallback2 callback = new HighlightsCallback2();
        // The weak reference keeps the pending API callback from holding a finished activity in
        // memory.
        callback.activityRef = new WeakReference<>(this);
        ReflectiveHolder holder = new ReflectiveHolder(21, false);
        holder.value = new ApiClient(this, callback);
        cacheLoader = holder;

        tagName = getIntent().getStringExtra("SEND_TAG_NAME");
        tagIcon = getIntent().getStringExtra("SEND_TAG_ICON");
        tagId = getIntent().getStringExtra("SEND_TAG_ID");

        usernameView.setText(tagName);
        String iconUrl = tagIcon;
        // Glide is only started while the activity is alive; the icon is center-cropped and then
        // cut to a circle, with a gray circle shown until it loads.
        if (userIcon != null && CommonHelper.isActivityAlive(this)) {
            ((GlideRequestManager) com.bumptech.glide.Glide.with(this)).loadString(iconUrl)
                    .transform(new CenterCrop(), new CircleCrop())
                    .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(userIcon);
        }


        // Download results for request codes 200 and 201 go to callback codes 3 and 4.
        observeRequest(200, DownloadModel.class, new HighlightsCallback(this, 3));
        observeRequest(201, DownloadModel.class, new HighlightsCallback(this, 4));

        // The adapter is built before loadCache starts the fetch.
        setupAdapter();
        loadCache();

        // Login-state events 402, 400 and 401 go to callback codes 14, 1 and 2.
        observeRequest(402, LoginUserModel.class, new HighlightsCallback(this, 14));
        observeRequest(400, LoginUserModel.class, new HighlightsCallback(this, 1));
        observeRequest(401, LoginUserModel.class, new HighlightsCallback(this, 2));
        try {
            // The favorite button is shown only when both tag name and tag id pass this check;
            // otherwise it falls through to be hidden.
            if (!kotlin.reflect.f.i(tagName) && !kotlin.reflect.f.i(tagId)) {
                // The view tag starts at false until the background lookup reports through
                // callback code 17.
                favIcon.setTag(false);
                FavoriteTagModel favoriteTagModel = new FavoriteTagModel(true);
                favoriteTagModel.setTagIcon(tagIcon);
                favoriteTagModel.setTagName(tagName);
                favoriteTagModel.setTagId(tagId);

                favIcon.setVisibility(View.VISIBLE);
                String favoriteTagId = tagId;
                TaggedCallback tagCallback = new TaggedCallback(this, favoriteTagModel, 17);
                int threadCount = TaskExecutor.poolSize;
                // The lookup for this tag id runs on the shared executor and reports to
                // tagCallback.
                TaskExecutor.instance.execute(new MultiDownloadTask(true, favoriteTagId, tagCallback));

                favIcon.setOnClickListener(new ClickListener(this, favoriteTagModel, 6));
                // Returning here keeps the favorite icon visible.
                return;
            }
            favIcon.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing before initData has set cacheLoader. Otherwise it fetches the session cookie
     * map, which then runs a StoryFetchTask for the current tag id in the
     * "SHOW_CACHE_AND_NETWORK_DATA" mode.
     */
    public final void loadCache() {
        if (cacheLoader != null) {
            String id = tagId;
            ApiClient client = (ApiClient) cacheLoader.value;
            SessionHolder.session.getCookieMap(new StoryFetchTask(client, id, "SHOW_CACHE_AND_NETWORK_DATA", 360L, 1));
        }
    }

    @Override
    public final void onAfterInit() {
        backButton = findViewById(R.id.iv_back);
        userIcon = findViewById(R.id.iv_user_icon);
        usernameView = findViewById(R.id.tv_username);
        downloadCountLayout = findViewById(R.id.rl_download_count);
        downloadFab = findViewById(R.id.fab_download);

        swipeRefresh = findViewById(R.id.wrl_tag_content);
        tagContentLayout = findViewById(R.id.rl_tag_content);
        recyclerView = findViewById(R.id.rv_tag_content);
        favIcon = findViewById(R.id.iv_fav_tag);
        // The download button starts hidden; restoreActions shows it.
        downloadFab.hide();

        // The resulting holder wraps tagContentLayout, and its retry action goes to callback code
        // 0.
        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.prepare();
        builder.contentView = tagContentLayout;
        builder.retryListener = new HighlightsCallback(this, 0);
        helper = builder.build();

    }

    @Override
    public final void setupListeners() {

        // Name, icon, download button, back button and count layout each map to their own listener
        // code, 2 to 6.
        usernameView.setOnClickListener(new HighlightsClickListener(this, 2));
        userIcon.setOnClickListener(new HighlightsClickListener(this, 3));
        downloadFab.setOnClickListener(new HighlightsClickListener(this, 4));
        backButton.setOnClickListener(new HighlightsClickListener(this, 5));
        downloadCountLayout.setOnClickListener(new HighlightsClickListener(this, 6));
        // Pull-to-refresh goes to callback code 13.
        swipeRefresh.setOnRefreshListener(new HighlightsCallback(this, 13));
    }

    @Override
    public final boolean isStartupActivity() {
        // While the presenter is in selection mode, this leaves it and returns true. Otherwise it
        // returns false.
        if (getPresenter().isInSelectionMode()) {
            restoreActions();
            return true;
        }
        return false;
    }

    @Override
    public final void onCloseSelection() {
        restoreActions();
    }

    @Override
    public final void onSelectAllChanged(boolean isSelected) {
        if (adapter != null) {
            adapter.setAllSelected(isSelected);
        }
    }

    @Override
    public final void setSelectionMode(boolean selectionMode) {
        // On entering selection mode the shared refreshTask runs before the adapter is switched.
        // On leaving, only the flag is cleared and no full redraw is requested.
        if (selectionMode) {
            if (refreshTask != null) {
                refreshTask.invoke();
            }
        }
        if (adapter != null) {
            adapter.selectionEnabled = selectionMode;
            if (selectionMode) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Brings back the download button and pull-to-refresh. The content badge reads the item count
     * plus a unit label, for example 12 items gives "12 " followed by the type_file string.
     */
    public final void restoreActions() {
        if(downloadFab!=null){
            downloadFab.show();
        }
        if(swipeRefresh!=null){
            swipeRefresh.setEnabled(true);
        }
        if (downloadModel != null) {
            setBadgeText(downloadModel.getDownloadItemModels().size() + " " + AppResources.ResourceHolder.getString(R.string.type_file));
        }
        getPresenter().hideSelection();
    }

    /**
     * Hides the download button and disables refresh so they can't run during selection. The empty
     * text makes setBadgeText hide the content badge, and the presenter's action button goes to
     * listener code 0.
     */
    public final void showDownloadAction() {
        if(downloadFab!=null){
            downloadFab.hide();
        }
        if(swipeRefresh!=null){
            swipeRefresh.setEnabled(false);
        }
        setBadgeText("");
        SelectionViewController presenter = getPresenter();
        presenter.showSelection();
        presenter.showButton(R.drawable.icon_vector_download_black, R.string.download, R.drawable.moire_round_bg_appprimary_appprimary_up1, new HighlightsClickListener(this, 0));
    }

    /**
     * Long clicks go to callback code 6 and plain clicks to code 7. The grid's column count comes
     * from the same call that onConfigurationChanged repeats.
     */
    public final void setupAdapter() {
        adapter = new PostGridAdapter(this);
        adapter.selectionListener = refreshTask;
        recyclerView.setLayoutManager(new GridLayoutManager(this, com.bumptech.glide.c_2.l()));
        recyclerView.setAdapter(adapter);
        adapter.onItemLongClickListener = new HighlightsCallback(this, 6);
        adapter.onItemClickListener = new HighlightsCallback(this, 7);
    }

    /**
     * A missing adapter is rebuilt here so a later load has somewhere to put its data.
     */
    public final void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (adapter == null) {
            setupAdapter();
        }
    }




    /**
     * Text that passes the check is drawn on the content badge over the grid. Any other text hides
     * that badge.
     */
    public final void setBadgeText(String number) {
        if (!kotlin.reflect.f.i(number)) {
            BadgeView badge = getOrCreateBadge(BADGE_CONTENT_TAG, number, recyclerView);
            String num = "";
            if(!kotlin.reflect.f.i(number)) {
                num = number;
            }
            ((QBadgeView)badge).g(num);
            return;
        }
        hideBadge(BADGE_CONTENT_TAG);
    }

    /**
     * A positive count is drawn as a number, for example 3 shows 3. A count of zero or less passes
     * -1 when AppConfig.enabled is set, and otherwise hides the badge.
     */
    public final void setBadgeCount(int count) {
        if (count > 0) {
            updateBadgeCount(BADGE_DOWNLOAD_TAG, count, downloadCountLayout);
        } else {
            if (AppConfig.enabled) {
                updateBadgeCount(BADGE_DOWNLOAD_TAG, -1L, downloadCountLayout);
            } else {
                hideBadge(BADGE_DOWNLOAD_TAG);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30 redraws the remembered item, if one is set.
        if (requestCode == 30) {
            if (adapter != null && lastPosition != -1) {
                adapter.notifyItemChanged(lastPosition);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout manager is rebuilt so the column count is worked out again for the new
        // configuration.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, com.bumptech.glide.c_2.l()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Ads are loaded on resume only when the grid already holds at least one item.
        if (adapter != null) {
            List items = adapter.getData();
            if (items != null && items.size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                loadNativeAd();
            }
        }
    }
}

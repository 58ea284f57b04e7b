/*
 * Shows saved posts in a grid that pages by max id, with a selection mode for downloading several
 * posts at once. initData stores an ApiClient in a ReflectiveHolder, subscribes to download, link
 * and login events, builds the adapter and loads the first page. loadMore, refresh and the reload
 * request code then update nextMaxId and savedModel to choose the page loadSavedPage fetches.
 * Selection goes through the SelectionViewController from getPresenter: showDownloadMenu hides the
 * FAB, disables pull-to-refresh and shows a download button, and enableControls reverses all
 * three. The loadCallback field is shared by the adapter and setSelectionMode, so it must be set
 * before initAdapter runs.
 */
package videodownloader.instagram.videosaver;

import androidx.webkit.internal.ReflectiveHolder;

import contract.SearchFragmentContract;

import app.profile.callbacks.ApiClient;
import app.profile.callbacks.ProfileRequestTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_SavedModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.listener2.ActivityLoadCallback;
import app.listener2.SavedActivityClickListener;
import app.listener2.SavedMenuHandler;

import app.ads.InterstitialStateHolder;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.PostAdapter;

import app.base.BottomSelectionFragment;
import app.base.SelectionViewController;
import app.base.BaseDownloadActivity;

import app.log.LogTag;

import app.tls.AppConfig;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public class SlidMenu_MySavedActivity extends BottomSelectionFragment implements SearchFragmentContract {

    /**
     * Key under which updateBadge shows or hides this screen's download count badge.
     */
    public static final LogTag savedBadgeKey = new LogTag("SAVED_BADGE_DONWLOAD");

    
    public RecyclerView recyclerView;
    
    public MySwipeRefreshLayout refreshLayout;
    
    public V2_SavedModel savedModel;
    
    /**
     * Empty means the first page. loadMore copies getNextMaxId from the last page, and resetList
     * clears it again.
     */
    public String nextMaxId = "";
    
    /**
     * -1 means no cell is chosen; onActivityResult redraws a single cell only when this is set.
     */
    public int selectedPosition = -1;
    
    public RelativeLayout contentLayout;
    
    public NotifyHolder paginator;
    public PostAdapter savedAdapter;
    /** Fetches the next page of saved posts. */
    public ReflectiveHolder pageLoader;
    /**
     * Declared volatile, so a write from one thread is visible to reads on other threads.
     */
    public volatile LoginUserModel loginUser;
    public ArrayList selectedItems;
    public FloatingActionButton fabDownload;
    public ImageView back_iv;
    public RelativeLayout downloadCountLayout;
    public ImageView search_iv;

    /**
     * Selection callback shared by the adapter and {@link #setSelectionMode}.
     */
    public SavedMenuHandler loadCallback;

    
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_mysaved;
    }

    
    @Override
    public final void initData(Bundle savedInstanceState) {
        // The field gets the SavedMenuHandler that initAdapter later gives the adapter. The local
        // of the same name declared next is a different object: the ActivityLoadCallback handed to
        // ApiClient, which holds the activity only weakly.
        loadCallback = new SavedMenuHandler(this, 16);
        ActivityLoadCallback loadCallback = new ActivityLoadCallback();
        loadCallback.activityRef = new WeakReference<>(this);
        ReflectiveHolder loader = new ReflectiveHolder(21, false);
        // loadSavedPage casts loader.value back to ApiClient, so only that type may be stored
        // here.
        loader.value = new ApiClient(this, loadCallback);
        pageLoader = loader;

        DownloadLabelsConfig.labels.countUnfinished(new SavedMenuHandler(this, 5));
        
        observeRequest(201, DownloadModel.class,
                new SavedMenuHandler(this, 6));
        
        observeRequest(200, DownloadModel.class,
                new SavedMenuHandler(this, 7));
        
        // Codes 100 and 101 carry AddDownloadLinkModel events to SavedMenuHandler codes 8 and 9.
        observeRequest(100, AddDownloadLinkModel.class, new SavedMenuHandler(this, 8));
        
        observeRequest(101, AddDownloadLinkModel.class, new SavedMenuHandler(this, 9));
        // initAdapter reads the loadCallback field set above and must run before the first page
        // request.
        initAdapter();
        loadSavedPage();
        observeRequest(402, LoginUserModel.class, new SavedMenuHandler(this, 2));
        observeRequest(400, LoginUserModel.class, new SavedMenuHandler(this, 3));
        observeRequest(401, LoginUserModel.class, new SavedMenuHandler(this, 4));
        
        downloadCountLayout.setVisibility(View.VISIBLE);
        
        // The result of the login-state check is passed to SavedMenuHandler code 10.
        SessionHolder.session.checkLoginState(new SavedMenuHandler(this, 10));
    }

    
    @Override
    public final void setupListeners() {
        
        fabDownload.setOnClickListener(new SavedActivityClickListener(this, 2));
        back_iv.setOnClickListener(new SavedActivityClickListener(this, 3));
        downloadCountLayout.setOnClickListener(new SavedActivityClickListener(this, 4));
        refreshLayout.setOnRefreshListener(new SavedMenuHandler(this, 15));
        search_iv.setOnClickListener(new SavedActivityClickListener(this, 5));
    }

    

    
    /**
     * When selection mode is active, it restores the FAB and refresh, hides the selection UI and
     * returns true. Otherwise it returns false and changes nothing.
     */
    @Override
    public final boolean isStartupActivity() {
        if (getPresenter().isInSelectionMode()) {
            enableControls();
            return true;
        }
        return false;
    }

    /**
     * Turning selection on first calls loadCallback.invoke() and then redraws every cell with
     * selection shown. Turning it off only clears the adapter flag, without a redraw.
     */
    @Override
    public final void setSelectionMode(boolean selectionActive) {
        
        if (selectionActive && loadCallback != null) {
            loadCallback.invoke();
        }
        if (savedAdapter != null) {
            savedAdapter.selectionVisible = selectionActive;
            if (selectionActive) {
                savedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCloseSelection() {
        enableControls();
    }

    @Override
    public final void onSelectAllChanged(boolean selectAll) {
        if (savedAdapter != null) {
            savedAdapter.selectAll(selectAll);
        }
    }

    
    /**
     * Does nothing until a first page is in savedModel. Example: if the last page reports more
     * available with next max id N, N is stored in nextMaxId and the following page is loaded;
     * otherwise loadMoreEnd marks the grid as finished.
     */
    @Override
    public final void loadMore() {
        
        if (savedModel != null) {
            if (savedModel.getMoreAvailable()) {
                nextMaxId = savedModel.getNextMaxId();
                loadSavedPage();
            } else {
                savedAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Reads nextMaxId at call time and sends it with mode 0. It is a no-op while pageLoader is
     * null.
     */
    public final void loadSavedPage() {
        if (pageLoader != null) {
            String maxId = nextMaxId;
            ApiClient client = (ApiClient) pageLoader.value;
            SessionHolder.session.getCookieMap(new ProfileRequestTask(client, maxId, 0));
        }
    }

    
    /**
     * Keeps the current adapter and its cells and only scrolls to the top; callers must load a
     * page afterwards.
     */
    public final void resetList() {
        nextMaxId = "";
        if (recyclerView != null) recyclerView.scrollToPosition(0);
        if (savedAdapter == null) {
            initAdapter();
        }
    }

    
    /**
     * Example: a count of 2 shows 2. A count of 0 with AppConfig.enabled passes -1. A count of 0
     * without it hides the badge.
     */
    public final void updateBadge(int count) {
        if (count > 0) {
            updateBadgeCount(savedBadgeKey, count, downloadCountLayout);
        } else if (AppConfig.enabled) {
            updateBadgeCount(savedBadgeKey, -1L, downloadCountLayout);
        } else {
            hideBadge(savedBadgeKey);
        }
    }

    /**
     * Leaves selection mode: the FAB returns, pull-to-refresh is allowed again, and the presenter
     * hides the selection UI.
     */
    public final void enableControls() {
        if (fabDownload != null) {
            fabDownload.show();
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
        getPresenter().hideSelection();
    }

    /**
     * Enters selection mode. Refresh is disabled so a reload cannot replace the cells while they
     * are being picked, and the download button routes to SavedActivityClickListener code 6.
     */
    public final void showDownloadMenu() {
        if (fabDownload != null) {
            fabDownload.hide();
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
        SelectionViewController p = getPresenter();
        p.showSelection();
        p.showButton(R.drawable.icon_vector_download_black, R.string.download, R.drawable.moire_round_bg_appprimary_appprimary_up1,
                new SavedActivityClickListener(this, 6));
    }

    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Request code 30 with a known selectedPosition redraws that cell and returns before the
        // reload check.
        if (requestCode == 30) {
            if (savedAdapter != null) {
                if (selectedPosition != -1) {
                    savedAdapter.notifyItemChanged(selectedPosition);
                    return;
                }
            }
        }
        
        // 64: reload the list from the first page
        if (requestCode == 64) {
            // Clearing savedModel keeps loadMore from reusing the old page's next max id until a
            // new first page arrives.
            savedModel = null;
            resetList();
            loadSavedPage();
        }
    }

    
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        if (recyclerView != null) {
            // A new GridLayoutManager makes the span count be taken again from
            // com.bumptech.glide.c_2.l() after the change.
            recyclerView.setLayoutManager(new GridLayoutManager(this, com.bumptech.glide.c_2.l()));
        }
    }

    
    @Override
    public final void onResume() {
        super.onResume();
        
        if (savedAdapter != null) {
            // Ads load only once the grid holds at least one post.
            if (savedAdapter.getData() != null && savedAdapter.getData().size() > 0) {
                InterstitialStateHolder.interstitialState.loadInterstitial();
                loadNativeAd();
            }
        }
    }

    /**
     * Depends on loadCallback and recyclerView already being set. Clicks go to SavedMenuHandler
     * code 0 and long clicks to code 11.
     */
    public final void initAdapter() {
        savedAdapter = new PostAdapter(this);
        savedAdapter.selectionListener = loadCallback;
        savedAdapter.getLoadMoreModule();
        savedAdapter.setLoadMoreListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, com.bumptech.glide.c_2.l()));
        recyclerView.setAdapter(savedAdapter);
        savedAdapter.onItemClickListener = new SavedMenuHandler(this, 0);
        
        savedAdapter.onItemLongClickListener = new SavedMenuHandler(this, 11);
    }
    
    
    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();
        back_iv = findViewById(R.id.iv_back);
        fabDownload = findViewById(R.id.fab_download);
        downloadCountLayout = findViewById(R.id.rl_download_count);
        refreshLayout = findViewById(R.id.wrl_tag_content);
        contentLayout = findViewById(R.id.rl_tag_content);
        recyclerView = findViewById(R.id.rv_tag_content);
        search_iv = findViewById(R.id.iv_search);
        
        // The FAB starts hidden; showDownloadMenu and enableControls toggle it afterwards.
        fabDownload.hide();
        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.prepare();
        builder.contentView = contentLayout;
        builder.retryListener = new SavedMenuHandler(this, 17);
        paginator = builder.build();
        
        fabDownload.hide();
    }
}

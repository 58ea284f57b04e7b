/*
 * Loads a profile's stories into a selectable grid in a single request, without paging. initData
 * reads the user arguments and builds an ApiClient whose callback holds this fragment weakly. It
 * then creates the selection listener and adapter, requests the data and subscribes four event
 * handlers. loadData identifies the profile only by username and sends no cursor, so a refresh
 * simply repeats the same request. showDownloadButton puts the activity's presenter into selection
 * mode with a download action bound to this fragment.
 */
package videodownloader.instagram.videosaver.fragment;

import com.google.android.gms.internal.ads.Kn;

import app.profile.callbacks.StoryFetchTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SelectionViewController;
import app.download.ui.PostGridAdapter;
import app.fragment.callback.StoriesClickListener;
import app.fragment.callback.StoriesLoadCallback;
import app.fragment.callback.StoriesProfileCallback;
import app.profile.callbacks.ApiClient;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.bumptech.glide.c_2;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * Unlike the other profile tabs, this fragment does not implement SearchFragmentContract and
 * registers no load-more listener, so the adapter never asks for more pages.
 */
public class Profile_StoriesFragment extends MyBaseFragment{

    public RelativeLayout contentLayout;
    public MySwipeRefreshLayout refreshLayout;
    public NotifyHolder stateManager;
    public PostGridAdapter adapter;
    public RecyclerView recyclerView;
    public Kn dataLoader;
    public DownloadModel downloadModel;

    public UserProfileActivity userProfileActivity;
    /**
     * The host activity's presenter, taken in initView; showDownloadButton calls it directly.
     */
    public SelectionViewController actionBarMenu;
    public DownloadModel firstDownloadModel;
    /**
     * Used as the adapter's selection listener, so it is built before setupAdapter runs.
     */
    public StoriesProfileCallback itemClickListener;
    public String userId;
    public String userIconUrl;
    public String userFullName;
    public String userUsername;

    @Override
    public final int getLayoutId() {
        return videodownloader.instagram.videosaver.R.layout.fragment_common_no_round;
    }

    @Override
    public final void initData(Bundle paramBundle) {
        if (getArguments() != null) {
            userId = getArguments().getString("SEND_USER_ID");
            userIconUrl = getArguments().getString("SEND_USER_ICON_URL");
            userFullName = getArguments().getString("SEND_USER_NAME");
            userUsername = getArguments().getString("SEND_USER_USERNAME");
            // Read but not kept: this tab loads without the cookie model.
            PublicCookieModel publicCookieModel = (PublicCookieModel) getArguments().getParcelable("SEND_PUBLIC_COOKIE_MODEL");
        }
        FragmentActivity mainActivity = getActivity();
        StoriesLoadCallback callback = new StoriesLoadCallback();
        // The callback reaches the fragment only through a WeakReference, so a pending request
        // does not keep the fragment reachable.
        callback.fragmentRef = new WeakReference<>(this);
        dataLoader = new Kn(21,false);
        dataLoader.t = new ApiClient(mainActivity,callback);
        // This must come before setupAdapter, which copies the field into the adapter; in the
        // other order the adapter would receive null.
        itemClickListener = new StoriesProfileCallback(this,2);
        setupAdapter();
        loadData();
        // Each handler is a StoriesProfileCallback bound to this fragment; the instances differ
        // only in their integer argument.
        subscribeRequest(200, DownloadModel.class, new StoriesProfileCallback(this,6));
        subscribeRequest(402, LoginUserModel.class, new StoriesProfileCallback(this,7));
        subscribeRequest(400, LoginUserModel.class, new StoriesProfileCallback(this,8));
        subscribeRequest(401, LoginUserModel.class, new StoriesProfileCallback(this,9));
    }

    @Override
    public final void lazyLoad() {
        // The refresh listener is attached only here, so pulling to refresh does nothing before
        // lazyLoad runs.
        this.refreshLayout.setOnRefreshListener(new StoriesProfileCallback(this,1));
    }

    @Override
    public final void initView() {
        this.userProfileActivity = (UserProfileActivity) getActivity();
        this.contentLayout = (RelativeLayout) findChildView(videodownloader.instagram.videosaver.R.id.rl_content);
        this.recyclerView = (RecyclerView) findChildView(videodownloader.instagram.videosaver.R.id.rv_content);
        this.refreshLayout = (MySwipeRefreshLayout) findChildView(videodownloader.instagram.videosaver.R.id.wrl_content);
        // Because the host is cast to UserProfileActivity, any other host activity throws a
        // ClassCastException.
        this.actionBarMenu = this.userProfileActivity.getPresenter();
        TagLoaderBuilder convertView = NotifyHolder.builder(getActivity());
        convertView.prepare();
        convertView.contentView = this.contentLayout;
        convertView.retryListener = new StoriesProfileCallback(this,0);
        stateManager = convertView.build();
    }

    @Override
    public final boolean isFavoriteTagFragment() {
        return false;
    }

    public final void loadData() {
        if (this.dataLoader != null) {
            ApiClient client = (ApiClient) this.dataLoader.t;
            // The task gets the username, the mode string and the fixed numeric arguments at
            // construction; no cursor is passed, so every call asks for the same data.
            SessionHolder.session.getCookieMap(new StoryFetchTask(client,userUsername,"SHOW_CACHE_AND_NETWORK_DATA",1000L,0));
        }
    }

    public final void setupAdapter() {
        adapter = new PostGridAdapter(getActivity());
        adapter.selectionListener = this.itemClickListener;
        // The span count comes from c_2.l(), the same call that onConfigurationChanged uses.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), c_2.l()));
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new StoriesProfileCallback(this,4);
        adapter.onItemLongClickListener = new StoriesProfileCallback(this,5);
    }

    /**
     * With no cursor to clear, this only scrolls to the top and builds the adapter if it is
     * missing.
     */
    public final void resetList() {
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
        if (this.adapter == null) {
            setupAdapter();
        }
    }

    public final void showDownloadButton() {
        if (this.refreshLayout != null) {
            // Swipe refresh is turned off while selecting, even when the activity is gone.
            this.refreshLayout.setEnabled(false);
        }
        if (this.userProfileActivity == null) {
            return;
        }
        // The floating button is hidden only when it exists and is currently shown, so repeated
        // calls do no harm.
        if (userProfileActivity.downloadFab != null && userProfileActivity.downloadFab.isShown()) {
            userProfileActivity.downloadFab.hide();
        }
        // The download action is a StoriesClickListener bound to this fragment.
        this.actionBarMenu.showSelection();
        this.actionBarMenu.showButton(videodownloader.instagram.videosaver.R.drawable.icon_vector_download_white, videodownloader.instagram.videosaver.R.string.download, videodownloader.instagram.videosaver.R.drawable.moire_round_bg_appprimary_appprimary_up1
                , new StoriesClickListener(this,0));


    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.recyclerView != null) {
            // A new layout manager is built so that the span count is read again after the
            // configuration changes.
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), c_2.l()));
        }
    }

    /**
     * -1 means no position is recorded, and onActivityResult then skips the refresh.
     */
    public int lastChangedPosition = -1;

    // Refreshes the last opened item when returning from request 30.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 30 && this.adapter != null && this.lastChangedPosition != -1) {
            this.adapter.notifyItemChanged(this.lastChangedPosition);
        }
    }


}

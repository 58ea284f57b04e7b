/*
 * Loads a profile's posts timeline page by page into a grid that supports selection and download.
 * initData reads the user arguments, builds an ApiClient whose callback holds this fragment
 * weakly, prepares the selection listener and adapter, and requests the first page before
 * subscribing four event handlers. loadMore continues from the cursor in the last postsModel.
 * showDownloadButton switches the screen into selection mode through the activity's presenter, and
 * fillMissingUserInfo patches posts whose user data lacks fields by using the profile this
 * fragment was opened for. endCursor, postsModel and adapter are the state shared with the
 * PostProfileCallback instances.
 */
package videodownloader.instagram.videosaver.fragment;

import com.google.android.gms.internal.ads.Kn;

import contract.SearchFragmentContract;

import app.profile.callbacks.ApiClient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SelectionViewController;
import app.download.ui.PostAdapter;
import app.fragment.callback.PostLoadCallback;
import app.fragment.callback.PostProfileCallback;
import app.fragment.callback.PostProfileClickListener;
import app.profile.callbacks.ProfileQueryTask;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemUserModel;
import com.android.model.instagram.v3.V3_ProfilePostsModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.reflect.f;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * Passed to its adapter as the load-more listener, and loadMore below is the override that answers
 * it.
 */
public class Profile_PostFragment extends MyBaseFragment implements SearchFragmentContract {
    public String userId;
    public String userIconUrl;
    public String userFullName;
    public String userUsername;

    public PublicCookieModel publicCookieModel;
    public UserProfileActivity userProfileActivity;

    public RecyclerView recyclerView;
    public MySwipeRefreshLayout refreshLayout;
    public NotifyHolder stateManager;
    public PostAdapter adapter;
    public Kn dataLoader;
    /**
     * Used as the adapter's selection listener, so it has to exist before setupAdapter runs.
     */
    public PostProfileCallback itemClickListener;
    /**
     * The host activity's presenter, taken in initView; showDownloadButton calls it directly.
     */
    public SelectionViewController actionBarMenu;
    /**
     * The last page response; loadMore reads its page info, and while it is null no further page
     * is requested.
     */
    public V3_ProfilePostsModel postsModel;
    public RelativeLayout contentLayout;
    /**
     * Empty before the first page and again after resetList; loadMore() replaces it with the cursor from
     * the last page received.
     */
    public String endCursor = "";
    public final Object lock = new Object();
    public ArrayList loadedItems;

    @Override
    public final int getLayoutId() {
        return videodownloader.instagram.videosaver.R.layout.fragment_common_no_round;
    }

    @Override
    public final void initData(Bundle bundle) {
        if (getArguments() != null) {
            this.userId = getArguments().getString("SEND_USER_ID");
            this.userIconUrl = getArguments().getString("SEND_USER_ICON_URL");
            this.userFullName = getArguments().getString("SEND_USER_NAME");
            this.userUsername = getArguments().getString("SEND_USER_USERNAME");
            this.publicCookieModel = (PublicCookieModel) getArguments().getParcelable("SEND_PUBLIC_COOKIE_MODEL");
        }
        FragmentActivity mainActivity = getActivity();
        // The callback reaches the fragment only through a WeakReference, so a pending request
        // does not keep the fragment reachable.
        PostLoadCallback callback = new PostLoadCallback();
        callback.fragmentRef = new WeakReference<>(this);
        dataLoader = new Kn(21,false);
        dataLoader.t = new ApiClient(mainActivity,callback);
        // This is created before setupAdapter because setupAdapter copies the field into the
        // adapter; if the order were swapped, the adapter would receive null.
        itemClickListener = new PostProfileCallback(this,3);
        setupAdapter();
        // The first request goes out before the subscriptions below are registered, with endCursor
        // still empty.
        loadData();
        // Each handler is a PostProfileCallback bound to this fragment; the instances differ only
        // in their integer argument.
        subscribeRequest(200, DownloadModel.class, new PostProfileCallback(this,7));
        subscribeRequest(402, LoginUserModel.class, new PostProfileCallback(this,4));
        subscribeRequest(400, LoginUserModel.class, new PostProfileCallback(this,5));
        subscribeRequest(401, LoginUserModel.class, new PostProfileCallback(this,6));
    }

    @Override
    public final void lazyLoad() {
        // The refresh listener is attached only here, so pulling to refresh does nothing before
        // lazyLoad runs.
        this.refreshLayout.setOnRefreshListener(new PostProfileCallback(this,0));
    }

    @Override
    public final void initView() {
        this.userProfileActivity = (UserProfileActivity) getActivity();
        // The cast on the line above means the host must be a UserProfileActivity, otherwise a
        // ClassCastException is thrown here.
        this.actionBarMenu = this.userProfileActivity.getPresenter();
        this.contentLayout = (RelativeLayout) findChildView(videodownloader.instagram.videosaver.R.id.rl_content);
        this.recyclerView = (RecyclerView) findChildView(videodownloader.instagram.videosaver.R.id.rv_content);
        this.refreshLayout = (MySwipeRefreshLayout) findChildView(videodownloader.instagram.videosaver.R.id.wrl_content);
        TagLoaderBuilder convertView = NotifyHolder.builder(getActivity());
        convertView.prepare();
        convertView.contentView = this.contentLayout;
        convertView.retryListener = new PostProfileCallback(this,2);
        stateManager = convertView.build();
    }

    @Override
    public final boolean isFavoriteTagFragment() {
        return false;
    }

    // Requests the next page, or ends loading when there is none.
    @Override
    public final void loadMore() {
        // Before the first response is stored this does nothing, and the load-more state is left
        // untouched.
        if (this.postsModel != null) {
            V3_ProfilePostsModel.PageInfoDTO pageInfoDTO = this.postsModel.getData().getXdtApiV1FeedTimelineConnection().getPageInfo();
            if (!pageInfoDTO.getHasNextPage()) {
                this.adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // For example, a page reporting a next page with cursor "c2" sets endCursor to "c2",
            // and loadData sends it.
            this.endCursor = pageInfoDTO.getEndCursor();
            loadData();
        }
    }

    public final void loadData() {
        if (this.dataLoader != null) {
            ApiClient client = (ApiClient) this.dataLoader.t;
            // The task captures the cookie model, endCursor and userUsername at construction, so
            // the cursor must be set before this call; this tab identifies the profile by
            // username, not by id.
            SessionHolder.session.getCookieMap(new ProfileQueryTask(client,this.publicCookieModel,this.endCursor,this.userUsername,3));
        }
    }

    public final void setupAdapter() {
        this.adapter = new PostAdapter(getActivity());
        this.adapter.selectionListener = this.itemClickListener;
        this.adapter.getLoadMoreModule();
        this.adapter.setLoadMoreListener(this);
        // The span count comes from c_2.l(), the same call that onConfigurationChanged uses to
        // rebuild the layout manager.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), com.bumptech.glide.c_2.l()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.onItemClickListener = new PostProfileCallback(this,9);
        this.adapter.onItemLongClickListener = new PostProfileCallback(this,1);
    }

    public final void resetList() {
        // An empty cursor makes the next loadData start from the first page again; an existing
        // adapter is kept as it is.
        this.endCursor = "";
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
        if (this.adapter == null) {
            setupAdapter();
        }
    }

    public final void showDownloadButton() {
        if (this.refreshLayout != null) {
            // Swipe refresh is turned off while selecting, and this happens even if the activity
            // is gone.
            this.refreshLayout.setEnabled(false);
        }
        if (this.userProfileActivity == null) {
            return;
        }

        // The floating download button is hidden only when it exists and is currently shown, so
        // calling this twice is harmless.
        if (this.userProfileActivity.downloadFab != null && this.userProfileActivity.downloadFab.isShown()) {
            this.userProfileActivity.downloadFab.hide();
        }
        // The bar's download button gets a PostProfileClickListener bound to this fragment.
        this.actionBarMenu.showSelection();
        this.actionBarMenu.showButton(videodownloader.instagram.videosaver.R.drawable.icon_vector_download_white, videodownloader.instagram.videosaver.R.string.download, videodownloader.instagram.videosaver.R.drawable.moire_round_bg_appprimary_appprimary_up1
                , new PostProfileClickListener(this,1));


    }

    /**
     * Each of picture URL, pk, username and full name in the post's user is overwritten with the
     * fragment's value only when f.i returns false for the fragment's value and true for the
     * post's own; a null post or user leaves everything unchanged.
     */
    public final void fillMissingUserInfo(V2_ItemPostModel postModel) {
        if (postModel != null) {
            V2_ItemUserModel user = postModel.getUser();
            if (user != null) {
                String proUrl = user.getProfilePicUrl();
                String username = user.getUsername();
                String fullName = user.getFullName();
                String pk = user.getPk();
                if (!f.i(userIconUrl) && f.i(proUrl)) {
                    user.setProfilePicUrl(userIconUrl);
                }
                if (!f.i(userId) && f.i(pk)) {
                    user.setPk(userId);
                }
                if (!f.i(userUsername) && f.i(username)) {
                    user.setUsername(userUsername);
                }
                if (!f.i(userFullName) && f.i(fullName)) {
                    user.setFullName(userFullName);
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.recyclerView != null) {
            // A new layout manager is built so that the span count is read again after the
            // configuration changes.
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), com.bumptech.glide.c_2.l()));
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

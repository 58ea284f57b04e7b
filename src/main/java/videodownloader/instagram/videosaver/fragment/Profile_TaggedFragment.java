/*
 * Loads, page by page, the feed of posts in which a profile is tagged into a grid with load-more.
 * initData reads the user and cookie arguments and builds an ApiClient whose callback holds this
 * fragment weakly. It then creates the adapter, subscribes four event handlers and requests the
 * first page. loadMore takes the cursor from the last taggedModel and calls loadData, which
 * identifies the profile by user id. endCursor, taggedModel and adapter are the state shared with
 * the TaggedProfileCallback instances that handle refresh, retry and clicks.
 */
package videodownloader.instagram.videosaver.fragment;

import com.google.android.gms.internal.ads.Kn;

import contract.SearchFragmentContract;

import app.util.CommonHelper;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.PostAdapter;
import app.fragment.callback.ProfileTaggedCallback;
import app.fragment.callback.TaggedProfileCallback;
import app.profile.callbacks.ApiClient;
import app.profile.callbacks.ProfileQueryTask;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.v3.V3_ProfileTaggedModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * Passed to its adapter as the load-more listener, and loadMore below is the override that answers
 * it.
 */
public class Profile_TaggedFragment extends MyBaseFragment implements SearchFragmentContract {
    /**
     * The last page response; loadMore reads its page info, and while it is null no further page
     * is requested.
     */
    public V3_ProfileTaggedModel taggedModel;
    public String userId;
    public String userIconUrl;
    public String userFullName;
    public String userUsername;

    public UserProfileActivity userProfileActivity;
    public PublicCookieModel publicCookieModel;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public MySwipeRefreshLayout refreshLayout;
    public NotifyHolder stateManager;
    /**
     * Empty before the first page and again after resetList; loadMore() replaces it with the cursor from
     * the last page received.
     */
    public String endCursor = "";
    public PostAdapter adapter;
    public Kn dataLoader;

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
        ProfileTaggedCallback callback = new ProfileTaggedCallback();
        // The callback reaches the fragment only through a WeakReference, so a pending request
        // does not keep the fragment reachable.
        callback.fragmentRef = new WeakReference<>(this);
        dataLoader = new Kn(21,false);
        dataLoader.t = new ApiClient(mainActivity,callback);
        // setupAdapter uses recyclerView, so initView must already have run.
        setupAdapter();
        // Each handler is a TaggedProfileCallback bound to this fragment; the instances differ
        // only in their integer argument, and the same class also serves refresh, retry and
        // clicks.
        subscribeRequest(200, DownloadModel.class, new TaggedProfileCallback(this,4));
        subscribeRequest(402, LoginUserModel.class, new TaggedProfileCallback(this,0));
        subscribeRequest(400, LoginUserModel.class, new TaggedProfileCallback(this,1));
        subscribeRequest(401, LoginUserModel.class, new TaggedProfileCallback(this,2));
        // The handlers are registered before the first request, which goes out with endCursor
        // still empty.
        loadData();

    }

    @Override
    public final void lazyLoad() {
        // The refresh listener is attached only here, so pulling to refresh does nothing before
        // lazyLoad runs.
        this.refreshLayout.setOnRefreshListener(new TaggedProfileCallback(this,7));
    }

    @Override
    public final void initView() {
        this.userProfileActivity = (UserProfileActivity) getActivity();
        this.contentLayout = (RelativeLayout) findChildView(videodownloader.instagram.videosaver.R.id.rl_content);
        this.recyclerView = (RecyclerView) findChildView(videodownloader.instagram.videosaver.R.id.rv_content);
        this.refreshLayout = (MySwipeRefreshLayout) findChildView(videodownloader.instagram.videosaver.R.id.wrl_content);
        TagLoaderBuilder convertView = NotifyHolder.builder(getActivity());
        convertView.prepare();
        convertView.contentView = this.contentLayout;
        convertView.retryListener = new TaggedProfileCallback(this,3);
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
        if (this.taggedModel != null) {
            V3_ProfileTaggedModel.PageInfoDTO pageInfoDTO = this.taggedModel.getData().getXdtApiV1UsertagsUserIdFeedConnection().getPageInfo();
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
            // The task captures the cookie model, endCursor and userId at construction, so
            // endCursor must be set first; nothing is sent while dataLoader is null, which is the
            // case before initData.
            SessionHolder.session.getCookieMap(new ProfileQueryTask(client,this.publicCookieModel,this.endCursor,this.userId,1));
        }
    }

    public final void setupAdapter() {
        this.adapter = new PostAdapter(getActivity());
        this.adapter.getLoadMoreModule();
        this.adapter.setLoadMoreListener(this);
        // The span count comes from c_2.l(), the same call that onConfigurationChanged uses.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), com.bumptech.glide.c_2.l()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.onItemClickListener = new TaggedProfileCallback(this,5);
        this.adapter.onItemLongClickListener = new TaggedProfileCallback(this,6);
    }

    public final void resetList() {
        // An empty cursor makes the next loadData start from the first page again; an existing
        // adapter is kept.
        this.endCursor = "";
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
        if (this.adapter == null) {
            setupAdapter();
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The layout manager is rebuilt only while the host activity is still alive according to
        // CommonHelper, so the span count is recomputed only for a live screen.
        if (this.recyclerView != null && CommonHelper.isActivityAlive(userProfileActivity)) {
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

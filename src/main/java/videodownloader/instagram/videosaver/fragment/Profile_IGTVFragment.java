/*
 * Loads a profile's clips connection page by page into a grid with load-more. initData reads the
 * user and cookie arguments and builds an IgtvClient whose callback holds this fragment weakly. It
 * then creates the adapter, subscribes four event handlers and requests the first page. Later
 * pages come from loadMore, which takes the cursor from the last response kept in igtvsModel and
 * calls loadData again. endCursor, igtvsModel and adapter are the state shared between these steps
 * and the IgtvProfileCallback instances that handle refresh, retry and clicks.
 */
package videodownloader.instagram.videosaver.fragment;

import decoration.ItemDecorator;

import app.animation.AdapterAnimation;

import contract.SearchFragmentContract;

import app.norrera.IgtvClient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.SearchResultAdapter;
import app.profile.callbacks.MultiPurposeTask;
import app.fragment.callback.IgtvLoadCallback;
import app.fragment.callback.IgtvProfileCallback;
import app.instagram.events.RequestHolder;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.v4.V4_ProfileIGTVsModel;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import androidx.fragment.app.FragmentActivity;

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
public class Profile_IGTVFragment extends MyBaseFragment implements SearchFragmentContract {
    public String userId;
    public String userIconUrl;
    public String userFullName;
    public String userUsername;

    /**
     * Comes from the arguments and goes into every page request; it stays null when the fragment
     * was created without arguments.
     */
    public PublicCookieModel publicCookieModel;
    public UserProfileActivity userProfileActivity;

    public RelativeLayout contentLayout;
    public MySwipeRefreshLayout refreshLayout;
    public NotifyHolder stateManager;
    /**
     * Empty before the first page and again after resetList; loadMore() replaces it with the cursor from
     * the last page received.
     */
    public String endCursor = "";
    public RecyclerView recyclerView;
    public SearchResultAdapter adapter;
    public RequestHolder dataLoader;
    /**
     * The last page response; loadMore reads its page info, and while it is null no further page
     * is requested.
     */
    public V4_ProfileIGTVsModel igtvsModel;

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
        // The callback reaches the fragment only through a WeakReference, so a request still in
        // flight does not keep the fragment reachable.
        IgtvLoadCallback callback = new IgtvLoadCallback();
        callback.fragmentRef = new WeakReference<>(this);
        dataLoader = new RequestHolder(20,false);
        dataLoader.target = new IgtvClient(callback,"https://i.instagram.com/");
        // setupAdapter works on recyclerView, so the view lookups in initView must already have
        // run when this is called.
        setupAdapter();
        // Every handler is an IgtvProfileCallback bound to this fragment; the instances differ
        // only in their integer argument, and the same class also serves refresh, retry and item
        // clicks.
        subscribeRequest(200, DownloadModel.class, new IgtvProfileCallback(this,4));
        subscribeRequest(402, LoginUserModel.class, new IgtvProfileCallback(this,1));
        subscribeRequest(400, LoginUserModel.class, new IgtvProfileCallback(this,2));
        subscribeRequest(401, LoginUserModel.class, new IgtvProfileCallback(this,3));
        // endCursor is still empty at this point, so this is the first page.
        loadData();
    }

    @Override
    public final void lazyLoad() {
        // The refresh listener is attached only here, so pulling to refresh does nothing before
        // lazyLoad runs.
        this.refreshLayout.setOnRefreshListener(new IgtvProfileCallback(this,0));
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
        convertView.retryListener = new IgtvProfileCallback(this,5);
        stateManager = convertView.build();
    }

    @Override
    public final boolean isFavoriteTagFragment() {
        return false;
    }

    // Requests the next page, or ends loading when there is none.
    @Override
    public final void loadMore() {
        // Before the first response arrives this does nothing, and the load-more state is left as
        // it is.
        if (this.igtvsModel != null) {
            V4_ProfileIGTVsModel.PageInfoDTO pageInfoDTO = this.igtvsModel.getData().getFetchXdtuserdict().getClipsConnection().getPageInfo();
            if (!pageInfoDTO.isHasNextPage()) {
                this.adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // For example, a page reporting a next page with cursor "c2" sets endCursor to "c2",
            // and the loadData call below sends it.
            this.endCursor = pageInfoDTO.getEndCursor();
            loadData();
        }
    }

    public final void loadData() {
        if (this.dataLoader != null) {
            IgtvClient service = (IgtvClient) this.dataLoader.target;
            // The task takes endCursor and userId when it is built, so endCursor must be updated
            // before calling; nothing is sent while dataLoader is null, which is the case before
            // initData.
            SessionHolder.session.getCookieMap(new MultiPurposeTask(service,this.publicCookieModel,this.endCursor,this.userId));
        }
    }

    public final void setupAdapter() {
        FragmentActivity activity = getActivity();
        SearchResultAdapter mediaAdapter = new SearchResultAdapter(videodownloader.instagram.videosaver.R.layout.item_instagram_igtv, 1,null);
        mediaAdapter.hostActivity = activity;
        mediaAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        mediaAdapter.setAdapterAnimation(new ItemDecorator(9));
        this.adapter = mediaAdapter;
        this.adapter.getLoadMoreModule();
        this.adapter.setLoadMoreListener(this);
        // The span count comes from c_2.j(); onConfigurationChanged builds a new layout manager
        // with the same call.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), com.bumptech.glide.c_2.j()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.onItemClickListener = new IgtvProfileCallback(this,6);
        this.adapter.onItemLongClickListener = new IgtvProfileCallback(this,7);
    }

    public final void resetList() {
        // An empty cursor makes the next loadData start again from the first page.
        this.endCursor = "";
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
        // The adapter is created only when it is missing; an existing one is kept.
        if (this.adapter == null) {
            setupAdapter();
        }
    }

    /**
     * -1 means no position is recorded, and onActivityResult then skips the refresh.
     */
    public int lastChangedPosition = -1;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.recyclerView != null) {
            // A new layout manager is built on each configuration change so that the span count is
            // read again for the new configuration.
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), com.bumptech.glide.c_2.j()));
        }
    }

    // Refreshes the last opened item when returning from request 30.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 30 && this.adapter != null && this.lastChangedPosition != -1) {
            this.adapter.notifyItemChanged(this.lastChangedPosition);
        }
    }

}

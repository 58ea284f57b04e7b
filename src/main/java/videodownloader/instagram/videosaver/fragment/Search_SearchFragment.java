/*
 * Shows top-search results for a query as user and hashtag rows in one list. initData creates a
 * RequestHolder whose ApiClient target reports to a SearchResultCallback through a weak reference,
 * sets up the two-type adapter, tries a first load, and subscribes three SearchUserCallback
 * variants to LoginUserModel events. setQuery adopts a new query only while the fragment is
 * visible. loadTopSearch then reuses the rank token from the previous result and runs the request
 * through SessionHolder's cookie lookup. onActivityResult redraws the single row recorded in the
 * adapter's viewType field.
 */
package videodownloader.instagram.videosaver.fragment;

import runner.TaskRunnable;

import decoration.ItemDecorator;

import app.instagram.events.RequestHolder;

import app.profile.callbacks.CookieCallback;
import app.profile.callbacks.ApiClient;

import app.download.InstagramApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.LoginUserModel;
import com.android.model.instagram.v3.V3_SearchItemModel;
import com.android.model.instagram.v3.V3_TopSearchModel;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import kotlin.reflect.f;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.SearchItemAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;

import app.fragment.callback.SearchResultCallback;
import app.fragment.callback.SearchUserCallback;

public class Search_SearchFragment extends MyBaseFragment {
    public NotifyHolder searchHelper;
    public RequestHolder searchLoader;
    public SearchActivity searchActivity;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    /**
     * Its viewType field is used here as the position of the row to redraw; -1 means there is
     * none.
     */
    public SearchItemAdapter resultAdapter;
    public String query = "";
    /**
     * Previous result, read only to carry its rank token into the next request.
     */
    public V3_TopSearchModel topSearchData;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_common_norefresh;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        FragmentActivity host = getActivity();
        SearchResultCallback callback = new SearchResultCallback();
        // A weak reference, so an unfinished search does not keep this fragment alive.
        callback.fragmentRef = new WeakReference<>(this);
        RequestHolder holder = new RequestHolder(21, false);
        holder.target = new ApiClient(host, callback);
        searchLoader = holder;
        initAdapter();
        // The first call only sends a request if the query check passes and the fragment is
        // visible.
        loadTopSearch();
        // Three subscriptions to LoginUserModel events, each handled by its own SearchUserCallback
        // variant; variant 3 serves as the retry listener in initView.
        subscribeRequest(402, LoginUserModel.class, new SearchUserCallback(this, 0));
        subscribeRequest(400, LoginUserModel.class, new SearchUserCallback(this, 1));
        subscribeRequest(401, LoginUserModel.class, new SearchUserCallback(this, 2));
    }

    @Override
    public final void initView() {
        searchActivity = (SearchActivity) getActivity();
        contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = contentLayout;
        builder.retryListener = new SearchUserCallback(this, 3);
        searchHelper = builder.build();
    }

    public final void setQuery(String query) {
        try {
            // A changed query is adopted only while visible; a call made while hidden is dropped,
            // not saved, so the same string given later still counts as new and loads.
            if (!this.query.equals(query)) {
                if (getUserVisibleHint()) {
                    this.query = query;
                    loadTopSearch();
                }
            }
            // Mirrors the query into the activity's input and puts the cursor at its end, so
            // "cats" leaves the selection at 4.
            if (getUserVisibleHint()) {
                if (searchActivity != null && !f.i(query)) {
                    searchActivity.queryInput.setText(query);
                    searchActivity.queryInput.setSelection(query.length());
                }
            }
        } catch (Exception e) {
            // Any exception, such as one from an activity whose input is not ready, is printed and
            // swallowed.
            e.printStackTrace();
        }
    }

    public final void loadTopSearch() {
        if (!f.i(query)) {
            if (getUserVisibleHint()) {
                if (searchLoader != null) {
                    // Stays at this initial value unless every link down to the connection in the
                    // previous result is non-null.
                    String rankToken = "";
                    if (topSearchData != null && topSearchData.getData() != null) {
                        if (topSearchData.getData().getXdtApiV1FbsearchTopsearchConnection() != null) {
                            rankToken = topSearchData.getData().getXdtApiV1FbsearchTopsearchConnection().getRankToken();
                        }
                    }
                    ApiClient client = (ApiClient) searchLoader.target;
                    // The query and rank token travel in the CookieCallback, which is then wrapped
                    // for the client's activity and handed to the session's cookie map lookup.
                    CookieCallback task = new CookieCallback(client, query, rankToken);
                    InstagramApiClient request = new InstagramApiClient(client.activity, task);
                    SessionHolder.session.getCookieMap(new TaskRunnable(4, request));
                }
            }
        }
    }

    public final void initAdapter() {
        resultAdapter = new SearchItemAdapter(null);
        // Starts with no row marked for redraw.
        resultAdapter.viewType = -1;
        resultAdapter.activity = getActivity();
        resultAdapter.setAdapterAnimation(new ItemDecorator(9));
        // Each item type is mapped to its own row layout, so one list can mix users and hashtags.
        resultAdapter.addItemType(V3_SearchItemModel.USER_TYPE, R.layout.item_search_user);
        resultAdapter.addItemType(V3_SearchItemModel.HASHTAG_TYPE, R.layout.item_search_tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(resultAdapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then one row is redrawn.
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 50 and 60 both redraw just the row at viewType.
        if (requestCode == 50) {
            int index;
            if (resultAdapter != null && (index = resultAdapter.viewType) != -1) {
                resultAdapter.notifyItemChanged(index);
            }
        }
        if (requestCode == 60) {
            int index2;
            if (resultAdapter != null && (index2 = resultAdapter.viewType) != -1) {
                resultAdapter.notifyItemChanged(index2);
            }
        }
    }
}

/*
 * Shows one RecyclerView that holds either a paged list of past searches or live suggestions for
 * the typed keyword, with the keyword choosing which. initData builds two RequestHolders: a
 * DownloadController target for history pages and a SuggestRequestBuilder target for suggestions,
 * each reporting to an ArgsHolder that keeps only a weak reference back to this fragment.
 * loadHistory then runs history pages on TaskExecutor, or sends an OkHttp suggestion request or
 * posts a SuggestTask. loadMore and showSuggestions share pageNumber, keyword and historyPage with
 * it. initAdapter dereferences recyclerView, so initView must run before initData.
 */
package videodownloader.instagram.videosaver.fragment;

import app.animation.AdapterAnimation;



import app.search.SuggestRequestBuilder;

import app.instagram.events.RequestHolder;

import app.download.tasks.DownloadController;


import app.loader.HistoryPageTask;

import contract.SearchFragmentContract;

import app.task.DownloadDispatcher;

import api.AppNetwork;

import android.net.Uri;

import okhttp3.Call;
import okhttp3.Request;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.SuggestTask;

import decoration.ItemDecorator;

import com.android.model.SearchHistoryModel;
import com.android.model.SearchHistoryPageModel;
import com.android.model.SearchItemModel;
import com.android.model.SearchSuggestModel;


import executor.TaskExecutor;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import app.resources.AppResources;

import app.listener2.ArgsHolder;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.SearchResultAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

import app.fragment.callback.SearchHistoryCallback;

public class Search_HistoryFragment extends MyBaseFragment implements SearchFragmentContract {

    /**
     * One-based page index for history requests: resetList sets it back to 1, and loadMore
     * pre-increments it before asking for the following page.
     */
    public int pageNumber = 1;
    public SearchActivity activity;
    /**
     * The current query text, read by loadMore and showSuggestions to decide which mode they act
     * in; loadHistory uses its own argument instead of this field.
     */
    public String keyword = "";
    public NotifyHolder searchHelper;
    public RecyclerView recyclerView;
    public RelativeLayout contentLayout;
    public SearchResultAdapter historyAdapter;
    /**
     * Last history page model; loadMore reads getNext() from it and does nothing while it is null.
     */
    public SearchHistoryPageModel historyPage;
    /**
     * Both are null until initData runs; loadHistory and loadMore cast their target to the exact
     * types initData stores, so changing one type means changing those casts too.
     */
    public RequestHolder suggestLoader, historyLoader;
    public boolean isLoading = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        FragmentActivity historyHost = getActivity();
        // The callback holds a WeakReference, so a pending history load does not keep the fragment
        // from being garbage collected.
        ArgsHolder historyCallback = new ArgsHolder(4);
        historyCallback.fragmentRef = new WeakReference<>(this);
        RequestHolder historyHolder = new RequestHolder(12, false);
        historyHolder.target = new DownloadController(historyHost, historyCallback);
        historyLoader = historyHolder;
        FragmentActivity suggestHost = getActivity();
        ArgsHolder suggestCallback = new ArgsHolder(5);
        suggestCallback.fragmentRef = new WeakReference<>(this);
        RequestHolder suggestHolder = new RequestHolder(23, false);
        suggestHolder.target = new SuggestRequestBuilder(suggestHost, suggestCallback);
        suggestLoader = suggestHolder;
        // The adapter must exist before the first load, because results are delivered into it; the
        // first load uses the keyword field's initial value.
        initAdapter();
        loadHistory(keyword);
    }

    @Override
    public final void initView() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // SearchActivity.
        activity = (SearchActivity) getActivity();
        contentLayout = (RelativeLayout) findChildView(R.id.rl_content);
        recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        TagLoaderBuilder builder = NotifyHolder.builder(getActivity());
        builder.prepare();
        builder.contentView = contentLayout;
        // The retry listener lets the loading view's retry action call back into this fragment.
        builder.retryListener = new SearchHistoryCallback(this);
        searchHelper = builder.build();
    }

    // An empty keyword loads the saved history, otherwise search suggestions are requested.
    public final void loadHistory(String keyword) {
        if (f.i(keyword)) {
            // Guards against a call made before initData has created the loaders.
            if (historyLoader != null) {
                // Going back to page 1 and the top of the list before fetching means a fresh
                // history load never continues from an older page count.
                resetList();
                DownloadController loader = (DownloadController) historyLoader.target;
                ((ArgsHolder) loader.callback).onStart();
                int priority = TaskExecutor.poolSize;
                // Queues the page fetch on the shared executor with the page number that resetList
                // has just reset.
                TaskExecutor.instance.execute(new HistoryPageTask(loader, pageNumber, 0));
            }
        } else {
            if (suggestLoader != null) {
                SuggestRequestBuilder loader = (SuggestRequestBuilder) suggestLoader.target;
                ((ArgsHolder) loader.listener).onStart();
                if (com.bumptech.glide.e_2.l()) {
                    // Cancelling the earlier call keeps at most one suggestion request in flight,
                    // so the newest keyword's request is the one left running.
                    Call previousCall = loader.call;
                    if (previousCall != null) {
                        previousCall.cancel();
                    }
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.addHeader("Accept-Charset", "UTF-8");
                    // Uri.encode escapes the keyword for the query string; for example "cat
                    // videos" is sent as q=cat%20videos, and an '&' cannot split the parameters.
                    requestBuilder.url("https://www.google.com/complete/search?q=" + Uri.encode(keyword) + "&client=youtube");
                    Request request = requestBuilder.build();
                    Call call = AppNetwork.instance.client.newCall(request);
                    // Stored so the next call to this branch can cancel it.
                    loader.call = call;
                    call.enqueue(new DownloadDispatcher(24, loader));
                    // Returns so the SuggestTask fallback below is not posted as well.
                    return;
                }
                // Used when the e_2.l() check fails: no HTTP call is made, and a SuggestTask for
                // the same loader is posted instead.
                AppResources.ResourceHolder.post(new SuggestTask(loader, 0));
            }
        }
    }

    public final void initAdapter() {
        historyAdapter = new SearchResultAdapter(R.layout.item_search_title, 0, null);
        historyAdapter.hostActivity = getActivity();
        // Sets the row shown at the list's end while a further page is loading.
        historyAdapter.getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        historyAdapter.setAdapterAnimation(new ItemDecorator(9));
        // With false, the item animation is not limited to the first time each row is shown.
        historyAdapter.setAnimationFirstOnly(false);
        // The fragment itself is the load-more listener, so reaching the end of the list calls
        // loadMore.
        historyAdapter.setLoadMoreListener(this);
        // Orientation 1 is vertical and false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.onItemClickListener = new SearchHistoryCallback(this);
    }

    /**
     * In history mode the f.i test on getNext() ends paging; otherwise the next page is requested,
     * so after page 1 pageNumber becomes 2 and page 2 is fetched. In suggestion mode it only
     * resets pageNumber to 1.
     */
    @Override
    public final void loadMore() {
        if (f.i(keyword)) {
            if (historyPage != null) {
                if (f.i(historyPage.getNext())) {
                    historyAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    int nextPage = ++pageNumber;
                    if (historyLoader != null) {
                        DownloadController loader = (DownloadController) historyLoader.target;
                        ((ArgsHolder) loader.callback).onStart();
                        int priority = TaskExecutor.poolSize;
                        TaskExecutor.instance.execute(new HistoryPageTask(loader, nextPage, 0));
                    }
                }
            }
        } else pageNumber = 1;
    }

    /**
     * result and its data list must be non-null, since the loop iterates getData() directly.
     */
    public final void showSuggestions(SearchSuggestModel result) {
        if (!f.i(keyword)) {
            resetList();
            searchHelper.showContent();
            recyclerView.setVisibility(View.VISIBLE);
            List<SearchHistoryModel> list = new ArrayList<>();
            for (SearchItemModel item : result.getData()) {
                SearchHistoryModel model = new SearchHistoryModel();
                // Flags each row as a search suggestion rather than a stored history entry, using
                // only the suggestion title.
                model.setSearch(true);
                model.setTitle(item.getTitle());
                list.add(model);
            }
            SearchResultAdapter adapter = historyAdapter;
            // Header views are cleared and position 0 is reported removed, so suggestions start at
            // the top without the history header.
            if (adapter.hasHeaderLayout()) {
                ViewGroup headerLayout = adapter.getHeaderLayout();
                headerLayout.removeAllViews();
                adapter.notifyItemRemoved(0);
            }
            historyAdapter.setList(list);
            // Suggestions come as a single list, so load-more is ended at once instead of asking
            // for another page.
            historyAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void resetList() {
        pageNumber = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        // Rebuilds the adapter only if it is missing; this needs recyclerView, because initAdapter
        // uses it.
        if (historyAdapter == null) initAdapter();
    }
}

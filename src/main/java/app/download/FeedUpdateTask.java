/*
 * Runnable that carries the result of a feed or media request back to its consumer, in two modes
 * chosen by kind. Kinds 0 to 2 come from the InstagramApiClient constructor. They hand a
 * DownloadModel to the client's callback, or, when the model is null, let routeByState handle the
 * request and report code 333 if it declines. Any other kind, set to 3 by the NewsActivity
 * constructor, refreshes the news screen: it binds the posts, sets the refresh and load-more
 * state, fills the story strip and starts ad loading. The untyped fields are cast back according
 * to kind, so kind and constructor must match.
 */
package app.download;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.model.DownloadModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.RecyclerAdapter;
import app.ads.InterstitialStateHolder;
import app.analytics.AnalyticsHolder;
import app.channel.PrefsStore;
import comparators.SizeComparator;
import app.download.ui.StoryTagAdapter;

import videodownloader.instagram.videosaver.NewsActivity;

public final class FeedUpdateTask implements Runnable {
    /**
     * Picks the branch in run and fixes how the Object fields are cast; kind 3 or more with an
     * InstagramApiClient owner would throw ClassCastException in the default branch.
     */
    public final int kind;
    /**
     * The InstagramApiClient for kinds 0 to 2; the NewsActivity for the default branch.
     */
    public final Object owner;
    /**
     * A DownloadModel, possibly null, for kinds 0 to 2; the ArrayList of posts to bind for the
     * default branch.
     */
    public final Object item;
    /**
     * The request URL for kinds 0 to 2; the page cursor for the default branch.
     */
    public final String text;
    /**
     * The String tag for kinds 0 to 2; a V2_FeedStoryTagModel, possibly null, for the default
     * branch.
     */
    public final Object extra;
    /**
     * withCookies for kinds 0 to 2; the refreshing state for the default branch.
     */
    public final boolean flag;

    public FeedUpdateTask(InstagramApiClient instagramApiClient, DownloadModel downloadModel, String url, String tag, boolean withCookies, int kind) {
        this.kind = kind;
        this.owner = instagramApiClient;
        this.item = downloadModel;
        this.text = url;
        this.extra = tag;
        this.flag = withCookies;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InstagramApiClient instagramApiClient = (InstagramApiClient) this.owner;
                String tag = (String) this.extra;
                boolean withCookies = this.flag;
                DownloadModel downloadModel = (DownloadModel) this.item;
                // A null model means no media came back, so routeByState gets the request, with
                // the same URL used for both URL arguments.
                if (downloadModel == null) {
                    String url = this.text;
                    if (!instagramApiClient.routeByState(url, url, tag, withCookies)) {
                        instagramApiClient.callback.onError(333, com.bumptech.glide.d_2.b());
                        return;
                    }
                    return;
                }
                instagramApiClient.callback.onSuccess(downloadModel);
                return;
            }
            case 1: {
                InstagramApiClient instagramApiClient = (InstagramApiClient) this.owner;
                String tag = (String) this.extra;
                boolean withCookies = this.flag;
                DownloadModel downloadModel = (DownloadModel) this.item;
                if (downloadModel == null) {
                    String url = this.text;
                    if (!instagramApiClient.routeByState(url, url, tag, withCookies)) {
                        instagramApiClient.callback.onError(333, com.bumptech.glide.d_2.b());
                        return;
                    }
                    return;
                }
                instagramApiClient.callback.onSuccess(downloadModel);
                return;
            }
            case 2: {
                InstagramApiClient instagramApiClient = (InstagramApiClient) this.owner;
                String tag = (String) this.extra;
                boolean withCookies = this.flag;
                DownloadModel downloadModel = (DownloadModel) this.item;
                if (downloadModel == null) {
                    String url = this.text;
                    if (!instagramApiClient.routeByState(url, url, tag, withCookies)) {
                        instagramApiClient.callback.onError(333, com.bumptech.glide.d_2.b());
                        return;
                    }
                    return;
                }
                instagramApiClient.callback.onSuccess(downloadModel);
                return;
            }
            // Taken for kind 3 and every other kind outside 0 to 2; owner must be a NewsActivity
            // here.
            default: {
                NewsActivity newsActivity = (NewsActivity) this.owner;
                RecyclerAdapter.setViewVisibility(0, newsActivity.newsRecyclerView);
                newsActivity.stateView.showContent();
                // When kotlin.reflect.f.i accepts the cursor, setList replaces the adapter's data;
                // otherwise addData appends the new posts to those already shown.
                if (kotlin.reflect.f.i(this.text)) {
                    // loadEnabled lets the feed_show event fire once; it is cleared right after,
                    // so later replacing loads skip it until something sets it again.
                    if (newsActivity.loadEnabled) {
                        PrefsStore prefsStore = AnalyticsHolder.store;
                        // Analytics errors are caught and printed so they cannot stop the list
                        // update that follows.
                        try {
                            if ((FirebaseAnalytics) prefsStore.backing != null) {
                                ((FirebaseAnalytics) prefsStore.backing).a("feed_show");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newsActivity.loadEnabled = false;
                    }
                    newsActivity.downloadAdapter.setList((ArrayList) this.item);
                } else {
                    newsActivity.downloadAdapter.addData((ArrayList) this.item);
                }
                // Ends the current load-more round on both paths, before the flag decides whether
                // another round may start.
                newsActivity.downloadAdapter.getLoadMoreModule().loadMoreComplete();
                // While refreshing, the spinner stays on and load-more is disabled, so no
                // next-page request runs during the refresh; otherwise the spinner stops and
                // load-more is enabled again.
                if (this.flag) {
                    newsActivity.newsSwipeRefreshLayout.setRefreshing(true);
                    newsActivity.downloadAdapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {
                    newsActivity.newsSwipeRefreshLayout.setRefreshing(false);
                    newsActivity.downloadAdapter.getLoadMoreModule().setEnableLoadMore(true);
                }
                // The story strip is filled only when a story model was given and either the
                // activity's endCursor passes kotlin.reflect.f.i or it has no feedModel yet.
                if ((kotlin.reflect.f.i(newsActivity.endCursor) || newsActivity.feedModel == null) && this.extra != null) {
                    // 0 is View.VISIBLE.
                    newsActivity.topStoriesRecyclerView.setVisibility(0);
                    // The adapter and its horizontal LinearLayoutManager are created once and
                    // reused on later updates.
                    if (newsActivity.storyAdapter == null) {
                        newsActivity.storyAdapter = new StoryTagAdapter(newsActivity);
                        newsActivity.topStoriesRecyclerView.setLayoutManager(new LinearLayoutManager(newsActivity, 0, false));
                        newsActivity.topStoriesRecyclerView.setAdapter(newsActivity.storyAdapter);
                    }
                    StoryTagAdapter storyTagAdapter = newsActivity.storyAdapter;
                    V2_FeedStoryTagModel v2_FeedStoryTagModel = (V2_FeedStoryTagModel) this.extra;
                    // The tray is copied into a new list before sorting, so the model's own list
                    // keeps its order.
                    ArrayList arrayList = new ArrayList(v2_FeedStoryTagModel.getTray());
                    Collections.sort(arrayList, new SizeComparator(16));
                    storyTagAdapter.setList(arrayList);
                }
                RecyclerAdapter recyclerAdapter = newsActivity.downloadAdapter;
                // Ads load only when the adapter holds at least one item; a missing or empty list
                // returns without loading them.
                if (recyclerAdapter != null && recyclerAdapter.getData() != null && recyclerAdapter.getData().size() > 0) {
                    InterstitialStateHolder.interstitialState.loadInterstitial();
                    newsActivity.loadNativeAd();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Builds the news-screen variant; kind is fixed at 3, which run handles in its default branch.
     */
    public FeedUpdateTask(NewsActivity newsActivity, String cursor, ArrayList arrayList, boolean refreshing, V2_FeedStoryTagModel v2_FeedStoryTagModel) {
        this.kind = 3;
        this.owner = newsActivity;
        this.text = cursor;
        this.item = arrayList;
        this.flag = refreshing;
        this.extra = v2_FeedStoryTagModel;
    }
}

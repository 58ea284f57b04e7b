/*
 * Repository bound to the Instagram web base URL. It holds the Retrofit-made InstagramApi, the
 * host activity, and the two listeners that the fetch tasks and callbacks report to.
 */
package instagram.feed;

import app.network.InstagramApi;

import app.listener2.FollowingLoadCallback;

import request.CancelableRequest;
import requests.Request;

import retrofit2.Retrofit;

import app.download.task.CachingRepository;

import app.fragment.callback.FeedErrorListener;

import androidx.fragment.app.FragmentActivity;

public final class InstagramPresenter extends CachingRepository {
    public final FragmentActivity activityHolder;
    public InstagramApi apiService;
    public FeedErrorListener feedPresenter;
    public FollowingLoadCallback followingPresenter;

    public InstagramPresenter(FragmentActivity activity, CancelableRequest request) {
        super(request, "https://www.instagram.com/");
        this.activityHolder = activity;
    }

    @Override
    public final void setService(Retrofit retrofit) {
        // setService must run before any fetch, since FeedFetchTask calls apiService directly.
        this.apiService = (InstagramApi) retrofit.create(InstagramApi.class);
    }

    @Override
    public final void setModel(Request request) {
        // A request that implements both interfaces fills both slots; one implementing neither
        // leaves the earlier listeners unchanged.
        if (request instanceof FollowingLoadCallback) {
            this.followingPresenter = (FollowingLoadCallback) request;
        }
        if (request instanceof FeedErrorListener) {
            this.feedPresenter = (FeedErrorListener) request;
        }
    }
}

/*
 * Holds one Retrofit-created InstagramApi and the listener references that every callback in this
 * package reports through. The base repository gets the request and a fixed base URL. setService
 * then builds the API interface, and setModel sorts a model object into each listener field whose
 * type it implements. Callbacks read these public fields directly when a response or error
 * arrives, so the fields are shared state between this client and all of its callbacks.
 */
package app.profile.callbacks;

import android.app.Activity;

import app.download.task.CachingRepository;
import app.network.InstagramApi;
import app.fragment.callback.PostLoadCallback;
import app.fragment.callback.ProfileTaggedCallback;
import app.fragment.callback.SearchResultCallback;
import app.listener2.ActivityLoadCallback;
import app.listener2.NewsResultHandler;
import app.listener2.ProfileHighlightsCallback;
import app.listener2.TagContentCallback2;

import request.CancelableRequest;
import requests.Request;

import store.DownloadCallback;
import app.feed.FeedStore;
import app.api.RequestFactory;

import retrofit2.Retrofit;

public final class ApiClient extends CachingRepository {
    public InstagramApi loginService;
    public RequestFactory userStore;
    public ProfileTaggedCallback tagStore;
    public PostLoadCallback feedStore;
    public ActivityLoadCallback highlightStore;
    public NewsResultHandler postStore;
    public FeedStore taggedStore;
    public ProfileHighlightsCallback profileStore;
    public TagContentCallback2 tagContentStore;
    public DownloadCallback downloadStore;
    public SearchResultCallback searchStore;
    public final Activity activity;

    public ApiClient(Activity activity, CancelableRequest request) {
        super((Request) request, "https://i.instagram.com/");
        this.activity = activity;
    }

    /**
     * Both branches return isFromCache, so the userId test has no effect on the result. Callers
     * therefore skip reporting a parse failure only when the response came from cache, and report
     * it when it came from the network.
     */
    public static boolean shouldSkipError(ApiClient apiClient, String userId, boolean isFromCache) {
        // A null client throws NullPointerException here before anything else runs.
        apiClient.getClass();
        if (kotlin.reflect.f.i(userId)) {
            return isFromCache;
        }
        return isFromCache;
    }

    @Override
    public final void setService(Retrofit service) {
        loginService = (InstagramApi) service.create(InstagramApi.class);
    }

    /**
     * Each instanceof test is independent, so one model that implements several interfaces fills
     * every matching field, and a model that matches none changes nothing. Fields are never
     * cleared, so an earlier model stays in place for interfaces the new one lacks. Callbacks call
     * these fields without null checks, so the matching model must be set before its request
     * completes.
     */
    @Override
    public final void setModel(Request model) {
        if (model instanceof RequestFactory) {
            userStore = (RequestFactory) model;
        }
        if (model instanceof ProfileTaggedCallback) {
            tagStore = (ProfileTaggedCallback) model;
        }
        if (model instanceof PostLoadCallback) {
            feedStore = (PostLoadCallback) model;
        }
        if (model instanceof ActivityLoadCallback) {
            highlightStore = (ActivityLoadCallback) model;
        }
        if (model instanceof NewsResultHandler) {
            postStore = (NewsResultHandler) model;
        }
        if (model instanceof FeedStore) {
            taggedStore = (FeedStore) model;
        }
        if (model instanceof ProfileHighlightsCallback) {
            profileStore = (ProfileHighlightsCallback) model;
        }
        if (model instanceof TagContentCallback2) {
            tagContentStore = (TagContentCallback2) model;
        }
        if (model instanceof DownloadCallback) {
            downloadStore = (DownloadCallback) model;
        }
        if (model instanceof SearchResultCallback) {
            searchStore = (SearchResultCallback) model;
        }
    }
}

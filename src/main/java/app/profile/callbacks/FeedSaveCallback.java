/*
 * Handles the result of a timeline feed request for an ApiClient and reports to owner.postStore.
 * buildRequest names the cache entry by appending feedKey to a fixed prefix, with a 100L value
 * whose unit CacheRequest defines. onSuccess passes a feed with at least one edge to onFeedLoaded
 * with an empty string. A null feed, an empty edge list or any thrown exception becomes an error,
 * and the code depends on whether the captured cookies hold a session cookie.
 */
package app.profile.callbacks;

import android.app.Activity;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_FeedModel;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import cache.CacheRequest;
import app.downloader.util.ViewUtils;
import callback.ActivityCallback;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class FeedSaveCallback extends ActivityCallback {
    public final ApiClient owner;
    public final String feedKey;
    /**
     * Cookie map captured when the request was issued; it is only read to choose between codes 999
     * and 10001.
     */
    public final ConcurrentHashMap cookies;

    public FeedSaveCallback(ApiClient owner, String feedKey, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.feedKey = feedKey;
        this.cookies = cookies;
    }

    @Override
    public Activity getActivity() {
        return owner.activity;
    }

    @Override
    public CacheRequest buildRequest() {
        return new CacheRequest("", "SAVE_FIRST_V3_FEED" + feedKey, 100L, V3_FeedModel.class);
    }

    @Override
    public void onSuccess(Object data, boolean fromCache) {
        try {
            V3_FeedModel feedModel = (V3_FeedModel)data;
            // A null model and an exception while walking the nested getters both reach the same
            // cookie check: no session cookie gives 999 with the network message, and a session
            // cookie gives 10001.
            if (feedModel == null) {
                if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.postStore.onError(999, ViewUtils.getNetworkErrorMessage());
                } else {
                    this.owner.postStore.onError(10001, ViewUtils.getGenericErrorMessage());
                }

            } else {
                List<V2_ItemPostModel> lists = feedModel.getData().getXdtApiV1FeedTimelineConnection().getEdges();
                // A null or empty edge list is not treated as an exception; it is reported as 510
                // instead.
                if (lists != null && lists.size() > 0) {
                    this.owner.postStore.onFeedLoaded(feedModel, "", fromCache);
                } else {
                    this.owner.postStore.onError(510, d_2.a());
                }

            }
        } catch (Exception ex) {
            if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.postStore.onError(999, ViewUtils.getNetworkErrorMessage());
            } else {
                this.owner.postStore.onError(10001, ViewUtils.getGenericErrorMessage());
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // If handleCommonError returns true, the failure has already been reported and nothing
        // more is sent. Otherwise a timeout is checked first (415), then e_2.n (10001), then the
        // cookie state (999 or 10001).
        if (!handleCommonError(this.owner.postStore, throwable)) {
            if (throwable instanceof SocketTimeoutException) {
                this.owner.postStore.onError(415, d_2.d());
            } else if (e_2.n(throwable)) {
                this.owner.postStore.onError(10001, ViewUtils.getGenericErrorMessage());
            } else if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.postStore.onError(999, ViewUtils.getNetworkErrorMessage());
            } else {
                this.owner.postStore.onError(10001, ViewUtils.getGenericErrorMessage());
            }

        }
    }
}

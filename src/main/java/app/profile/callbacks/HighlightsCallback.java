/*
 * Handles a highlights reel response. The payload is read as a V3_HighlightsFitModel, and the
 * items of the first edge's node decide the outcome. When items are present, a MultiDownloadTask
 * of kind 2 carrying this callback and the model is queued on the shared TaskExecutor; when there
 * are none, error 510 is sent. buildRequest keys the cache by highlightKey with 360L, and onError
 * maps failures by e_2.n, timeout and session cookie state.
 */
package app.profile.callbacks;

import requests.Request;
import android.app.Activity;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_HighlightsFitModel;
import com.android.model.instagram.v3.V3_HighlightsModel;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import cache.CacheRequest;
import app.download.tasks.MultiDownloadTask;
import app.downloader.util.ViewUtils;
import executor.TaskExecutor;
import callback.ActivityCallback;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

/**
 * Reports every outcome to owner.downloadStore.
 */
public final class HighlightsCallback extends ActivityCallback {
    public final ApiClient owner;
    public final String highlightKey;
    public final ConcurrentHashMap cookies;

    public HighlightsCallback(ApiClient owner, String highlightKey, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.highlightKey = highlightKey;
        this.cookies = cookies;
    }


    @Override
    public Activity getActivity() {
        return owner.activity;
    }

    @Override
    public CacheRequest buildRequest() {
        return new CacheRequest("", "SAVE_FIRST_V3_HIGHLIGHTS" + highlightKey, 360L, V3_HighlightsModel.class);
    }

    @Override
    public void onSuccess(Object rawData, boolean fromCache) {
        // There is no try block here, so an exception from these getters, including get(0) on an
        // empty edge list, propagates to the caller of onSuccess.
        V3_HighlightsFitModel fitModel = (V3_HighlightsFitModel) rawData;
        V3_HighlightsModel model = fitModel.getModel();
        List<V2_ItemPostModel> items = model.getEdges().get(0).getNode().getItems();
        if (items == null | (items != null && items.size() == 0)) {
            this.owner.downloadStore.onError(510, d_2.a());
        } else {
            int mode = TaskExecutor.poolSize;
            TaskExecutor.instance.execute(new MultiDownloadTask(2, this, model, fromCache));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The store is cast to Request for handleCommonError, and true from that call means the
        // failure was already reported. e_2.n is tested before the timeout check; in that branch
        // and in the final fallthrough, a session cookie yields 10001 and its absence 999.
        if (!handleCommonError((Request) this.owner.downloadStore, throwable)) {
            if (e_2.n(throwable)) {
                if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.downloadStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
                }
            } else if (throwable instanceof SocketTimeoutException) {
                this.owner.downloadStore.onError(415, d_2.d());
            } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.downloadStore.onError(10001, ViewUtils.getGenericErrorMessage());
            } else {
                this.owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
            }

        }
    }
}

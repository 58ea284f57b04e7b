/*
 * Handles a highlights lookup that may or may not carry the reel itself. When the fit model holds
 * a highlights model, the first edge's items decide between queuing a MultiDownloadTask of kind 4
 * and sending error 510. When it holds none, the highlight ID it returned drives a second request
 * through the shared session's cookie map: a StoryFetchTask or a HighlightRequestTask, chosen by
 * f.i on fallbackKey. Every report goes to owner.downloadStore.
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

import app.download.tasks.MultiDownloadTask;
import app.downloader.util.ViewUtils;
import executor.TaskExecutor;
import callback.ActivityCallback;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class HighlightsFitCallback extends ActivityCallback {
    public final ApiClient owner;
    public final ConcurrentHashMap cookies;
    /**
     * Passed to HighlightRequestTask as its key, except when f.i(fallbackKey) is true; in that
     * case the StoryFetchTask path is taken instead.
     */
    public final String fallbackKey;

    public HighlightsFitCallback(ApiClient owner, String fallbackKey, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.cookies = cookies;
        this.fallbackKey = fallbackKey;
    }


    @Override
    public Activity getActivity() {
        return owner.activity;
    }

    @Override
    public void onSuccess(Object rawData, boolean fromCache) {
        try {
            V3_HighlightsFitModel fitModel = (V3_HighlightsFitModel) rawData;
            V3_HighlightsModel highlightsModel = fitModel.getModel();
            if (highlightsModel != null) {
                List<V2_ItemPostModel> items = highlightsModel.getEdges().get(0).getNode().getItems();
                if (items == null | (items != null && items.size() == 0)) {
                    this.owner.downloadStore.onError(510, d_2.a());
                } else {
                    int mode = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new MultiDownloadTask(4, this, highlightsModel, fromCache));
                }
            } else {
                String highlightId = fitModel.getHighlightID();
                // When f.i is true for the returned highlight ID, no follow-up request is made.
                // Only an error is sent: 999 without a session cookie, 10001 with one.
                if (f.i(highlightId)) {
                    if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                        this.owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
                    } else {
                        this.owner.downloadStore.onError(10001, ViewUtils.getGenericErrorMessage());
                    }
                } else if (f.i(this.fallbackKey)) {
                    // StoryFetchTask with kind 1 takes its default branch. It builds a highlight
                    // page request with this fixed key and a 360L cache time, and its result comes
                    // back through HighlightsCallback.
                    SessionHolder.session.getCookieMap(new StoryFetchTask(owner, highlightId, "ONLY_SHOW_NETWORKD_DATA", 360L, 1));
                } else {
                    // Both fallbackKey and the returned highlight ID go to HighlightRequestTask,
                    // which receives its cookie map from the shared session.
                    SessionHolder.session.getCookieMap(new HighlightRequestTask(owner, this.fallbackKey, highlightId, 1));
                }
            }
        } catch (Exception ex) {
            // ApiClient.shouldSkipError is given an empty key and fromCache; when it returns true,
            // the exception is dropped without any report.
            if (!ApiClient.shouldSkipError(this.owner, "", fromCache)) {
                if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
                } else {
                    this.owner.downloadStore.onError(10001, ViewUtils.getGenericErrorMessage());
                }
            }

        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Same mapping as HighlightsCallback.onError: e_2.n first, then a timeout gives 415, then
        // 10001 with a session cookie or 999 without.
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

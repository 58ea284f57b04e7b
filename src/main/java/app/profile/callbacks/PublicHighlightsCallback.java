/*
 * Handles the public highlights listing for a user. A non-empty edges map is handed to a
 * MultiDownloadTask of kind 6 on the shared TaskExecutor. A null or empty map instead starts a
 * StoryFetchTask of kind 1 for userKey with a 300L cache time, through the shared session's cookie
 * map. Errors go to downloadStore and are mapped by e_2.n, timeout and session cookie state.
 */
package app.profile.callbacks;

import requests.Request;
import com.android.model.instagram.v3.V3_HeiglightsForPublicModel;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.tasks.MultiDownloadTask;
import app.downloader.util.ViewUtils;
import executor.TaskExecutor;
import callback.ActivityCallback;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * Reports to owner.downloadStore. It overrides neither getActivity nor buildRequest.
 */
public final class PublicHighlightsCallback extends ActivityCallback {
    public final ApiClient owner;
    public final String userKey;
    public final ConcurrentHashMap cookies;

    public PublicHighlightsCallback(ApiClient owner, String userKey, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.userKey = userKey;
        this.cookies = cookies;
    }

    @Override
    public void onSuccess(Object rawData, boolean fromCache) {
        V3_HeiglightsForPublicModel model = (V3_HeiglightsForPublicModel)rawData;
        // No try block surrounds this, so a null model or a payload of another type throws from
        // onSuccess.
        Map edges = model.getEdges();
        if (edges == null | (edges != null && edges.size() == 0)) {
            // The fallback reuses the highlight branch of StoryFetchTask, whose result reaches
            // HighlightsCallback and then downloadStore.
            SessionHolder.session.getCookieMap(new StoryFetchTask(this.owner, userKey, "ONLY_SHOW_NETWORKD_DATA", 300L, 1));
        } else {
            int mode = TaskExecutor.poolSize;
            TaskExecutor.instance.execute(new MultiDownloadTask(6, this, edges, fromCache));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Same order as HighlightsFitCallback: e_2.n first, then a timeout gives 415, then 999
        // without a session cookie or 10001 with one.
        if (!handleCommonError((Request) this.owner.downloadStore, throwable)) {
            if (e_2.n(throwable)) {
                if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.downloadStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
                }
            } else if (throwable instanceof SocketTimeoutException) {
                this.owner.downloadStore.onError(415, d_2.d());
            } else if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.downloadStore.onError(999, ViewUtils.getNetworkErrorMessage());
            } else {
                this.owner.downloadStore.onError(10001, ViewUtils.getGenericErrorMessage());
            }

        }
    }
}

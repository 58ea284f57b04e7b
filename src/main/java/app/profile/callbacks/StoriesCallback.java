/*
 * Handles a user's stories response requested by the kind 0 branch of StoryFetchTask. buildRequest
 * keys the cache by userKey with 100L. onSuccess queues a MultiDownloadTask of kind 8 when the
 * reels list has entries, and sends 510 to owner.taggedStore when the list is null or empty. Every
 * error also goes to taggedStore.
 */
package app.profile.callbacks;

import android.app.Activity;

import com.android.model.instagram.v3.V3_StoriesModel;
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

public final class StoriesCallback extends ActivityCallback {
    public final ApiClient owner;
    public final String userKey;
    public final ConcurrentHashMap cookies;

    public StoriesCallback(ApiClient owner, String userKey, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.userKey = userKey;
        this.cookies = cookies;
    }


    @Override
    public Activity getActivity() {
        return owner.activity;
    }

    @Override
    public CacheRequest buildRequest() {
        return new CacheRequest("", "SAVE_FIRST_V3_STORIES" + userKey, 100L, V3_StoriesModel.class);
    }

    @Override
    public void onSuccess(Object rawData, boolean fromCache) {
        V3_StoriesModel model = (V3_StoriesModel) rawData;
        List<V3_StoriesModel.ReelsMediaDTO> reels = model.getReelsMedia();
        // The short-circuit || means size() is never called on a null list. There is no try block,
        // so a null model throws from onSuccess.
        if (reels == null || reels.size() == 0) {
            this.owner.taggedStore.onError(510, d_2.a());
        } else {
            int mode = TaskExecutor.poolSize;
            TaskExecutor.instance.execute(new MultiDownloadTask(8, this, model, fromCache));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!handleCommonError(this.owner.taggedStore, throwable)) {
            // e_2.n is tested before the timeout check. In that branch and in the final
            // fallthrough, a session cookie gives 10001 and its absence 999; a timeout gives 415.
            if (e_2.n(throwable)) {
                if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.taggedStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.taggedStore.onError(999, ViewUtils.getNetworkErrorMessage());
                }
            } else if (throwable instanceof SocketTimeoutException) {
                this.owner.taggedStore.onError(415, d_2.d());
            } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.taggedStore.onError(10001, ViewUtils.getGenericErrorMessage());
            } else {
                this.owner.taggedStore.onError(999, ViewUtils.getNetworkErrorMessage());
            }

        }
    }
}

/*
 * Handles one page of saved items. buildRequest passes userKey and a key built from keySuffix to
 * the cache with 360L. A non-empty page is stored on the SlidMenu_MySavedActivity held by
 * highlightStore, and a MultiDownloadTask of kind 11 is then submitted. An empty page or a failure
 * is mapped to an error code that depends on f.i(userKey) and on the session cookie.
 */
package app.profile.callbacks;

import android.app.Activity;

import com.android.model.instagram.v2.V2_SavedModel;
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
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

/**
 * userKey doubles as the page cursor compared with the activity's nextMaxId. Every outcome goes to
 * owner.highlightStore.
 */
public final class MySavedCallback extends ActivityCallback {
    public final ApiClient owner;
    public final String userKey;
    /**
     * Used only to build the cache key in buildRequest.
     */
    public final String keySuffix;
    public final ConcurrentHashMap cookies;

    public MySavedCallback(ApiClient owner, String userKey, String keySuffix, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.userKey = userKey;
        this.keySuffix = keySuffix;
        this.cookies = cookies;
    }


    @Override
    public Activity getActivity() {
        return owner.activity;
    }

    @Override
    public CacheRequest buildRequest() {
        String cacheKey = "SAVE_FIRST_V3_MY_SAVED" + keySuffix;
        return new CacheRequest(userKey, cacheKey, 360L, V2_SavedModel.class);
    }

    @Override
    public void onSuccess(Object rawData, boolean fromCache) {
        try {
            V2_SavedModel savedModel = (V2_SavedModel)rawData;
            List<V2_SavedModel.ItemsDTO> items = savedModel.getItems();
            if (items != null && items.size() > 0) {
                SlidMenu_MySavedActivity mySavedActivity = (SlidMenu_MySavedActivity) this.owner.highlightStore.activityRef.get();
                // The page is dropped without a report if the activity is gone, is destroyed, or
                // holds a different cursor, so a late response for another page cannot overwrite
                // savedModel. nextMaxId is dereferenced here; if it is null, the exception is
                // handled by the catch block below.
                if (mySavedActivity != null && !mySavedActivity.isDestroyed() && mySavedActivity.nextMaxId.equals(this.userKey)) {
                    // Stored on the activity before the task is submitted, so the value is in
                    // place before the task runs.
                    mySavedActivity.savedModel = savedModel;
                    int mode = TaskExecutor.poolSize;
                    TaskExecutor.instance.submit(new MultiDownloadTask(11, mySavedActivity, this.userKey, fromCache));
                }
            } else if (f.i(this.userKey)) {
                this.owner.highlightStore.onError(510, d_2.a());
            } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.highlightStore.onError(10001, ViewUtils.getGenericErrorMessage());
            } else {
                this.owner.highlightStore.onError(520, d_2.c());
            }
        } catch (Exception ex) {
            // When shouldSkipError returns true, the exception is dropped. Otherwise the
            // f.i(userKey) case reports 999 or 10001 by cookie state, and the other case reports
            // 10001 or 520.
            if (!ApiClient.shouldSkipError(this.owner, this.userKey, fromCache)) {
                if (f.i(this.userKey)) {
                    if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                        this.owner.highlightStore.onError(999, ViewUtils.getNetworkErrorMessage());
                    } else {
                        this.owner.highlightStore.onError(10001, ViewUtils.getGenericErrorMessage());
                    }
                } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.highlightStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.highlightStore.onError(520, d_2.c());
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!handleCommonError(this.owner.highlightStore, throwable)) {
            // With f.i(userKey) true: a timeout gives 415, e_2.n gives 10001 or 999 by cookie, and
            // anything else gives 333 with the throwable's own message. With it false: e_2.n gives
            // 550, and the rest gives 10001 or 520 by cookie.
            if (f.i(this.userKey)) {
                if (throwable instanceof SocketTimeoutException) {
                    this.owner.highlightStore.onError(415, d_2.d());
                    return;
                }

                if (e_2.n(throwable)) {
                    if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                        this.owner.highlightStore.onError(10001, ViewUtils.getGenericErrorMessage());
                    } else {
                        this.owner.highlightStore.onError(999, ViewUtils.getNetworkErrorMessage());
                    }
                    return;
                }

                this.owner.highlightStore.onError(333, throwable.getMessage());
            } else {
                if (e_2.n(throwable)) {
                    this.owner.highlightStore.onError(550, d_2.c());
                } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.highlightStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.highlightStore.onError(520, d_2.c());
                }

            }
        }
    }
}

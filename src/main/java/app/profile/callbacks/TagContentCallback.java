/*
 * Handles a hashtag content page. A media grid with edges goes to tagContentStore.showTagContent;
 * otherwise the outcome depends on f.i(tagName). When that call is false, the error is 10001 or
 * 520 by session cookie. When it is true, an inform module with body text gives 510 with the
 * sensitive-content string, and anything else gives 999 or 510. onError and the catch block apply
 * similar splits, and buildRequest uses tagKey for the cache key with 100L.
 */
package app.profile.callbacks;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_TagContentModel;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import cache.CacheRequest;
import app.downloader.util.ViewUtils;
import callback.ActivityCallback;
import app.resources.AppResources;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

/**
 * Reports every outcome to owner.tagContentStore. tagName is passed to the cache request and to
 * handleSuccess, and the outcome of f.i(tagName) picks the error branches.
 */
public final class TagContentCallback extends ActivityCallback {
    public final ApiClient owner;
    public final String tagName;
    /**
     * Used only to build the cache key.
     */
    public final String tagKey;
    public final ConcurrentHashMap cookies;

    public TagContentCallback(ApiClient owner, String tagName, String tagKey, ConcurrentHashMap cookies) {
        this.owner = owner;
        this.tagName = tagName;
        this.tagKey = tagKey;
        this.cookies = cookies;
    }


    @Override
    public CacheRequest buildRequest() {
        String cacheKey = "SAVE_FIRST_V3_TAGCONTENT" + tagKey;
        return new CacheRequest(tagName, cacheKey, 100L, V3_TagContentModel.class);
    }

    @Override
    public void onSuccess(Object rawData, boolean fromCache) {
        // The cast runs outside the try block, so a payload of another type throws from onSuccess;
        // failures in the getters inside the block are caught.
        V3_TagContentModel contentModel = (V3_TagContentModel) rawData;
        try {
            List<V2_ItemPostModel> edges = contentModel.getMediaGrid().getEdges();
            if (edges != null && edges.size() > 0) {
                this.owner.tagContentStore.showTagContent(contentModel, tagName, fromCache);
            } else if (!f.i(this.tagName)) {
                if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.tagContentStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.tagContentStore.onError(520, d_2.c());
                }

            } else {
                V3_TagContentModel.InformModuleDTO informModule = contentModel.getInform_module();
                // The sensitive-content message is sent only when the inform module exists and f.i
                // of its body text is false; otherwise the cookie check chooses between 999 and
                // 510.
                if (informModule != null && !f.i(informModule.getBodyText())) {
                    this.owner.tagContentStore.onError(510, AppResources.ResourceHolder.getString(R.string.sensitive_content));
                } else if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.tagContentStore.onError(999, ViewUtils.getNetworkErrorMessage());
                } else {
                    // In this branch a present session cookie yields 510, whereas the
                    // f.i(tagName)-false branch above yields 10001.
                    this.owner.tagContentStore.onError(510, d_2.a());
                }

            }
        } catch (Exception ex) {
            // If shouldSkipError returns true for tagName and fromCache, the exception is dropped.
            // contentModel was assigned before the try, so its inform module can still be read
            // here.
            if (!ApiClient.shouldSkipError(this.owner, this.tagName, fromCache)) {
                if (f.i(this.tagName)) {
                    V3_TagContentModel.InformModuleDTO informModule = contentModel.getInform_module();
                    if (informModule != null && !f.i(informModule.getBodyText())) {
                        this.owner.tagContentStore.onError(510, AppResources.ResourceHolder.getString(R.string.sensitive_content));
                    } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                        this.owner.tagContentStore.onError(10001, ViewUtils.getGenericErrorMessage());
                    } else {
                        this.owner.tagContentStore.onError(999, ViewUtils.getNetworkErrorMessage());
                    }
                } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.tagContentStore.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    this.owner.tagContentStore.onError(520, d_2.c());
                }
            }

        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!handleCommonError(this.owner.tagContentStore, throwable)) {
            // For f.i(tagName) true: a timeout gives 415, then e_2.n and then the cookie state
            // each choose 10001 with a session cookie and 999 without. For false: e_2.n gives 550,
            // and the rest gives 10001 or 520 by cookie.
            if (f.i(this.tagName)) {
                if (throwable instanceof SocketTimeoutException) {
                    this.owner.tagContentStore.onError(415, d_2.d());
                } else if (e_2.n(throwable)) {
                    if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                        this.owner.tagContentStore.onError(10001, ViewUtils.getGenericErrorMessage());
                    } else {
                        this.owner.tagContentStore.onError(999, ViewUtils.getNetworkErrorMessage());
                    }
                } else if (!LoginSessionManager.hasSessionCookie(this.cookies)) {
                    this.owner.tagContentStore.onError(999, ViewUtils.getNetworkErrorMessage());
                } else {
                    this.owner.tagContentStore.onError(10001, ViewUtils.getGenericErrorMessage());
                }
            } else if (e_2.n(throwable)) {
                this.owner.tagContentStore.onError(550, d_2.c());
            } else if (LoginSessionManager.hasSessionCookie(this.cookies)) {
                this.owner.tagContentStore.onError(10001, ViewUtils.getGenericErrorMessage());
            } else {
                this.owner.tagContentStore.onError(520, d_2.c());
            }

        }
    }
}

/*
 * Handles the outcome of one following-list page request. A non-empty edge list goes to
 * followingPresenter.onFollowingLoaded together with the tag and the z flag; other outcomes become
 * numbered errors. The error mapping in onError matches the feed callback but reports to
 * followingPresenter.
 */
package instagram.feed;

import android.app.Activity;

import cache.CacheRequest;

import callback.ActivityCallback;

import com.android.model.instagram.FollowingUserModel;
import com.bumptech.glide.e_2;

import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.reflect.f;

import app.downloader.util.ViewUtils;

public final class FollowingSaveCallback extends ActivityCallback {
    public final InstagramPresenter presenter;
    public final String feedTag;
    public final String authorId;

    public FollowingSaveCallback(InstagramPresenter feedPresenter, String str, String str2) {
        this.presenter = feedPresenter;
        this.feedTag = str;
        this.authorId = str2;
    }

    @Override
    public final Activity getActivity() {
        return presenter.activityHolder;
    }

    @Override
    public final CacheRequest buildRequest() {
        // The key is built per author like the feed cache key, e.g. SAVE_FIRST_PAGE_FOLLOWING42,
        // but with 360L where the feed uses 150L.
        String cacheKey = "SAVE_FIRST_PAGE_FOLLOWING" + authorId;
        return new CacheRequest(feedTag, cacheKey, 360L, FollowingUserModel.class);
    }

    @Override
    public final void onError(Throwable th) {
        InstagramPresenter instagramPresenter = presenter;
        if (!ActivityCallback.handleCommonError(instagramPresenter.followingPresenter, th)) {
            if (f.i(feedTag)) {
                if (th instanceof SocketTimeoutException) {
                    instagramPresenter.followingPresenter.onError(415, com.bumptech.glide.d_2.d());
                } else if (e_2.n(th)) {
                    instagramPresenter.followingPresenter.onError(10001, ViewUtils.getGenericErrorMessage());
                } else {
                    instagramPresenter.followingPresenter.onError(333, th.getMessage());
                }
            } else {
                instagramPresenter.followingPresenter.onError(520, com.bumptech.glide.d_2.c());
            }
        }
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        String str = feedTag;
        InstagramPresenter instagramPresenter = presenter;
        try {
            FollowingUserModel followingUserModel = (FollowingUserModel) obj;
            FollowingUserModel.EdgeFollowBean edgeFollow = followingUserModel.getData().getUser().getEdgeFollow();
            List<FollowingUserModel.EdgesBean> edges = edgeFollow.getEdges();
            if (edges != null && edges.size() > 0) {
                edges.get(0).getNode();
                instagramPresenter.followingPresenter.onFollowingLoaded(followingUserModel, str, z);
            } else if (edgeFollow.getCount() > 0) {
                if (!z) {
                    instagramPresenter.followingPresenter.onError(10001, ViewUtils.getGenericErrorMessage());
                }
            } else if (!f.i(str)) {
                instagramPresenter.followingPresenter.onError(520, com.bumptech.glide.d_2.c());
            } else {
                instagramPresenter.followingPresenter.onError(510, com.bumptech.glide.d_2.a());
            }
        } catch (Exception e) {
            // Exceptions differ from the feed path: when f.i(feedTag) holds, the listener gets 333
            // with the exception's message instead of 510.
            if (!f.i(str)) {
                instagramPresenter.followingPresenter.onError(520, com.bumptech.glide.d_2.c());
            } else {
                instagramPresenter.followingPresenter.onError(333, e.getMessage());
            }
        }
    }
}

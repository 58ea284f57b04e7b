/*
 * Handles a top-search response and reports to the ApiClient's searchStore listener. It also gives
 * ActivityCallback the client's Activity through getActivity. A response counts as a result when
 * it has at least one user or at least one hashtag; otherwise 510 is reported. Failures are mapped
 * to codes from the error type and LoginSessionManager.hasSessionCookie(cache).
 */
package app.profile.callbacks;

import android.app.Activity;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.instagram.v3.V3_TopSearchModel;

import callback.ActivityCallback;

import app.downloader.util.ViewUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class TopSearchCallback extends ActivityCallback {
    public final ApiClient presenter;
    public final ConcurrentHashMap cache;

    public TopSearchCallback(ApiClient presenter, ConcurrentHashMap cache) {
        super();
        this.presenter = presenter;
        this.cache = cache;
    }

    @Override
    public final Activity getActivity() {
        return presenter.activity;
    }

    @Override
    public final void onError(Throwable error) {
        ApiClient presenter = this.presenter;
        if (!ActivityCallback.handleCommonError(presenter.searchStore, error)) {
            // e_2.n is tested before the timeout check here, the reverse of the other callbacks.
            // An error matching both therefore gets 10001 or 999 rather than 415.
            if (com.bumptech.glide.e_2.n(error)) {
                if (LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.searchStore.onError(10001, ViewUtils.getNetworkErrorMessage());
                } else {
                    presenter.searchStore.onError(999, ViewUtils.getGenericErrorMessage());
                }
            } else if (error instanceof SocketTimeoutException) {
                presenter.searchStore.onError(415, com.bumptech.glide.d_2.d());
            } else {
                if (!LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.searchStore.onError(999, ViewUtils.getGenericErrorMessage());
                } else {
                    presenter.searchStore.onError(333, error.getMessage());
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object response, boolean isFromCache) {
        ApiClient presenter = this.presenter;
        try {
            V3_TopSearchModel model = (V3_TopSearchModel) response;
            // A null response and one with no users and no hashtags both end in 510. Two users and
            // no hashtags, for example, is enough to succeed.
            if (model != null) {
                // Null data or a null connection throws inside the try, so it reaches the catch
                // block rather than the 510 path.
                V3_TopSearchModel.XdtApiV1FbsearchTopsearchConnectionDTO connection = model.getData().getXdtApiV1FbsearchTopsearchConnection();
                List<FavoriteTagModel> tags = connection.getSearchHashtags();
                List<FavoriteUserModel> users = connection.getSearchUsers();
                if ((users != null && users.size() > 0) || (tags != null && tags.size() > 0)) {
                    presenter.searchStore.onSuccess(model);
                } else {
                    presenter.searchStore.onError(510, com.bumptech.glide.d_2.a());
                }
            } else {
                presenter.searchStore.onError(510, com.bumptech.glide.d_2.a());
            }
        } catch (Exception e) {
            // The id argument does not change the result; only isFromCache decides whether the
            // failure is reported.
            if (!ApiClient.shouldSkipError(presenter, "", isFromCache)) {
                if (!LoginSessionManager.hasSessionCookie(cache)) {
                    presenter.searchStore.onError(999, ViewUtils.getGenericErrorMessage());
                } else {
                    presenter.searchStore.onError(333, e.getMessage());
                }
            }
        }
    }
}

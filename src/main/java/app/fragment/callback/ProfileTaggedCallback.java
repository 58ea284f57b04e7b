/*
 * Takes the steps of a tagged-posts request and applies them to a Profile_TaggedFragment held
 * through a WeakReference, so each callback returns early once the fragment is gone. onStart shows
 * loading, and onProfileLoaded fills or extends the adapter and sets its load-more state. onError
 * maps particular error codes to list, dialog and empty or error views. The fragment's endCursor
 * ties each response to the page the fragment is waiting for.
 */
package app.fragment.callback;

import android.view.View;

import app.billing.override.AppUtils;

import app.resources.AppResources;

import app.listener.ClickHandler;

import request.CancelableRequest;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_ProfileTaggedModel;

import java.lang.ref.WeakReference;
import java.util.List;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Profile_TaggedFragment;

public final class ProfileTaggedCallback implements CancelableRequest {
    /**
     * Must be assigned before any callback runs, since each one calls get() on it without a null
     * check.
     */
    public WeakReference<Profile_TaggedFragment> fragmentRef;

    @Override
    public void onStart() {
        Profile_TaggedFragment fragment = this.fragmentRef.get();
        // No loading view while refreshing or when a model is already shown.
        if (fragment == null || fragment.refreshLayout.isRefreshing() || fragment.taggedModel != null) {
            return;
        }
        fragment.stateManager.showLoading();
    }

    public void onProfileLoaded(V3_ProfileTaggedModel model, String endCursor, boolean hasMore) {
        Profile_TaggedFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // A response whose cursor differs from the fragment's current endCursor is dropped, so an
        // answer for another page cannot overwrite what is shown.
        if (!fragment.endCursor.equals(endCursor)) {
            return;
        }
        // taggedModel is stored here. onStart checks it to skip the loading view once a model
        // exists.
        fragment.taggedModel = model;
        List<V2_ItemPostModel> itemList = model.getData().getXdtApiV1UsertagsUserIdFeedConnection().getEdges();
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.stateManager.showContent();
        fragment.userProfileActivity.getClass();
        // The check on endCursor decides between replacing the list with setList and appending
        // with addData.
        if (kotlin.reflect.f.i(endCursor)) {
            fragment.adapter.setList(itemList);
        } else {
            fragment.adapter.addData(itemList);
        }
        fragment.adapter.getLoadMoreModule().loadMoreComplete();
        // When hasMore is true the refresh indicator keeps running and loadMoreEnd gets false.
        // Otherwise refreshing stops and loadMoreEnd gets true.
        if (hasMore) {
            fragment.refreshLayout.setRefreshing(true);
            fragment.adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            fragment.refreshLayout.setRefreshing(false);
            fragment.adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Profile_TaggedFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // Code 520 fails the load-more, 530 completes it and 550 opens the login dialog and fails
        // it. 999 resets the list and shows account actions, and 10001 reports an expired account.
        // Any other code stops refreshing and is passed on with the state manager.
        if (errorCode != 510) {
            if (errorCode != 520) {
                if (errorCode != 530) {
                    if (errorCode != 550) {
                        if (errorCode != 999) {
                            if (errorCode != 10001) {
                                fragment.refreshLayout.setRefreshing(false);
                                com.bumptech.glide.c_2.e(errorCode, errorMessage, fragment.stateManager);
                                return;
                            }
                            fragment.refreshLayout.setRefreshing(false);
                            String message = AppResources.ResourceHolder.getString(R.string.account_expired);
                            // If the endCursor check passes, the expired-account message goes to
                            // the state manager's error view with an account-management button
                            // (ClickHandler mode 29). Otherwise the login dialog opens and only
                            // the load-more is marked failed.
                            if (kotlin.reflect.f.i(fragment.endCursor)) {
                                fragment.stateManager.showError(AppUtils.getAccountManagementLabel(), message, new ClickHandler(29, fragment));
                                return;
                            } else {
                                fragment.userProfileActivity.showLoginDialog();
                                fragment.adapter.getLoadMoreModule().loadMoreFail();
                                return;
                            }
                        }
                        fragment.resetList();
                        fragment.refreshLayout.setRefreshing(false);
                        // Account actions get the fragment's userUsername and false, unlike the
                        // search page, which passes an empty string.
                        fragment.showAccountActions(fragment.stateManager, errorMessage, fragment.userUsername, false);
                        return;
                    }
                    fragment.userProfileActivity.showLoginDialog();
                    fragment.adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                fragment.adapter.getLoadMoreModule().loadMoreComplete();
                return;
            }
            fragment.adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // 510 clears the list, hides tab 3's badge, stops refreshing and shows the empty view.
        fragment.resetList();
        fragment.userProfileActivity.bnve_user_profile.hideBadge(3);
        fragment.refreshLayout.setRefreshing(false);
        fragment.stateManager.showEmpty();
    }
}

/*
 * Applies the results of a following-list request to a SlidMenu_FollowsActivity reached through a
 * weak reference, so a destroyed activity makes every callback return early. onStart shows the
 * loading state for a first load. onFollowingLoaded fills or extends the adapter and sets the
 * refresh spinner. onError maps each error code to a load-more, empty, follow-button, login or
 * generic state. The activity's endCursor, followingUser and followsAdapter decide which branch
 * each call takes.
 */
package app.listener2;

import com.android.model.instagram.FollowingUserModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.adapter.RecyclerAdapter;
import app.ads.InterstitialStateHolder;
import request.CancelableRequest;
import app.resources.AppResources;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_FollowsActivity;

public final class FollowingLoadCallback
        implements
        CancelableRequest {
    /**
     * Must be set before any callback runs: a null ref throws NullPointerException at get, while a
     * cleared ref makes each method return without effect.
     */
    public WeakReference ref;

    @Override
    public final void onError(int code, String message) {
        SlidMenu_FollowsActivity activity = (SlidMenu_FollowsActivity) this.ref.get();
        if (activity == null) {
            return;
        }
        switch (code) {
            // 520 and 530 only change the load-more footer and leave the current rows and the
            // refresh spinner as they are.
            case 520: {
                activity.followsAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            case 530: {
                activity.followsAdapter.getLoadMoreModule().loadMoreFail();
                return;
            }
            case 510: {
                // For 510 the list is emptied and the spinner stopped before the empty view is
                // shown, with a FollowsClickListener of kind 1 as its action.
                activity.resetList();
                activity.followsRefresh.setRefreshing(false);
                String emptyMessage = AppResources.ResourceHolder.getString(R.string.data_empty);
                FollowsClickListener followsClickListener = new FollowsClickListener(activity, 1);
                activity.paginator.showEmpty(emptyMessage, followsClickListener);
                return;
            }
            case 999: {
                activity.resetList();
                activity.followsRefresh.setRefreshing(false);
                // For 999 the error message is passed to bindFollowButton together with an empty
                // second string and false.
                activity.bindFollowButton(activity.paginator, message, "", false);
                return;
            }
            case 10001: {
                // For 10001 the login dialog is shown, and the paginator switches to its empty
                // state without a message.
                activity.followsRefresh.setRefreshing(false);
                activity.showLoginDialog();
                activity.paginator.showEmpty();
                return;
            }
            default:
                // Every other code stops the spinner and hands the code, message and paginator to
                // c_2.e.
                activity.followsRefresh.setRefreshing(false);
                com.bumptech.glide.c_2.e(code, message, activity.paginator);
                return;
        }
    }

    @Override
    public final void onStart() {
        SlidMenu_FollowsActivity activity = (SlidMenu_FollowsActivity) this.ref.get();
        if (activity == null) {
            return;
        }
        // Loading is shown only on a first load: a pull-to-refresh already shows its spinner, and
        // a non-null followingUser means rows are already on screen.
        if (!activity.followsRefresh.isRefreshing() && activity.followingUser == null) {
            activity.paginator.showLoading();
        }
    }

    /**
     * cursor names the page this result was requested for; refreshing sets the spinner state after
     * the rows are applied.
     */
    public final void onFollowingLoaded(FollowingUserModel followingUserModel, String cursor, boolean refreshing) {
        SlidMenu_FollowsActivity activity = (SlidMenu_FollowsActivity) this.ref.get();
        if (activity == null) {
            return;
        }
        // Results that belong to another cursor are ignored
        if (!activity.endCursor.equals(cursor)) {
            return;
        }
        // Setting followingUser here makes later onStart calls skip the full-screen loading view.
        activity.followingUser = followingUserModel;
        activity.followsRecycler.setVisibility(0);
        activity.paginator.showContent();
        List<FollowingUserModel.EdgesBean> edges = followingUserModel.getData().getUser().getEdgeFollow().getEdges();
        // When the cursor passes the f.i check, the edges replace the adapter data; otherwise they
        // are appended after the existing rows.
        if (kotlin.reflect.f.i(cursor)) {
            activity.followsAdapter.setNewData(edges);
        } else {
            activity.followsAdapter.addData(edges);
        }
        activity.followsAdapter.getLoadMoreModule().loadMoreComplete();
        if (refreshing) {
            activity.followsRefresh.setRefreshing(true);
        } else {
            activity.followsRefresh.setRefreshing(false);
        }
        RecyclerAdapter recyclerAdapter = activity.followsAdapter;
        // The interstitial preload and native ad run only when the adapter holds at least one
        // row, so an empty list triggers neither.
        if (recyclerAdapter != null && recyclerAdapter.getData() != null && recyclerAdapter.getData().size() > 0) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            activity.loadNativeAd();
        }
    }
}

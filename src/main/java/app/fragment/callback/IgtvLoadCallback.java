/*
 * Turns the outcome of a paged IGTV request into list and state changes on a Profile_IGTVFragment.
 * onStart shows the loading state for a first load. onLoaded flattens the response edges into post
 * items and either replaces or appends them. onError maps numeric result codes to empty, error,
 * login or load-more footer states. All three methods reach the fragment through fragmentRef,
 * which must be assigned before any callback runs, and they do nothing once the fragment has been
 * collected.
 */
package app.fragment.callback;

import android.view.View;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v4.V4_ProfileIGTVsModel;
import com.android.model.instagram.v4.v4_ItemPostModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import request.CancelableRequest;
import app.billing.override.AppUtils;
import app.listener.ClickHandler;
import app.resources.AppResources;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Profile_IGTVFragment;

public final class IgtvLoadCallback implements CancelableRequest {
    /**
     * Held weakly so that a pending request does not keep a closed fragment alive; each callback
     * reads it once and returns early on null.
     */
    public WeakReference<Profile_IGTVFragment> fragmentRef;

    @Override
    public final void onError(int code, String message) {
        final Profile_IGTVFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }

        // Each listed code picks one outcome. Any other code goes to the default branch, which
        // stops the refresh indicator and passes the code, the message and the state manager to
        // c_2.e.
        switch (code) {
            case 510:
                fragment.resetList();
                fragment.refreshLayout.setRefreshing(false);
                // Tab index 1 is this tab's slot in the bottom bar. Posts use 0 and stories use 2.
                fragment.userProfileActivity.bnve_user_profile.hideBadge(1);
                fragment.stateManager.showEmpty();
                return;
            case 520:
                // Code 520 only marks the load-more footer as failed; the items already shown are
                // kept.
                fragment.adapter.getLoadMoreModule().loadMoreFail();
                return;
            case 999:
                fragment.resetList();
                fragment.refreshLayout.setRefreshing(false);
                fragment.showAccountActions(fragment.stateManager, message, fragment.userUsername, false);
                return;
            case 530:
                // Code 530 puts the footer in its end state and leaves the list as it is.
                fragment.adapter.getLoadMoreModule().loadMoreEnd();
                return;
            case 550:
                fragment.userProfileActivity.showLoginDialog();
                fragment.adapter.getLoadMoreModule().loadMoreFail();
                return;
            case 10001:
                fragment.refreshLayout.setRefreshing(false);
                String message2 = AppResources.ResourceHolder.getString(R.string.account_expired);
                // The account-expired case branches on f.i(endCursor). A false result opens the
                // login dialog and fails the footer, keeping the current items. A true result
                // replaces the screen with an error whose action button runs a ClickHandler built
                // from 28 and the fragment.
                boolean emptyNext = kotlin.reflect.f.i(fragment.endCursor);
                if (emptyNext == false) {
                    fragment.userProfileActivity.showLoginDialog();
                    fragment.adapter.getLoadMoreModule().loadMoreFail();
                }
                else {
                    fragment.stateManager.showError(AppUtils.getAccountManagementLabel(), message2, new ClickHandler(28, fragment));
                }
                return;
            default:
                fragment.refreshLayout.setRefreshing(false);
                com.bumptech.glide.c_2.e(code, message, fragment.stateManager);
        }
    }

    @Override
    public final void onStart() {
        final Profile_IGTVFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // The full-screen loading state appears only when no pull-to-refresh is running and
            // igtvsModel is still null; once a model is set, later pages load behind the existing
            // list.
            if (!fragment.refreshLayout.isRefreshing()) {
                if (fragment.igtvsModel == null) {
                    fragment.stateManager.showLoading();
                }
            }
        }
    }

    /**
     * Callback for Load Data
     * Given the resultModel, update UI
     */
    public final void onLoaded(final V4_ProfileIGTVsModel resultModel, final String usedPreviousCursor, final boolean hasNextPage) {
        final Profile_IGTVFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // A response is applied only while the cursor it was requested with still equals the
            // fragment's endCursor. A reply whose cursor no longer matches is dropped with no UI
            // change.
            if (fragment.endCursor.equals(usedPreviousCursor)) {
                fragment.igtvsModel = resultModel;
                final List<v4_ItemPostModel> edges = resultModel.getData().getFetchXdtuserdict().getClipsConnection().getEdges();
                final ArrayList<V2_ItemPostModel> edgeModel = new ArrayList<>();
                // Null edges, null entries, missing nodes and missing media are each skipped, so
                // one malformed edge costs only that item. An exception inside the loop is
                // printed, and the items gathered so far are still shown.
                try {
                    if (edges != null) {
                        int size = edges.size();
                        if (size > 0) {
                            for (v4_ItemPostModel model : edges) {
                                if (model != null) {
                                    v4_ItemPostModel.NodeDTO node = model.getNodeDTO();
                                    if (node != null) {
                                        V2_ItemPostModel media = node.getMedia();
                                        if (media != null) {
                                            edgeModel.add(media);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.stateManager.showContent();
                // The result of f.i(usedPreviousCursor) chooses between setList, which replaces
                // the adapter's data, and addData, which appends this page.
                if (kotlin.reflect.f.i(usedPreviousCursor)) {
                    fragment.adapter.setList(edgeModel);
                }
                else {
                    fragment.adapter.addData(edgeModel);
                }
                fragment.adapter.getLoadMoreModule().loadMoreComplete();
                // When hasNextPage is true, the refresh indicator is turned on and load-more is
                // disabled. When it is false, the indicator is turned off and load-more is
                // enabled.
                if (hasNextPage) {
                    fragment.refreshLayout.setRefreshing(true);
                    fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                else {
                    fragment.refreshLayout.setRefreshing(false);
                    fragment.adapter.getLoadMoreModule().setEnableLoadMore(true);
                }
            }
        }
    }
}

/*
 * Handles the start and error results of a post-list request for a Profile_PostFragment, reached
 * through a weak reference that must be set before use. onStart shows the loading state only on a
 * first load, when nothing is refreshing and postsModel is null. onError maps each result code to
 * one of these outcomes: an empty screen, a failed or finished load-more footer, account actions,
 * a login prompt or an error screen.
 */
package app.fragment.callback;

import java.lang.ref.WeakReference;

import request.CancelableRequest;
import app.billing.override.AppUtils;
import app.resources.AppResources;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;

public final class PostLoadCallback implements CancelableRequest {
    public WeakReference<Profile_PostFragment> fragmentRef;

    @Override
    public final void onError(int code, String message) {
        final Profile_PostFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }

        // Handling matches the IGTV callback with two differences. Code 510 hides the posts badge
        // at index 0. Code 10001 opens the login dialog whatever the cursor check returns.
        switch (code) {
            case 510:
                fragment.resetList();
                fragment.userProfileActivity.bnve_user_profile.hideBadge(0);
                fragment.refreshLayout.setRefreshing(false);
                fragment.stateManager.showEmpty();
                return;
            case 520:
                fragment.adapter.getLoadMoreModule().loadMoreFail();
                return;
            case 999:
                fragment.resetList();
                fragment.refreshLayout.setRefreshing(false);
                fragment.showAccountActions(fragment.stateManager, message, fragment.userUsername, false);
                return;
            case 530:
                fragment.adapter.getLoadMoreModule().loadMoreEnd();
                return;
            case 550:
                fragment.userProfileActivity.showLoginDialog();
                fragment.adapter.getLoadMoreModule().loadMoreFail();
                return;
            case 10001:
                fragment.refreshLayout.setRefreshing(false);
                String message2 = AppResources.ResourceHolder.getString(R.string.account_expired);
                fragment.userProfileActivity.showLoginDialog();
                // A false f.i(endCursor) result fails only the footer and keeps the shown posts. A
                // true result shows a full-screen error whose button opens a UserManagerDialog
                // through PostProfileClickListener mode 0.
                boolean emptyNext = kotlin.reflect.f.i(fragment.endCursor);
                if (emptyNext == false) {
                    fragment.adapter.getLoadMoreModule().loadMoreFail();
                }
                else {
                    fragment.stateManager.showError(AppUtils.getAccountManagementLabel(), message2, new PostProfileClickListener(fragment, 0));
                }
                return;
            default:
                fragment.refreshLayout.setRefreshing(false);
                com.bumptech.glide.c_2.e(code, message, fragment.stateManager);
        }
    }

    @Override
    public final void onStart() {
        final Profile_PostFragment fragment = fragmentRef.get();
        if (fragment != null) {
            if (!fragment.refreshLayout.isRefreshing()) {
                if (fragment.postsModel == null) {
                    fragment.stateManager.showLoading();
                }
            }
        }
    }
}

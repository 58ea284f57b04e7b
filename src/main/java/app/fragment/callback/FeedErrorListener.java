/*
 * Updates a feed fragment when a request starts or fails. The fragment is reached only through a
 * weak reference, so callbacks that arrive after it is collected do nothing. onError gives each
 * known code its own reaction, and onStart shows the loading view only on a first load.
 */
package app.fragment.callback;

import java.lang.ref.WeakReference;

import request.CancelableRequest;
import app.resources.AppResources;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;

public final class FeedErrorListener implements CancelableRequest {

    /**
     * Must be assigned before either callback runs, because it is read without a null check.
     */
    public WeakReference fragmentRef;

    @Override
    public final void onError(int code, String message) {
        Main_FeedFragment fragment = (Main_FeedFragment) fragmentRef.get();
        if (fragment == null) return;

        if (code == 510) {
            fragment.resetScrollPosition();
            fragment.refreshLayout.setRefreshing(false);
            String msg = AppResources.ResourceHolder.getString(R.string.data_empty);
            fragment.emptyViewHelper.showEmpty(msg, new FeedClickListener(fragment, 1));
            return;
        }

        if (code == 520) {
            fragment.feedAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }

        if (code == 530) {
            fragment.feedAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }

        // Code 10001 stops the spinner, hides the browser button (8 is View.GONE) and asks the
        // activity to show its login dialog.
        if (code == 10001) {
            fragment.refreshLayout.setRefreshing(false);
            fragment.setViewVisibility(8, fragment.browserButton);
            fragment.mainActivity.showLoginDialog();
            return;
        }

        if (code == 999) {
            fragment.resetScrollPosition();
            fragment.refreshLayout.setRefreshing(false);
            fragment.showAccountActions(fragment.emptyViewHelper, message, "", false);
            return;
        }

        // Any other code is handed to the shared error display.
        fragment.refreshLayout.setRefreshing(false);
        com.bumptech.glide.c_2.e(code, message, fragment.emptyViewHelper);
    }

    @Override
    public final void onStart() {
        Main_FeedFragment fragment = (Main_FeedFragment) fragmentRef.get();
        if (fragment == null) return;
        // The loading view appears only on a first load: not while pull-to-refresh already shows
        // its spinner, and not once feed data exists.
        if (!fragment.refreshLayout.isRefreshing() && fragment.feedModel == null) {
            fragment.emptyViewHelper.showLoading();
        }
    }
}

/*
 * Receives the outcome of a stories request for a Profile_StoriesFragment through a weak reference
 * that must be set first. onLoaded stores the model and shows its items in a single replacing
 * pass. When the action bar is in select-all mode, onLoaded also marks each new item selected and
 * then reruns the fragment's itemClickListener.invoke. onError maps result codes to empty,
 * account, expired-account or generic error states. onStart shows the loading state only for a
 * first load.
 */
package app.fragment.callback;

import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.feed.FeedStore;
import app.billing.override.AppUtils;
import app.resources.AppResources;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;

public final class StoriesLoadCallback implements FeedStore {
    public WeakReference<Profile_StoriesFragment> fragmentRef;

    @Override
    public final void onLoaded(DownloadModel model, boolean hasNextPage) {
        final Profile_StoriesFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.downloadModel = model;
            fragment.recyclerView.setVisibility(View.VISIBLE);
            List<DownloadObjectModel> list = model.getDownloadItemModels();
            // With select-all active, each new item is marked selected, so items that arrive
            // mid-selection join the selection. Otherwise items keep whatever flag they already
            // carry.
            for (DownloadObjectModel item : list) {
                if (fragment.actionBarMenu.isInSelectionMode() && fragment.actionBarMenu.isAllSelected()) {
                    item.setSelected(fragment.actionBarMenu.isAllSelected());
                }
            }
            fragment.stateManager.showContent();
            // setList always replaces the adapter's data. Stories arrive as one model and are
            // never appended page by page.
            fragment.adapter.setList(list);
            if (hasNextPage) {
                fragment.refreshLayout.setRefreshing(true);
            }
            else {
                fragment.refreshLayout.setRefreshing(false);
            }
            // invoke snapshots the adapter's data, so it must run after setList to see the new
            // items.
            if (fragment.actionBarMenu.isInSelectionMode() && fragment.actionBarMenu.isAllSelected()) {
                StoriesProfileCallback instructions = fragment.itemClickListener;
                if (instructions != null) {
                    instructions.invoke();
                }
            }
            UserProfileActivity activity4 = fragment.userProfileActivity;
            if (activity4 != null) {
                activity4.showDownloadFabIfNotSelecting();
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        final Profile_StoriesFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }

        // There are no load-more codes here. Code 510 hides the stories badge at index 2. Code
        // 10001 shows an error whose button uses StoriesClickListener mode 1 to open a
        // UserManagerDialog, and no login dialog is opened.
        switch (code) {
            case 510:
                fragment.resetList();
                fragment.refreshLayout.setRefreshing(false);
                fragment.userProfileActivity.bnve_user_profile.hideBadge(2);
                fragment.stateManager.showEmpty();
                return;
            case 999:
                fragment.resetList();
                fragment.refreshLayout.setRefreshing(false);
                fragment.showAccountActions(fragment.stateManager, message, fragment.userUsername, false);
                return;
            case 10001:
                fragment.refreshLayout.setRefreshing(false);
                String message2 = AppResources.ResourceHolder.getString(R.string.account_expired);
                fragment.stateManager.showError(AppUtils.getAccountManagementLabel(), message2, new StoriesClickListener(fragment, 1));
                return;
            default:
                fragment.refreshLayout.setRefreshing(false);
                com.bumptech.glide.c_2.e(code, message, fragment.stateManager);
        }

    }

    @Override
    public final void onStart() {
        final Profile_StoriesFragment fragment = fragmentRef.get();
        if (fragment != null) {
            if (!fragment.refreshLayout.isRefreshing()) {
                if (fragment.downloadModel == null) {
                    fragment.stateManager.showLoading();
                }
            }
        }
    }
}

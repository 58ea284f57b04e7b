/*
 * Takes the start, error and success of a top-search request and updates a Search_SearchFragment
 * held through a WeakReference, returning early once the fragment is gone. A successful body is
 * kept in topSearchData and split into user and hashtag lists. Then either the empty view or a
 * merged result list is shown. Code 999 leads to account actions, and 10001 to a login dialog plus
 * an error view whose button opens the user manager. Other codes are passed on with the search
 * state helper.
 */
package app.fragment.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.instagram.v3.V3_SearchItemModel;
import com.android.model.instagram.v3.V3_TopSearchModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.billing.override.AppUtils;

import app.request.ProgressListener;
import request.CancelableRequest;

import videodownloader.instagram.videosaver.fragment.Search_SearchFragment;

public final class SearchResultCallback implements ProgressListener, CancelableRequest {
    /**
     * Must be assigned before the request reports back, since every callback calls get() on it
     * directly.
     */
    public WeakReference<Search_SearchFragment> fragmentRef;

    @Override
    public final void onStart() {
        Search_SearchFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.searchHelper.showLoading();
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        Search_SearchFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        if (errorCode != 999) {
            if (errorCode != 10001) {
                com.bumptech.glide.c_2.e(errorCode, errorMessage, fragment.searchHelper);
                return;
            }
            fragment.searchActivity.showLoginDialog();
            // FragmentClickHandler mode 1 opens UserManagerDialog when the search activity is
            // alive.
            fragment.searchHelper.showError(AppUtils.getAccountManagementLabel(), errorMessage, new FragmentClickHandler(fragment, 1));
            return;
        }
        fragment.showAccountActions(fragment.searchHelper, errorMessage, "", false);
    }

    @Override
    public final void onSuccess(Object o) {
        V3_TopSearchModel body = (V3_TopSearchModel) o;
        Search_SearchFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.topSearchData = body;
        List<FavoriteUserModel> searchUsers = body.getData().getXdtApiV1FbsearchTopsearchConnection().getSearchUsers();
        List<FavoriteTagModel> searchHashtags = body.getData().getXdtApiV1FbsearchTopsearchConnection().getSearchHashtags();
        // The empty view appears only when both lists are empty. For example, 0 users and 2
        // hashtags still go on to show content.
        if (searchHashtags.size() <= 0 && searchUsers.size() <= 0) {
            fragment.searchHelper.showEmpty();
            return;
        }
        // getSearchContent merges the user and hashtag lists into the one item list the adapter
        // shows.
        List<V3_SearchItemModel> itemList = body.getData().getXdtApiV1FbsearchTopsearchConnection().getSearchContent(searchUsers, searchHashtags);
        fragment.searchHelper.showContent();
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView != null) {
            // The list is scrolled to the top before its contents are replaced.
            recyclerView.scrollToPosition(0);
        }
        if (fragment.resultAdapter == null) {
            // The adapter is created on the first success, because setList below needs it to be
            // non-null.
            fragment.initAdapter();
        }
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.resultAdapter.setList(itemList);
    }
}

/*
 * Dispatches the three ProgressListener callbacks of a paged list load to the screen in
 * fragmentRef: each one reads the reference, switches on kind, casts the screen and the result,
 * and updates the screen's stored page, its state view and its adapter. The stored page (pageModel
 * or historyPage) is state shared across calls: onSuccess sets it, a 510 error clears it, and
 * onStart reads it to choose between the full loading view and the list's own footer. fragmentRef
 * must be set before the first callback, because no constructor assigns it.
 */
package app.listener2;

import com.android.model.DownloadedUserPageModel;
import com.android.model.FavoriteTagPageModel;
import com.android.model.FavoriteUserPageModel;
import com.android.model.LoginUserPageModel;
import com.android.model.SearchHistoryPageModel;
import com.android.model.SearchSuggestModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.adapter.RecyclerAdapter;
import app.dialog3.UserManagerDialog;
import app.request.ProgressListener;
import toast.ToastUtils;
import videodownloader.instagram.videosaver.RecentUserActivity;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;

/**
 * Hands a paged list load to its screen; kind picks the screen that fragmentRef holds: 0
 * RecentUserActivity, 1 UserManagerDialog, 2 Favorite_TagFragment, 3 Favorite_UserFragment, 4
 * Search_HistoryFragment's history and 5 its keyword suggestions. A cleared reference means the
 * screen is gone, and the callback does nothing. Codes: 510 empty result, 520 no more pages, 530
 * a failed next page; any other code shows its message.
 */
public final class ArgsHolder implements ProgressListener {
    /**
     * Fixed at construction and read by every switch; any value above 4 takes the default
     * branches.
     */
    public final int kind;
    /**
     * Weak so that a pending request does not keep a closed screen alive; each callback
     * dereferences it without a null check on the reference itself.
     */
    public WeakReference fragmentRef;

    public ArgsHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The full loading state shows only before the first page, so loading further pages keeps
     * the list visible.
     */
    @Override
    public final void onStart() {
        Object screen = this.fragmentRef.get();
        if (screen == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                RecentUserActivity activity = (RecentUserActivity) screen;
                // A pull-to-refresh already shows its own spinner, so the full loading view
                // appears only when nothing is refreshing and no page has been stored yet.
                if (!activity.swipeRefresh.isRefreshing() && activity.pageModel == null) {
                    activity.stateView.showLoading();
                }
                return;
            }
            case 1: {
                UserManagerDialog dialog = (UserManagerDialog) screen;
                // The dialog has no pull-to-refresh, so only the stored page decides.
                if (dialog.pageModel == null) {
                    dialog.stateView.showLoading();
                }
                return;
            }
            case 2: {
                Favorite_TagFragment fragment = (Favorite_TagFragment) screen;
                if (!fragment.swipeRefresh.isRefreshing() && fragment.pageModel == null) {
                    fragment.loader.showLoading();
                }
                return;
            }
            case 3: {
                Favorite_UserFragment fragment = (Favorite_UserFragment) screen;
                if (!fragment.swipeRefresh.isRefreshing() && fragment.pageModel == null) {
                    fragment.loader.showLoading();
                }
                return;
            }
            case 4: {
                Search_HistoryFragment fragment = (Search_HistoryFragment) screen;
                // Only the first history page shows the full loading view.
                if (fragment.historyPage == null) {
                    fragment.searchHelper.showLoading();
                }
                return;
            }
            default:
                ((Search_HistoryFragment) screen).searchHelper.showLoading();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Object screen = this.fragmentRef.get();
        if (screen == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                RecentUserActivity activity = (RecentUserActivity) screen;
                DownloadedUserPageModel page = (DownloadedUserPageModel) result;
                // Storing the page makes later onStart calls skip the full loading view.
                activity.pageModel = page;
                activity.swipeRefresh.setRefreshing(false);
                activity.stateView.showContent();
                // The screen's page number decides whether the rows are replaced or appended.
                showPage(activity.userAdapter, activity.pageNumber, page.getResults());
                return;
            }
            case 1: {
                UserManagerDialog dialog = (UserManagerDialog) screen;
                LoginUserPageModel page = (LoginUserPageModel) result;
                dialog.pageModel = page;
                dialog.stateView.showContent();
                showPage(dialog.userAdapter, dialog.pageNumber, page.getResults());
                return;
            }
            case 2: {
                Favorite_TagFragment fragment = (Favorite_TagFragment) screen;
                FavoriteTagPageModel page = (FavoriteTagPageModel) result;
                fragment.pageModel = page;
                fragment.swipeRefresh.setRefreshing(false);
                fragment.loader.showContent();
                // These fragments track their page in currentPage rather than pageNumber.
                showPage(fragment.adapter, fragment.currentPage, page.getResults());
                return;
            }
            case 3: {
                Favorite_UserFragment fragment = (Favorite_UserFragment) screen;
                FavoriteUserPageModel page = (FavoriteUserPageModel) result;
                fragment.pageModel = page;
                fragment.swipeRefresh.setRefreshing(false);
                fragment.loader.showContent();
                showPage(fragment.adapter, fragment.currentPage, page.getResults());
                return;
            }
            default: {
                Search_HistoryFragment fragment = (Search_HistoryFragment) screen;
                SearchHistoryPageModel page = (SearchHistoryPageModel) result;
                // Any kind above 3 arrives here and is treated as a history page.
                fragment.historyPage = page;
                fragment.searchHelper.showContent();
                showPage(fragment.historyAdapter, fragment.pageNumber, page.getResults());
            }
        }
    }

    /**
     * Kind 5 only: the suggestions for the current keyword.
     */
    public final void onSuggestLoaded(SearchSuggestModel model) {
        // Unlike the other callbacks, this one needs no kind switch, since it is only used for
        // suggestions.
        Search_HistoryFragment fragment = (Search_HistoryFragment) this.fragmentRef.get();
        if (fragment != null) {
            fragment.showSuggestions(model);
        }
    }

    @Override
    public final void onError(int code, String message) {
        Object screen = this.fragmentRef.get();
        if (screen == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                RecentUserActivity activity = (RecentUserActivity) screen;
                // The refresh spinner stops for every code, so a failed refresh does not keep
                // spinning.
                activity.swipeRefresh.setRefreshing(false);
                // Clearing the stored page makes the next onStart show the full loading view
                // again; any other code keeps the page already shown.
                if (code == 510) {
                    activity.pageModel = null;
                    activity.stateView.showEmpty();
                }
                showError(activity.userAdapter, code, message);
                return;
            }
            case 1: {
                // The dialog has no pull-to-refresh to stop, so only the 510 handling applies.
                UserManagerDialog dialog = (UserManagerDialog) screen;
                if (code == 510) {
                    dialog.pageModel = null;
                    dialog.stateView.showEmpty();
                }
                showError(dialog.userAdapter, code, message);
                return;
            }
            case 2: {
                Favorite_TagFragment fragment = (Favorite_TagFragment) screen;
                fragment.swipeRefresh.setRefreshing(false);
                if (code == 510) {
                    fragment.pageModel = null;
                    fragment.loader.showEmpty();
                }
                showError(fragment.adapter, code, message);
                return;
            }
            case 3: {
                Favorite_UserFragment fragment = (Favorite_UserFragment) screen;
                fragment.swipeRefresh.setRefreshing(false);
                if (code == 510) {
                    fragment.pageModel = null;
                    fragment.loader.showEmpty();
                }
                showError(fragment.adapter, code, message);
                return;
            }
            case 4: {
                Search_HistoryFragment fragment = (Search_HistoryFragment) screen;
                if (code == 510) {
                    fragment.historyPage = null;
                    fragment.searchHelper.showEmpty();
                }
                showError(fragment.historyAdapter, code, message);
                return;
            }
            default: {
                // A failed suggestion request leaves the list as it was.
                ((Search_HistoryFragment) screen).searchHelper.showContent();
                // Here every code, including 510, 520 and 530, is shown as a toast.
                ToastUtils.show(message);
            }
        }
    }

    /**
     * Page 1 replaces the rows and any later page is appended.
     */
    public static void showPage(RecyclerAdapter adapter, int page, List results) {
        // A screen whose adapter is not yet set gets no row change and no footer update.
        if (adapter == null) {
            return;
        }
        // For example, page 2 is appended under the rows of page 1.
        if (page == 1) {
            adapter.setList(results);
        } else {
            adapter.addData(results);
        }
        // Called on both paths so the load-more footer is ready for the next page request.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 510 clears the rows, 520 ends paging and 530 marks the next page as failed; any other code
     * toasts its message.
     */
    public static void showError(RecyclerAdapter adapter, int code, String message) {
        // With a null adapter the three list codes are still consumed silently, without a toast.
        if (code == 510) {
            if (adapter != null) {
                adapter.setList(null);
            }
        } else if (code == 520) {
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else if (code == 530) {
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            // For example, code 540 matches none of the list codes and ends up here as a toast.
            ToastUtils.show(message);
        }
    }
}

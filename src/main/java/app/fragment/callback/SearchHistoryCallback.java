/*
 * Links the search-history list to the search screen. Retry reloads the history for the current
 * keyword. Clicking an entry copies its title into the fragment's keyword and the activity's
 * query, starts a SearchTask for it and moves the pager to page 1.
 */
package app.fragment.callback;

import com.android.model.SearchHistoryModel;

import app.dialog.DialogDismissListener;

import app.common.SearchTask;

import format.FormatUtils;

import app.refresh.ChangeCallback;

import executor.TaskExecutor;

import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;

public final class SearchHistoryCallback implements DialogDismissListener, ChangeCallback {
    public final Search_HistoryFragment fragment;

    public SearchHistoryCallback(Search_HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        Search_HistoryFragment fragment = this.fragment;
        // historyPage is cleared and the list reset before reloading for the same keyword.
        fragment.historyPage = null;
        fragment.resetList();
        fragment.loadHistory(fragment.keyword);
    }

    @Override
    public void onItemClick(int position) {
        Search_HistoryFragment fragment = this.fragment;
        SearchHistoryModel history = (SearchHistoryModel) fragment.historyAdapter.getItem(position);
        FormatUtils.hideKeyboard(fragment.activity);
        fragment.keyword = history.getTitle();
        fragment.activity.query = history.getTitle();
        String title = history.getTitle();
        int useDefaultExecutor = TaskExecutor.poolSize;
        // SearchTask runs with the title and mode 3 on the shared executor. The pager switch below
        // happens at once, without waiting for the task.
        TaskExecutor.instance.execute(new SearchTask(title, 3));
        fragment.activity.pager.setCurrentItem(1);
    }
}

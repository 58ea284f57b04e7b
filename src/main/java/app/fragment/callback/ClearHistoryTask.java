/*
 * Clears the saved search history in two steps, chosen by the mode field. Mode 0 deletes every
 * SearchHistoryModel row through LitePal and then posts a new instance with mode 1 through
 * AppResources.ResourceHolder.post. Any other mode dismisses the status dialog and reloads the
 * fragment's history for its current keyword. The second instance gets the same fragment and
 * dialog, so the dialog opened before the delete is the one closed afterwards.
 */
package app.fragment.callback;

import com.android.model.SearchHistoryModel;

import org.litepal.LitePal;

import app.resources.AppResources;

import app.dialog2.StatusDialog;

import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;

public final class ClearHistoryTask implements Runnable {
    public final int mode;
    public final Search_HistoryFragment fragment;
    public final StatusDialog dialog;

    public ClearHistoryTask(Search_HistoryFragment fragment, StatusDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Delete every search history row, then finish on the UI thread
                final Search_HistoryFragment fragment = this.fragment;
                // The condition "1=1" matches every row, so the delete has no filter.
                String[] conditions = {"1=1"};
                LitePal.deleteAll(SearchHistoryModel.class, conditions);
                AppResources.ResourceHolder.post(new ClearHistoryTask(fragment, dialog, 1));
                return;
            }
            default: {
                final Search_HistoryFragment fragment = this.fragment;
                // If isAdded() fails the task stops here and the dialog stays open.
                if (!fragment.isAdded()) {
                    return;
                }
                dialog.dismiss();
                // The page number and the cached page are reset before the reload, so loading
                // begins at page 1 with no earlier page held.
                fragment.pageNumber = 1;
                fragment.historyPage = null;
                fragment.loadHistory(fragment.keyword);
                return;
            }
        }
    }
}

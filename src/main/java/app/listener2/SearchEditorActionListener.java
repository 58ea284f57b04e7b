/*
 * Runs a search when the keyboard's search action fires, for a query on which f.i does not hold.
 * It hides the keyboard, switches the pager to page 1, passes the query to the search fragment and
 * starts SearchTask code 2 on the shared executor. It then moves the cursor to the end of the
 * query.
 */
package app.listener2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.common.SearchTask;
import executor.TaskExecutor;
import format.FormatUtils;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            if (!f.i(searchActivity.query)) {
                FormatUtils.hideKeyboard(searchActivity);
                searchActivity.pager.setCurrentItem(1);
                searchActivity.searchFragment.setQuery(searchActivity.query);
                String query = searchActivity.query;
                int threadCount = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new SearchTask(query, 2));
            }
            // The search action is always reported as consumed; an exception from setSelection is
            // printed and true is still returned.
            if (f.i(searchActivity.query)) {
                return true;
            }
            try {
                searchActivity.queryInput.setSelection(searchActivity.query.length());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        // Other editor actions return false, so the TextView's default handling runs.
        int defaultTab = SearchActivity.DEFAULT_TAB;
        searchActivity.getClass();
        return false;
    }
}

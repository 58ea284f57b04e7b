/*
 * Handles taps on the search screen by action code. Code 0 hides the keyboard and goes back, code
 * 1 clears the query box and reopens the keyboard on it, and any other code returns the pager to
 * its first page.
 */
package app.listener2;

import android.view.View;

import format.FormatUtils;
import videodownloader.instagram.videosaver.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchActivity searchActivity = this.activity;
                int defaultTab = SearchActivity.DEFAULT_TAB;
                searchActivity.getClass();
                FormatUtils.hideKeyboard(searchActivity);
                searchActivity.onBackPressed();
                return;
            case 1:
                // Clearing the box first means the keyboard opens on an empty query.
                this.activity.queryInput.setText("");
                FormatUtils.showKeyboard(this.activity.queryInput);
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                // setCurrentItem is called only when another tab is current.
                if (searchActivity2.currentTab != 0) {
                    searchActivity2.pager.setCurrentItem(0);
                    return;
                }
                return;
        }
    }
}

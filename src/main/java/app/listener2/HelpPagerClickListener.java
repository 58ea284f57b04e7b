/*
 * Drives the help pager from button clicks: each instance's action picks back (0), previous (1) or
 * next (any other value). Every branch edits HelpActivity.currentPage, the same index a
 * page-change listener sets on swipes.
 */
package app.listener2;

import android.view.View;

import videodownloader.instagram.videosaver.HelpActivity;

public final class HelpPagerClickListener implements View.OnClickListener {
    public final int action;
    public final HelpActivity activity;

    public HelpPagerClickListener(HelpActivity helpActivity, int action) {
        this.action = action;
        this.activity = helpActivity;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity helpActivity = this.activity;
        switch (action) {
            case 0:
                helpActivity.onBackPressed();
                return;
            case 1:
                // Clamped at zero: from page 0 this yields -1, is reset to 0, and
                // setCurrentItem(0) re-selects the first page.
                int previousPage = helpActivity.currentPage - 1;
                helpActivity.currentPage = previousPage;
                if (previousPage < 0) {
                    helpActivity.currentPage = 0;
                }
                helpActivity.viewPager.setCurrentItem(helpActivity.currentPage);
                return;
            default:
                int nextPage = helpActivity.currentPage + 1;
                helpActivity.currentPage = nextPage;
                // Past the last page: close the help screen.
                if (nextPage > helpActivity.pagerAdapter.pages.size() - 1) {
                    // With three pages and currentPage 2, nextPage 3 exceeds 2, so currentPage is
                    // pulled back to 2 before the activity finishes with result code 60.
                    HelpActivity helpActivity2 = this.activity;
                    helpActivity2.currentPage = helpActivity2.pagerAdapter.pages.size() - 1;
                    this.activity.setResult(60);
                    this.activity.finish();
                    return;
                }
                helpActivity.viewPager.setCurrentItem(helpActivity.currentPage);
                return;
        }
    }
}

/*
 * Handles taps on the feed screen, with the action code given at construction choosing the target.
 * The targets are going back, handing the Instagram home page URL to c_2.r, the user manager
 * dialog, an interstitial, the search screen, or scrolling to the top. Each branch reads only the
 * held NewsActivity and returns after one action.
 */
package app.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;

import app.ads.InterstitialStateHolder;
import app.dialog3.UserManagerDialog;
import app.log.LogTag;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.NewsActivity;
import videodownloader.instagram.videosaver.SearchActivity;

public final class NewsClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 4 have branches; any other code scrolls the feed to its top.
     */
    public final int action;

    public final NewsActivity activity;

    public NewsClickListener(NewsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                NewsActivity newsActivity = this.activity;
                LogTag logTag = NewsActivity.feedBadgeKey;
                newsActivity.onBackPressed();
                return;
            case 1:
                NewsActivity newsActivity2 = this.activity;
                LogTag logTag2 = NewsActivity.feedBadgeKey;
                c_2.r(newsActivity2, "https://www.instagram.com/", true);
                return;
            case 2:
                NewsActivity newsActivity3 = this.activity;
                LogTag logTag3 = NewsActivity.feedBadgeKey;
                // The dialog is created only while the activity is alive, so a late tap on a
                // finishing screen shows nothing.
                if (CommonHelper.isActivityAlive(newsActivity3)) {
                    new UserManagerDialog(newsActivity3).show();
                    return;
                }
                return;
            case 3:
                NewsActivity newsActivity4 = this.activity;
                LogTag logTag4 = NewsActivity.feedBadgeKey;
                newsActivity4.getClass();
                // The callback gets action 6, which has no case of its own in NewsCallback.accept
                // and so lands in its save-type branch.
                InterstitialStateHolder.interstitialState.showInterstitial(newsActivity4, new NewsCallback(newsActivity4, 6));
                return;
            case 4:
                NewsActivity newsActivity5 = this.activity;
                LogTag logTag5 = NewsActivity.feedBadgeKey;
                newsActivity5.getClass();
                CommonHelper.startActivityOfClass(newsActivity5, SearchActivity.class);
                return;
            default:
                // Scrolls the list to the first item and expands the app bar. Each view is
                // null-checked on its own, so one missing view does not stop the other step.
                RecyclerView recyclerView = this.activity.newsRecyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                AppBarLayout appBarLayout = this.activity.newsAppBarLayout;
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                    return;
                }
                return;
        }
    }
}

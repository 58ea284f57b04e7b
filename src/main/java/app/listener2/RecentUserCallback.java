/*
 * Drives the recent-users list in RecentUserActivity. Deletions remove rows, refresh and retry
 * request a page again, and item clicks enter a selection mode with a delete button. invoke
 * gathers the selected users into activity.users and shows their count in the title.
 * RecentUserClickListener's delete action later reads activity.users, so it acts on the selection
 * last collected by invoke.
 */
package app.listener2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.model.DownloadUserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.RecyclerAdapter;
import app.dialog.DialogCallback;
import app.base.Callback;
import app.refresh.ChangeCallback;
import app.list.ListListener;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;

public final class RecentUserCallback implements Callback, ListListener, ChangeCallback, DialogCallback, app.util.filter.Callback {

    public final RecentUserActivity activity;

    public RecentUserCallback(RecentUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        DownloadUserModel downloadUserModel = (DownloadUserModel) obj;
        RecentUserActivity recentUserActivity = this.activity;
        // A null model leaves the list unchanged.
        if (downloadUserModel == null) {
            int defaultCode = RecentUserActivity.DEFAULT_CODE;
            recentUserActivity.getClass();
            return;
        }
        // Only a model still in the adapter is removed. If removing it empties the list, paging
        // restarts at page 1 and the first page is requested again.
        int index = recentUserActivity.userAdapter.getItemPosition(downloadUserModel);
        if (index != -1) {
            recentUserActivity.userAdapter.removeAt(index);
            recentUserActivity.hasChanges = true;
            if (recentUserActivity.userAdapter.getItemCount() == 0) {
                recentUserActivity.pageNumber = 1;
                recentUserActivity.requestUserPage();
                return;
            }
            return;
        }
    }

    @Override
    public void onRefresh() {
        RecentUserActivity recentUserActivity = this.activity;
        // Refresh drops the cached page model as well as the paging state, whereas onRetry keeps
        // pageModel.
        recentUserActivity.pageModel = null;
        recentUserActivity.resetPaging();
        recentUserActivity.requestUserPage();
    }

    @Override
    public void invoke() {
        RecentUserActivity recentUserActivity = this.activity;
        // users stays null when the adapter is null, and the title then shows a count of 0.
        // Otherwise it holds the selected models in list order, possibly none.
        ArrayList arrayList = null;
        RecyclerAdapter recyclerAdapter = recentUserActivity.userAdapter;
        if (recyclerAdapter != null) {
            arrayList = new ArrayList();
            List data = recyclerAdapter.getData();
            if (data.size() > 0) {
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    DownloadUserModel downloadUserModel = (DownloadUserModel) it.next();
                    if (downloadUserModel.isSelected()) {
                        arrayList.add(downloadUserModel);
                    }
                }
            }
        }
        recentUserActivity.users = arrayList;
        int size = arrayList != null ? arrayList.size() : 0;
        // The title is set only while the activity is alive, though users is updated either way.
        if (CommonHelper.isActivityAlive(recentUserActivity)) {
            String title = recentUserActivity.formatCount(size);
            recentUserActivity.getPresenter().setTitle(title);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter recyclerAdapter, View view, int position) {
        int defaultCode = RecentUserActivity.DEFAULT_CODE;
        RecentUserActivity recentUserActivity = this.activity;
        recentUserActivity.getClass();
        ((DownloadUserModel) recyclerAdapter.getItem(position)).setSelected(true);
        SwipeRefreshLayout swipeRefreshLayout = recentUserActivity.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        if (!CommonHelper.isActivityAlive(recentUserActivity)) {
            return;
        }
        recentUserActivity.getPresenter().showSelection();
        // The delete button's listener uses RecentUserClickListener code 2, which reaches that
        // class's default branch and starts work on activity.users.
        recentUserActivity.getPresenter().showButton(R.drawable.icon_vector_delete, R.string.delete, R.drawable.moire_round_bg_red_gray, new RecentUserClickListener(recentUserActivity, 2));
    }

    /**
     * Retry resets paging and requests again but keeps pageModel.
     */
    @Override
    public void onRetry() {
        int defaultCode = RecentUserActivity.DEFAULT_CODE;
        RecentUserActivity recentUserActivity = this.activity;
        recentUserActivity.resetPaging();
        recentUserActivity.requestUserPage();
    }
}

/*
 * Serves HistoryActivity in two roles. As a menu-click listener it scrolls the post, photo or
 * video tab's list back to the top when that tab's item is picked. As a Callback its action value
 * decides which badge index to clear.
 */
package app.listener2;

import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.menu.MenuItemClickListener;
import app.util.filter.Callback;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

public final class HistoryActivityListener implements MenuItemClickListener, Callback {
    /**
     * Read only by accept: 1 means the callback receives a DownloadModel, any other value a
     * DownloadObjectModel.
     */
    public final int action;
    public final HistoryActivity activity;
    public HistoryActivityListener(HistoryActivity historyActivity, int action) {
        this.action = action;
        this.activity = historyActivity;
    }

    @Override
    public void onItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Item ids map home_history to the post fragment, home_photo to the photo fragment and
        // home_video to the video fragment. Any other id is ignored, as is a tab whose fragment or
        // list is not yet created.
        if (itemId != R.id.home_history) {
            if (itemId != R.id.home_photo) {
                if (itemId != R.id.home_video) {
                    return;
                }
                HistoryActivity historyActivity = this.activity;
                History_VideoFragment history_VideoFragment = historyActivity.videoFragment;
                if (history_VideoFragment != null) {
                    RecyclerView recyclerView = history_VideoFragment.recyclerView;
                    if (recyclerView != null) {
                        // Jumps straight to the first item.
                        recyclerView.scrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            }
            HistoryActivity historyActivity2 = this.activity;
            History_PhotoFragment history_PhotoFragment = historyActivity2.photoFragment;
            if (history_PhotoFragment != null) {
                RecyclerView recyclerView2 = history_PhotoFragment.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.scrollToPosition(0);
                    return;
                }
                return;
            }
            return;
        }
        HistoryActivity historyActivity3 = this.activity;
        History_PostFragment history_PostFragment = historyActivity3.postFragment;
        if (history_PostFragment != null) {
            RecyclerView recyclerView3 = history_PostFragment.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.scrollToPosition(0);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Badge 1 is cleared for a video item and badge 2 for any other item; with action 1, badge
        // 0 is cleared instead. The argument must be of the type the action implies, since the
        // cast fails otherwise.
        if (this.action != 1) {
            DownloadObjectModel downloadObjectModel = (DownloadObjectModel) obj;
            HistoryActivity historyActivity = this.activity;
            if (downloadObjectModel.isVideo()) {
                historyActivity.clearBadge(1);
                return;
            } else {
                historyActivity.clearBadge(2);
                return;
            }
        }
        DownloadModel downloadModel = (DownloadModel) obj;
        HistoryActivity historyActivity2 = this.activity;
        historyActivity2.clearBadge(0);
    }
}

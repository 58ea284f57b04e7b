/*
 * Handles confirm clicks for three dialogs, picked by type. Kind 0 applies the author sort to
 * RecentUserActivity and restarts its paging. Kind 1 applies the content sort to
 * SlidMenu_StoriesActivity. Any other kind deletes search history for Search_HistoryFragment. For
 * the sort kinds, target is the sort dialog holding selectedFilter, and payload is a
 * TaggedCallback: its target is the activity and its argument is the dialog to dismiss. For
 * history, target is the fragment and payload is the TipsDialog. target is typed as
 * OnCreateContextMenuListener, which lets one field carry both dialogs and the fragment.
 */
package app.dialog3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.fragment.callback.ClearHistoryTask;
import app.dialog2.StatusDialog;
import app.dialog2.TipsDialog;
import executor.TaskExecutor;
import app.instagram.events.TaggedCallback;
import toast.ToastUtils;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;
import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final View.OnCreateContextMenuListener target;
    public final Object payload;

    public DialogActionClickListener(View.OnCreateContextMenuListener target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                AuthorSortDialog2 dialog = (AuthorSortDialog2) target;
                TaggedCallback callback = (TaggedCallback) payload;
                RecentUserActivity activity = (RecentUserActivity) callback.target;
                // The filter is assigned before the reset so requestUserPage loads with the new
                // order.
                activity.filterModel = dialog.selectedFilter;
                try {
                    // Page 1 and a cleared pageModel restart the list from the top. Any exception
                    // only shows a toast, and the dialog is still dismissed.
                    activity.pageNumber = 1;
                    activity.pageModel=null;
                    activity.resetPaging();
                    activity.requestUserPage();
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
                ((AuthorSortDialog2) callback.argument).dismiss();
                break;
            case 1:
                ContentSortDialog dialog2 = (ContentSortDialog) target;
                TaggedCallback sortDialog = (TaggedCallback) payload;
                SlidMenu_StoriesActivity activity2 = (SlidMenu_StoriesActivity) sortDialog.target;
                activity2.filterModel = dialog2.selectedFilter;
                // Unlike kind 0, no exception is caught here, so a failure in applyFilter skips
                // the dismiss.
                activity2.applyFilter();
                ((ContentSortDialog) sortDialog.argument).dismiss();
                break;

            default:
                Search_HistoryFragment fragment = (Search_HistoryFragment) target;
                final FragmentActivity hostActivity = fragment.getActivity();
                // Shows the status dialog and starts deletion only while the host activity is
                // alive; the tips dialog is dismissed either way.
                if (CommonHelper.isActivityAlive(hostActivity)) {
                    final StatusDialog statusDialog = new StatusDialog(hostActivity);
                    statusDialog.setTitle(R.string.deleting);
                    statusDialog.show();
                    // touches ExecutorConfig so its static setup runs before the executor is used
                    int mode = TaskExecutor.poolSize;
                    // ClearHistoryTask receives the status dialog along with the fragment.
                    TaskExecutor.instance.execute(new ClearHistoryTask(fragment, statusDialog, 0));
                }
                ((TipsDialog) payload).dismiss();
                break;
        }
    }

}

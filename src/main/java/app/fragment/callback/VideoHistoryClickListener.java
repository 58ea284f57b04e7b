/*
 * Runs the bottom-bar actions of the video history screen on fragment.selectedItems, chosen by
 * kind. Kind 0 confirms through a dialog before deleting, kind 1 starts a MultiDownloadTask on the
 * shared executor, and any other kind hands the selection to the history activity for batch
 * download. Every branch ends with enableRefresh, whether or not its action ran.
 */
package app.fragment.callback;

import android.view.View;

import com.android.model.DownloadObjectModel;

import java.util.List;

import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;
import app.dialog2.TipsDialog;
import app.dialog.MultiActionClickListener;
import app.download.tasks.MultiDownloadTask;
import executor.TaskExecutor;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

public final class VideoHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final History_VideoFragment fragment;
    
    public VideoHistoryClickListener(History_VideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        History_VideoFragment fragment1 = this.fragment;
        switch (this.kind) {
            case 0:
                // The list reference is captured before the dialog opens, so a later reassignment
                // of selectedItems does not change what is deleted.
                List<DownloadObjectModel> itemsToDelete = fragment1.selectedItems;
                FragmentActivity activity = fragment1.getActivity();
                if (CommonHelper.isActivityAlive(activity)) {
                    // With a dead activity no dialog appears. The OK button gets a
                    // MultiActionClickListener of kind 23 holding the captured selection, and
                    // cancel gets a DialogCancelClickListener of kind 2.
                    TipsDialog dialog = new TipsDialog(activity);
                    dialog.setTitle(R.string.delete_download_history);
                    dialog.showDeleteFilesOption();
                    dialog.setOkButton(R.string.delete, new MultiActionClickListener(fragment1, dialog, itemsToDelete, 23));
                    dialog.setCancelButton(android.R.string.cancel, new DialogCancelClickListener(dialog, 2));
                    dialog.show();
                }
                fragment1.enableRefresh();
                break;
            case 1:
                FragmentActivity newActivity = fragment1.getActivity();
                List<DownloadObjectModel> selectedItems = fragment1.selectedItems;
                // The task runs on TaskExecutor.instance with the fragment's current selection
                // list.
                TaskExecutor.instance.execute(new MultiDownloadTask(15, selectedItems, newActivity, true));
                fragment1.enableRefresh();
                break;
            default:
                // batchDownloadModels runs only when the history activity is alive, and the
                // selection is passed as it is.
                if (CommonHelper.isActivityAlive(fragment1.historyActivity)) {
                    fragment1.historyActivity.batchDownloadModels(fragment1.selectedItems);
                }
                fragment1.enableRefresh();
                break;
        }
    }
}

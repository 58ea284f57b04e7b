/*
 * Handles the bottom-bar actions of the post history screen on the items the user selected, chosen
 * by kind. Kind 0 runs a BackgroundTask built with the selection, the activity and 20 on the
 * shared executor. Kind 1 collects the URLs of the selected posts and starts a batch download in
 * the history activity. Any other kind asks for confirmation before deleting. Every branch ends
 * with enableRefresh on the fragment, whether or not its action ran.
 */
package app.fragment.callback;

import android.view.View;

import com.android.model.DownloadModel;

import java.util.ArrayList;
import java.util.List;

import app.listener2.BackgroundTask;
import executor.TaskExecutor;
import app.base.BaseDownloadActivity;
import app.dialog2.TipsDialog;
import app.dialog.MultiActionClickListener;
import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;

public final class PostHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final History_PostFragment fragment;
    
    public PostHistoryClickListener(History_PostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        ArrayList selectedItems;
        FragmentActivity activity;
        History_PostFragment fragment1 = this.fragment;
        switch (this.kind) {
            case 0:
                activity = fragment1.getActivity();
                selectedItems = fragment1.selectedItems;
                // The task runs on TaskExecutor.instance and receives the fragment's own
                // selectedItems list.
                TaskExecutor.instance.execute(new BackgroundTask(selectedItems, activity, 20));
                fragment1.enableRefresh();
                break;
            case 1:
                if (CommonHelper.isActivityAlive(fragment1.historyActivity)) {
                    BaseDownloadActivity baseActivity = fragment1.historyActivity;
                    selectedItems = fragment1.selectedItems;
                    baseActivity.getClass();
                    // A null or empty selection starts nothing. Null entries are skipped, so the
                    // URL list can be shorter than the selection; three selected with one null
                    // yields two URLs.
                    if (selectedItems != null && selectedItems.size() > 0) {
                        ArrayList<String> urls = new ArrayList<String>();
                        for (Object obj : selectedItems) {
                            DownloadModel downloadModel = (DownloadModel) obj;
                            if (downloadModel != null) {
                                urls.add(downloadModel.getUrl());
                            }
                        }
                        baseActivity.startBatchDownload(urls);
                    }
                }
                fragment1.enableRefresh();
                break;
            default:
                // The list reference is captured here, so a later reassignment of
                // fragment1.selectedItems does not change what the dialog deletes.
                List<DownloadModel> itemsToDelete = fragment1.selectedItems;
                activity = fragment1.getActivity();
                if (CommonHelper.isActivityAlive(activity)) {
                    // The dialog is built only for a live activity. Its OK button hands the
                    // fragment, the dialog and the captured selection to a
                    // MultiActionClickListener of kind 22, and cancel uses a
                    // DialogCancelClickListener of kind 1.
                    TipsDialog dialog = new TipsDialog(activity);
                    dialog.setTitle(R.string.delete_download_history);
                    dialog.showDeleteFilesOption();
                    dialog.setOkButton(R.string.delete, new MultiActionClickListener(fragment1, dialog, itemsToDelete, 22));
                    dialog.setCancelButton(android.R.string.cancel, new DialogCancelClickListener(
                            dialog, 1));
                    dialog.show();
                }
                fragment1.enableRefresh();
                break;
        }
    }
}

/*
 * Carries out actions on the photo history page's selectedItems list, chosen by number. 0 asks for
 * confirmation before deleting, 1 starts a multi-download task on TaskExecutor, and any other
 * value passes the items to the history activity's batchDownloadModels. Each branch then calls
 * enableRefresh, even when the activity check fails and no dialog or download starts.
 */
package app.fragment.callback;

import android.view.View;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

import app.dialog.MultiActionClickListener;

import app.dialog2.TipsDialog;

import app.download.tasks.MultiDownloadTask;

import executor.TaskExecutor;

import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;

public final class HistoryPhotoClickListener implements View.OnClickListener {
	public final int number;
	public final History_PhotoFragment fragment;
	
	public HistoryPhotoClickListener(History_PhotoFragment frag, int count) {
		number = count;
		fragment = frag;
	}
	
	@Override
	public final void onClick(View v) {
		History_PhotoFragment frag = fragment;
		switch(number) {
		case 0:
			ArrayList selectionModels = frag.selectedItems;
			if (CommonHelper.isActivityAlive(frag.getActivity())) {
				TipsDialog dlg = new TipsDialog(frag.getActivity());
				dlg.setTitle(R.string.delete_download_history);
				dlg.showDeleteFilesOption();
				// The dialog offers an option to delete the files as well. The selection and the
				// dialog go to MultiActionClickListener with mode 21, which does the deleting.
				dlg.setOkButton(R.string.delete, new MultiActionClickListener(frag, dlg, selectionModels, 21));
				dlg.setCancelButton(android.R.string.cancel, new DialogCancelClickListener(dlg, 0));
				dlg.show();
			}
			frag.enableRefresh();
			break;
		case 1:
			FragmentActivity activity = frag.getActivity();
			ArrayList selectedPhotos = frag.selectedItems;
			int useDefaultExecutor = TaskExecutor.poolSize;
			// MultiDownloadTask receives mode 15, the current selection, the activity and false,
			// and is queued on the shared TaskExecutor instance.
			TaskExecutor.instance.execute(new MultiDownloadTask(15, selectedPhotos, activity, false));
			frag.enableRefresh();
			break;
		default:
			if (CommonHelper.isActivityAlive(frag.historyActivity)) {
				frag.historyActivity.batchDownloadModels(frag.selectedItems);
			}
			frag.enableRefresh();
			break;
		}
	}
}

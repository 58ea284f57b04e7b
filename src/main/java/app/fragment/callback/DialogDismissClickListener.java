/*
 * Dismisses the given DownloadSortDialog on click. Number 0 and every other value run the same
 * dismiss, so the stored number never changes what happens.
 */
package app.fragment.callback;

import android.view.View;

import app.dialog3.DownloadSortDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
	public final int number;
	public final DownloadSortDialog dialog;
	
	public DialogDismissClickListener(DownloadSortDialog d, int n) {
		this.number = n;
		this.dialog = d;
	}

	@Override
	public final void onClick(View v) {
		switch(number) {
		case 0:
			dialog.dismiss();
			break;
		case 1:
		default:
			dialog.dismiss();
			break;
		}
	}
}

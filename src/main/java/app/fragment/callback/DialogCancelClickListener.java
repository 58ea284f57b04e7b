/*
 * Dismisses its TipsDialog on any click. Every value of number takes the same branch, including
 * the 4 that FragmentClickHandler passes.
 */
package app.fragment.callback;

import android.view.View;

import app.dialog2.TipsDialog;

public final class DialogCancelClickListener implements View.OnClickListener {
	public final int number;
	public final TipsDialog dialog;
	
	public DialogCancelClickListener(TipsDialog dlg, int count) {
		this.number = count;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(View v) {
		switch(number) {
		case 0:
		case 1:
		case 2:
		case 3:
		default:
			dialog.dismiss();
			break;
		}
	}
}

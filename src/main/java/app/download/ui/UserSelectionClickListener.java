/*
 * Keeps a recent user's selected flag in step with its check box when the row or the box is
 * clicked, then calls the RecentUserAdapter's listener. Mode 0 flips the box and the flag
 * together; any other mode copies the box's current state.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;

import com.android.model.DownloadUserModel;

import app.listener2.RecentUserCallback;

public final class UserSelectionClickListener implements View.OnClickListener {
    /**
     * 0 toggles from the row; any other value treats the click as coming from the check box
     * itself.
     */
    public final int mode;
    public final RecentUserAdapter adapter;
    public final CheckBox checkBox;
    public final DownloadUserModel user;

    public UserSelectionClickListener(RecentUserAdapter adapter, CheckBox checkBox, DownloadUserModel user, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                RecentUserAdapter downloadHistoryAdapter = this.adapter;
                // getClass() throws NullPointerException on a null adapter before the user or box
                // is changed.
                downloadHistoryAdapter.getClass();
                // A click on the item toggles the check box
                boolean checked = !this.checkBox.isChecked();
                this.user.setSelected(checked);
                this.checkBox.setChecked(checked);
                // The listener runs after the flag is written and may be null.
                RecentUserCallback recentUserCallback = downloadHistoryAdapter.listener;
                if (recentUserCallback != null) {
                    recentUserCallback.invoke();
                    return;
                }
                return;
            default:
                RecentUserAdapter downloadHistoryAdapter2 = this.adapter;
                downloadHistoryAdapter2.getClass();
                // The check box has already toggled itself when its own click listener runs, so
                // the flag copies the box's new state rather than flipping it twice.
                boolean isChecked = this.checkBox.isChecked();
                this.user.setSelected(isChecked);
                RecentUserCallback recentUserCallback2 = downloadHistoryAdapter2.listener;
                if (recentUserCallback2 != null) {
                    recentUserCallback2.invoke();
                    return;
                }
                return;
        }
    }
}

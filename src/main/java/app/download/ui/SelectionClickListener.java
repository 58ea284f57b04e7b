/*
 * Keeps a history item's selected flag, its check box and its selection icon in step when the row
 * or the check box is clicked, then calls the adapter's selectionListener.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.model.DownloadObjectModel;

import app.base.Callback;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * DownloadHistoryAdapter passes 0 for a row click and 1 for the check box's own click.
     */
    public final int mode;
    public final DownloadHistoryAdapter adapter;
    public final CheckBox checkBox;
    public final DownloadObjectModel item;
    public final ImageView indicator;

    public SelectionClickListener(DownloadHistoryAdapter adapter, CheckBox checkBox, DownloadObjectModel item, ImageView indicator, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                DownloadHistoryAdapter downloadHistoryAdapter = this.adapter;
                // getClass() throws NullPointerException on a null adapter before any state
                // changes.
                downloadHistoryAdapter.getClass();
                // A click on the item toggles the check box
                boolean checked = !this.checkBox.isChecked();
                // Example: an unchecked box gives true, which is written to the model and the box
                // together, so they cannot drift apart.
                this.item.setSelected(checked);
                this.checkBox.setChecked(checked);
                DownloadHistoryAdapter.updateSelectionIcon(this.item, this.indicator);
                Callback callback = downloadHistoryAdapter.selectionListener;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                DownloadHistoryAdapter downloadHistoryAdapter2 = this.adapter;
                downloadHistoryAdapter2.getClass();
                // The check box has already toggled itself when its click listener runs, so the
                // model copies the box's new state instead of flipping it again.
                boolean isChecked = this.checkBox.isChecked();
                this.item.setSelected(isChecked);
                DownloadHistoryAdapter.updateSelectionIcon(this.item, this.indicator);
                Callback callback2 = downloadHistoryAdapter2.selectionListener;
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
        }
    }
}

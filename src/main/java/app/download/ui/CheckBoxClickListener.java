/*
 * Reacts to a tap on an item's selection checkbox. The three-argument constructor fixes kind 0.
 * Kind 0 copies the box's checked state into the model and then calls the adapter's
 * selectionListener. Every other kind, chosen through the four-argument constructor, hands the
 * model and box to adapter.toggleSelection.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;

import com.android.model.DownloadModel;

import app.base.Callback;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadListAdapter adapter;
    public final CheckBox checkBox;
    public final DownloadModel downloadModel;

    public CheckBoxClickListener(DownloadListAdapter downloadListAdapter, CheckBox checkBox, DownloadModel downloadModel) {
        this.kind = 0;
        this.adapter = downloadListAdapter;
        this.checkBox = checkBox;
        this.downloadModel = downloadModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadListAdapter downloadListAdapter = this.adapter;
                downloadListAdapter.getClass();
                // A CompoundButton has already toggled itself before onClick runs, so this reads
                // the new state.
                boolean isChecked = this.checkBox.isChecked();
                if (isChecked) {
                    this.downloadModel.setSelected(true);
                } else {
                    this.downloadModel.setSelected(false);
                }
                // A null selectionListener is allowed. The model's selection is still updated.
                Callback callback = downloadListAdapter.selectionListener;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                // Kinds 1 to 5, and any other value, all behave the same and leave the selection
                // logic to the adapter.
                this.adapter.toggleSelection(this.downloadModel, this.checkBox);
                return;
            case 2:
                this.adapter.toggleSelection(this.downloadModel, this.checkBox);
                return;
            case 3:
                this.adapter.toggleSelection(this.downloadModel, this.checkBox);
                return;
            case 4:
                this.adapter.toggleSelection(this.downloadModel, this.checkBox);
                return;
            case 5:
                this.adapter.toggleSelection(this.downloadModel, this.checkBox);
                return;
            default:
                this.adapter.toggleSelection(this.downloadModel, this.checkBox);
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: here the model comes before the
     * checkbox.
     */
    public CheckBoxClickListener(DownloadListAdapter downloadListAdapter, DownloadModel downloadModel, CheckBox checkBox, int kind) {
        this.kind = kind;
        this.adapter = downloadListAdapter;
        this.downloadModel = downloadModel;
        this.checkBox = checkBox;
    }
}

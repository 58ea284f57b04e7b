package listeners;

import android.widget.CheckBox;

import com.android.model.DownloadModel;

import app.dialog.DialogDismissListener;
import app.download.ui.DownloadListAdapter;

/**
 * Tap on a media cell of a download row while the list is in selection mode (kind 11): toggles
 * the row's checkbox, as the row's other tap areas do.
 */
public final class ModeItemClickListener implements DialogDismissListener {
    public final int kind;
    public final DownloadListAdapter adapter;
    public final DownloadModel downloadModel;
    public final CheckBox checkBox;

    public ModeItemClickListener(int kind, DownloadListAdapter adapter, DownloadModel downloadModel, CheckBox checkBox) {
        this.kind = kind;
        this.adapter = adapter;
        this.downloadModel = downloadModel;
        this.checkBox = checkBox;
    }

    @Override
    public void onItemClick(int position) {
        adapter.toggleSelection(downloadModel, checkBox);
    }
}

/*
 * Starts a download from a tips dialog button, with the play-type and add-task choices fixed when
 * the listener is built, and then closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.android.model.DownloadModel;

import app.dialog2.TipsDialog;
import app.task.DownloadDispatcher;

public final class DownloadClickListener implements View.OnClickListener {
    public final boolean isPlayType;
    public final boolean addCurrentTask;
    public final DownloadModel model;
    public final TipsDialog dialog;
    public final DownloadDispatcher dispatcher;

    public DownloadClickListener(DownloadDispatcher dispatcher, DownloadModel model, boolean isPlayType, boolean addCurrentTask, TipsDialog dialog) {
        super();
        this.dispatcher = dispatcher;
        this.model = model;
        this.isPlayType = isPlayType;
        this.addCurrentTask = addCurrentTask;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DownloadModel downloadModel = this.model;
        boolean playType = this.isPlayType;
        boolean addTask = this.addCurrentTask;
        // The download starts through DownloadDispatcher's static startDownload, using the model
        // and both flags captured at construction.
        DownloadDispatcher.startDownload(downloadModel, playType, addTask);
        // The dialog is dismissed only after startDownload returns, so if that call throws, the
        // dialog stays open.
        this.dialog.dismiss();
    }
}

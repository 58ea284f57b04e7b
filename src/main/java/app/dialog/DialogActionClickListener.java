package app.dialog;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import app.dialog2.TipsDialog;
import app.task.DownloadDispatcher;

/**
 * Click handler for a tips dialog button. It hands the payload to the dispatcher, then dismisses
 * the dialog.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    /** Selects the dispatcher call: 0 for the list payload, anything else for a single link. */
    public final int kind;
    /** Dispatcher whose methods we invoke. */
    public final DownloadDispatcher dispatcher;
    /** An ArrayList for kind 0, a String otherwise. */
    public final Serializable payload;
    /** Passed through to the dispatcher call. */
    public final boolean flag;
    /** Dialog the click should dismiss after dispatching. */
    public final TipsDialog dialog;

    public DialogActionClickListener(DownloadDispatcher dispatcher, Serializable payload,
                                     boolean flag, TipsDialog dialog, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The payload is cast according to kind. A mismatched payload throws ClassCastException
        // before dismiss, which leaves the dialog open.
        switch (kind) {
            case 0:
                // A static call, so dispatcher may be null when kind is 0.
                DownloadDispatcher.batchDownload((ArrayList<String>) payload, flag);
                break;
            default:
                dispatcher.routeLink((String) payload, flag);
                break;
        }
        dialog.dismiss();
    }
}

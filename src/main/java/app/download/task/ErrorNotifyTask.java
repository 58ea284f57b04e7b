/*
 * A Runnable that hands a stored success flag, callback and exception to
 * BaseRepository.notifyError, so an error report can be queued on an executor or handler. Both
 * kinds take the same path, and owner is not passed on.
 */
package app.download.task;

import callback.ActivityCallback;
import clipboard.ClipboardMonitorState;

public final class ErrorNotifyTask implements Runnable {
    public final int kind;
    public final ClipboardMonitorState owner;
    public final boolean success;
    public final ActivityCallback callback;
    public final Exception error;

    public ErrorNotifyTask(ClipboardMonitorState owner, boolean success, ActivityCallback callback, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.success = success;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            BaseRepository.notifyError(success, callback, error);
            return;
        default:
            BaseRepository.notifyError(success, callback, error);
            return;
        }
    }
}

package app.download.task2;

import com.android.model.DownloadModel;

import app.callback.ResultCallback;

/**
 * Runs one DownloadModel operation with the callback. Kind 0 loads data, and every other kind
 * checks it.
 */
public final class DownloadModelTask implements Runnable {
    public final int kind;
    public final DownloadModel model;
    public final ResultCallback callback;

    public DownloadModelTask(DownloadModel model, ResultCallback callback, int kind) {
        this.kind = kind;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:
                DownloadModel.loadData(model, callback);
                break;
            default:
                DownloadModel.checkData(model, callback);
                break;
        }
    }
}

package app.download.task2;

import com.android.model.DownloadObjectModel;

import app.callback.ResultCallback;

/**
 * Runs one DownloadObjectModel operation with the callback. Kind 0 loads data, and every other
 * kind checks it.
 */
public final class DownloadObjectTask implements Runnable {
    public final int kind;
    public final DownloadObjectModel model;
    public final ResultCallback callback;

    public DownloadObjectTask(DownloadObjectModel model, ResultCallback callback, int kind) {
        this.kind = kind;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:
                DownloadObjectModel.loadData(model, callback);
                break;
            default:
                DownloadObjectModel.checkData(model, callback);
                break;
        }
    }
}

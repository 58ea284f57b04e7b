package app.download.task2;

import com.android.model.DownloadModel;

import app.callback.ResultCallback;

/**
 * Runs one DownloadModel copy step off the main thread with the callback. Kind 0 builds the
 * caption's hashtags, and every other kind the caption with its repost line.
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
                DownloadModel.callFetchTextTags(model, callback);
                break;
            default:
                DownloadModel.callFetchNewTitle(model, callback);
                break;
        }
    }
}

package app.download.task2;

import com.android.model.DownloadObjectModel;

import app.callback.ResultCallback;

/**
 * Runs one DownloadObjectModel copy step off the main thread with the callback. Kind 0 builds the
 * caption's hashtags, and every other kind the caption with its repost line.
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
                DownloadObjectModel.loadTextTags(model, callback);
                break;
            default:
                DownloadObjectModel.loadNewTitle(model, callback);
                break;
        }
    }
}

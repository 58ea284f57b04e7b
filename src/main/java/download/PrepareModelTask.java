package download;

import com.android.model.DownloadModel;

import app.resources.AppResources;

/**
 * DownloadManager.prepareModelWithFlag's step: the model goes to the single-item dispatcher, with
 * flag deciding whether the download dialog may show and a start from the background counting as
 * an auto download. The dispatcher may show a dialog, so it is reached on the main thread.
 */
public final class PrepareModelTask implements Runnable {
    public final DownloadManager manager;
    public final DownloadModel model;
    public final boolean flag;
    public final boolean enabled;

    public PrepareModelTask(DownloadManager manager, DownloadModel model, boolean flag, boolean enabled) {
        this.manager = manager;
        this.model = model;
        this.flag = flag;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AppResources.ResourceHolder.post(() -> manager.singleListener.startDownloadWithDialog(model, flag, !enabled));
    }
}

package app.download.tasks;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import app.dialog.ActionRunnable;
import app.resources.AppResources;

/**
 * Deletes one entry under the controller's lock, its files too when deleteFiles is set: kind 1 a
 * DownloadModel of the download list, kind 0 a DownloadObjectModel of the history. ActionRunnable
 * 1 or 2 then hands the entry to the controller's callback on the main thread.
 */
public final class DeleteItemTask implements Runnable {
    public final int kind;
    public final DownloadController host;
    public final Object model;
    public final boolean deleteFiles;

    public DeleteItemTask(int kind, DownloadController host, Object model, boolean deleteFiles) {
        this.kind = kind;
        this.host = host;
        this.model = model;
        this.deleteFiles = deleteFiles;
    }

    @Override
    public void run() {
        synchronized (host.lock) {
            try {
                if (kind == 1) {
                    DownloadController.deleteDownload((DownloadModel) model, deleteFiles);
                } else {
                    DownloadController.deleteDownloadObject((DownloadObjectModel) model, deleteFiles);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppResources.ResourceHolder.post(new ActionRunnable(host, model, kind == 1 ? 1 : 2));
    }
}

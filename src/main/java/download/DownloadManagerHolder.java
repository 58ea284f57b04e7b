/*
 * Creates the app-wide DownloadManager when the class loads and wires its two dispatchers:
 * singleListener gets a mode-1 DownloadCallback and listListener a mode-0 one. Each callback
 * reaches the manager through a WeakReference, and the static field keeps the manager strongly
 * reachable for those references.
 */
package download;

import app.task.DownloadDispatcher;
import java.lang.ref.WeakReference;

public abstract class DownloadManagerHolder {
    public static final DownloadManager instance;

    static {
        DownloadManager downloadManager = new DownloadManager();
        downloadManager.singleItem = true;
        downloadManager.progressShownCount = 0;
        downloadManager.infoShownCount = 0;
        if (downloadManager.singleListener == null) {
            DownloadCallback downloadCallback = new DownloadCallback(1);
            downloadCallback.managerRef = new WeakReference(downloadManager);
            downloadManager.singleListener = new DownloadDispatcher(downloadCallback);
        }
        if (downloadManager.listListener == null) {
            DownloadCallback downloadCallback2 = new DownloadCallback(0);
            downloadCallback2.managerRef = new WeakReference(downloadManager);
            downloadManager.listListener = new DownloadDispatcher(downloadCallback2);
        }
        instance = downloadManager;
    }
}

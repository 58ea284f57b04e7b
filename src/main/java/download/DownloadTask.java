/*
 * Runnable that starts resolving one URL through the manager's singleListener. It calls
 * ConfigHolder.instance.prepare() first and wraps the dispatcher in a DownloadResultCallback whose
 * code depends on mode. Modes 0 and 2 queue a kind-6 MediaTask on TaskExecutor, mode 1 calls
 * requestLinkInfo, and any other mode queues a kind-14 BackgroundTask.
 */
package download;

import app.dialog.DownloadResultCallback;
import app.download.task2.MediaTask;
import executor.TaskExecutor;
import app.listener2.BackgroundTask;
import app.task.DownloadDispatcher;
import java.util.regex.Pattern;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class DownloadTask implements Runnable {
    public final int mode;
    public final DownloadManager manager;
    public final String url;

    public DownloadTask(DownloadManager manager, String url, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.url = url;
    }

    @Override 
    public final void run() {
        String url = this.url;
        DownloadManager manager = this.manager;
        // Mode maps to the result-callback code: 0 gives 0, 1 gives 3, 2 gives 2, and any other
        // value gives 1. prepareUrl uses mode 2.
        switch (this.mode) {
            case 0:
                DownloadDispatcher downloadDispatcher = manager.singleListener;
                // getClass() on a null reference throws NullPointerException, so the task fails
                // here at once if singleListener was never set.
                downloadDispatcher.getClass();
                ConfigHolder.instance.prepare();
                DownloadResultCallback downloadResultCallback = new DownloadResultCallback(downloadDispatcher, url, 0);
                Pattern pattern = InstagramLinkUtils.httpUrlPattern;
                int maxThreads = TaskExecutor.poolSize;
                // Modes 0 and 2 differ only in the callback code, 0 here and 2 below; both queue
                // the same kind-6 MediaTask.
                TaskExecutor.instance.execute(new MediaTask(url, downloadResultCallback, 6));
                return;
            case 1:
                DownloadDispatcher downloadDispatcher2 = manager.singleListener;
                downloadDispatcher2.getClass();
                ConfigHolder.instance.prepare();
                // Mode 1 calls requestLinkInfo directly instead of posting a task to
                // TaskExecutor.instance.
                InstagramLinkUtils.requestLinkInfo(url, new DownloadResultCallback(downloadDispatcher2, url, 3));
                return;
            case 2:
                DownloadDispatcher downloadDispatcher3 = manager.singleListener;
                downloadDispatcher3.getClass();
                ConfigHolder.instance.prepare();
                DownloadResultCallback downloadResultCallback2 = new DownloadResultCallback(downloadDispatcher3, url, 2);
                Pattern pattern2 = InstagramLinkUtils.httpUrlPattern;
                int maxThreads2 = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new MediaTask(url, downloadResultCallback2, 6));
                return;
            default:
                DownloadDispatcher downloadDispatcher4 = manager.singleListener;
                downloadDispatcher4.getClass();
                ConfigHolder.instance.prepare();
                DownloadResultCallback downloadResultCallback3 = new DownloadResultCallback(downloadDispatcher4, url, 1);
                Pattern pattern3 = InstagramLinkUtils.httpUrlPattern;
                int maxThreads3 = TaskExecutor.poolSize;
                // The default mode queues a kind-14 BackgroundTask from app.listener2 instead of a
                // MediaTask, still on TaskExecutor.instance.
                TaskExecutor.instance.execute(new BackgroundTask(url, downloadResultCallback3, 14));
                return;
        }
    }
}

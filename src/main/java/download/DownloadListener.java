/*
 * Abstract callbacks for one DownloadJob's lifecycle: pending, started, progress, paused, resumed,
 * completed and failed, with current and total counts passed where they apply.
 */
package download;

import app.downloader.DownloadJob;

public abstract class DownloadListener {
    public abstract void onCompleted(DownloadJob job);

    public abstract void onFailed(DownloadJob job, Throwable error);

    public abstract void onPaused(DownloadJob job, long current, long total);

    public abstract void onPending(DownloadJob job);

    public abstract void onProgress(DownloadJob job, long current, long total);

    public abstract void onResumed(DownloadJob job, long current, long total);

    public abstract void onStarted(DownloadJob job, String text, boolean flag, long current, long total);
}

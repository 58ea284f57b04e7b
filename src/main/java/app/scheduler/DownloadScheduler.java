package app.scheduler;

import app.task.DownloadDispatcher;

import com.google.android.gms.internal.ads.lt;

/**
 * The downloader's start settings that the application fills in: the foreground notification of
 * the download service and the factory of its connections.
 */
public class DownloadScheduler {
    public lt foregroundConfig;
    public DownloadDispatcher connectionCreator;
}

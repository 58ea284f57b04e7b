package app.task;

/**
 * Receives two results of a check, such as whether a download exists and whether its file does.
 */
public interface DownloadObjectCallback {
    void onResult(boolean first, boolean second);
}

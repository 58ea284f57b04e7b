package app.ads;

/**
 * Run when an ad flow has finished, to go on with the download it was shown for.
 */
public interface SelectDownloadCallback {
    void onFinished();
}

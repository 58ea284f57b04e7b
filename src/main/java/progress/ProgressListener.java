package progress;

/**
 * Told of each progress event.
 */
public interface ProgressListener {
    void onProgress(ProgressEvent event);
}

package callback;

/**
 * Told of a download's progress and whether it has completed.
 */
public interface ProgressCallback {
    void onProgressChanged(int progress, boolean completed);
}

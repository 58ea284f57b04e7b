package app.refresh;

/**
 * Asked to load again, e.g. when the retry button of a status view is tapped.
 */
public interface ChangeCallback {
    void onRetry();
}

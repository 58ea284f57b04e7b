package background;

/**
 * Told when the app moves to the background or back to the foreground.
 */
public interface BackgroundStateChangeListener {
    void onBackgroundStateChanged(boolean background);
}

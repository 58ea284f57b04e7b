package app.ads;

/**
 * Told that the user confirmed, e.g. with a dialog's OK button.
 */
public interface VisibilityCallback {
    void onConfirmed();
}

package dialogs;

/**
 * Called with no arguments once a dialog's choice is made.
 */
public interface DialogCallback {
    void call();
}

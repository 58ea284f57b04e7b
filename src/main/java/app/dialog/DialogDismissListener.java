package app.dialog;

/**
 * Told which item position was chosen.
 */
public interface DialogDismissListener {
    void onItemClick(int position);
}

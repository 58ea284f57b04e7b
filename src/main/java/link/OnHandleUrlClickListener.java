package link;

/**
 * Told that a link in an HTML text view was clicked.
 */
public interface OnHandleUrlClickListener {
    void call();
}

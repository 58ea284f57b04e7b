package events;

/**
 * Told of a new count, such as the number of selected or pending items.
 */
public interface CountEventCallback {
    void onCountChanged(int count);
}

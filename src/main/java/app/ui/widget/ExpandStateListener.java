/*
 * Callback that receives a boolean expanded state for an expandable text view.
 */
package app.ui.widget;

public interface ExpandStateListener {
    void onExpandChanged(boolean expanded);
}

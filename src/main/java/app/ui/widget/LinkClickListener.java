/*
 * Callback that takes a link's text and whether the text view was expanded.
 */
package app.ui.widget;

public interface LinkClickListener {
    void onLinkClick(String text, boolean expanded);
}

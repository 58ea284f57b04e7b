/*
 * Click listener that toggles the expanded state of an ExpandableTextView.
 */
package app.ui.widget;

import android.view.View;

import com.vallavik.core.common.view.other.ExpandableTextView;

import java.util.regex.Pattern;

public final class ExpandClickListener implements View.OnClickListener {
    public final int position;
    /**
     * position only selects a branch of the switch in onClick.
     */
    public final ExpandableTextView textView;

    public ExpandClickListener(ExpandableTextView textView, int position) {
        this.position = position;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // Each branch reads MENTION_PATTERN into a local and toggles the view, so whatever
        // position was given, a click toggles the text.
        switch (position) {
            case 0:
                Pattern urlPattern = ExpandableTextView.MENTION_PATTERN;
                textView.toggle();
                break;
            case 1:
                Pattern urlPattern1 = ExpandableTextView.MENTION_PATTERN;
                textView.toggle();
                break;
            case 2:
                Pattern urlPattern2 = ExpandableTextView.MENTION_PATTERN;
                textView.toggle();
                break;
            default:
                Pattern urlPattern3 = ExpandableTextView.MENTION_PATTERN;
                textView.toggle();
                break;
        }
    }
}

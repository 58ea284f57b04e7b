/*
 * Clickable span for one piece of linked text; on a click it reports that text, minus its first
 * character, to the listener of the owning ExpandableTextView along with the expanded flag given
 * at construction.
 */
package app.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vallavik.core.common.view.other.ExpandableTextView;

import java.lang.ref.WeakReference;

public final class LinkClickableSpan extends ClickableSpan {
    public final boolean expanded;
    public final String text;
    /**
     * Held weakly so the span does not keep a released view alive; once the reference is cleared,
     * clicks do nothing.
     */
    public final WeakReference<ExpandableTextView> viewRef;

    public LinkClickableSpan(ExpandableTextView view, String text, boolean expanded) {
        this.text = text;
        this.expanded = expanded;
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onClick(View widget) {
        ExpandableTextView view = viewRef.get();
        if (view != null && view.userOrTagClickListener != null) {
            String link = text;
            // Text of one character or less is skipped, as is text for which kotlin.reflect.f.i
            // returns true; e.g. "@name" is reported as "name".
            if (!kotlin.reflect.f.i(link) && link.length() > 1) {
                view.userOrTagClickListener.onLinkClick(link.substring(1), expanded);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Links take the paint's link color and are drawn without an underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}

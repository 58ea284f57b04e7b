/*
 * Touch listener that makes clickable spans in the ExpandableTextView's title respond to taps. It
 * maps the touch point to a character offset through the TextView layout and consumes down and up
 * events over a span. It fires the span's onClick on up only.
 */
package app.ui.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vallavik.core.common.view.other.ExpandableTextView;

public final class LinkTouchListener implements View.OnTouchListener {
    public final ExpandableTextView textView;

    public LinkTouchListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TextView tv = textView.titleView;
        CharSequence text = tv.getText();
        // Plain text has no spans, so the touch is passed on.
        if (!(text instanceof Spanned)) return false;
        Spanned spanned = (Spanned) text;

        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false;

        int x = (int) event.getX();
        int y = (int) event.getY();
        // Converts view coordinates to layout coordinates by subtracting padding and adding
        // scroll, e.g. x 120 with padding 16 and scroll 0 becomes 104.
        x -= tv.getTotalPaddingStart();
        y -= tv.getTotalPaddingTop();
        x += tv.getScrollX();
        y += tv.getScrollY();

        Layout layout = tv.getLayout();
        // getLayout is used without a null check, so this needs a TextView that has been laid out.
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] spans = spanned.getSpans(offset, offset, ClickableSpan.class);
        // Touches off any span return false so the view handles them normally.
        if (spans.length == 0) return false;

        // When spans overlap, only the first one returned is used.
        ClickableSpan span = spans[0];
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(tv);
        }
        // Down and up over a span are both consumed, so the view's own touch handling does not
        // also run for them.
        return true;
    }
}

/*
 * Renders HTML, taken from setHtml or from the styleable, and replaces the URL spans with
 * LinkClickSpans carrying this view's linkOpenType and enableLinkOpen. setHtml parses with
 * Html.fromHtml and HtmlImageGetter, formats the result through FormatUtils, sets the text and
 * calls processLinks. onTouchEvent hit-tests touches against ClickableSpans itself before it falls
 * back to the default handling. Parse and link errors are caught, which leaves raw or unlinked
 * text instead of an exception.
 */
package com.vallavik.core.common.html;

import tasks.ListTask;

import videodownloader.instagram.videosaver.R;

import htmlsupport.HtmlImageGetter;
import message.MessageType;

import span.LinkClickSpan;

import format.FormatUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import link.OnHandleUrlClickListener;

import kotlin.reflect.f;

public class HtmlTextView extends AppCompatTextView {
    public OnHandleUrlClickListener urlClickListener;
    /**
     * Defaults to AUTO and may be replaced from the styleable; each new LinkClickSpan copies it
     * unless it is null.
     */
    public MessageType linkOpenType;
    public boolean enableLinkOpen;

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HtmlTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.linkOpenType = MessageType.AUTO;
        this.enableLinkOpen = false;
        // Index 0 holds the initial HTML, index 2 holds enableLinkOpen with a default of false,
        // and index 1 holds the ordinal of linkOpenType, defaulting to AUTO's.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.HtmlTextView);
        String string = obtainStyledAttributes.getString(0);
        this.enableLinkOpen = obtainStyledAttributes.getBoolean(2, false);
        int i2 = obtainStyledAttributes.getInt(1, this.linkOpenType.ordinal());
        obtainStyledAttributes.recycle();
        // The stored int indexes MessageType.values(), so it must lie between 0 and the number of
        // constants minus one, or this throws ArrayIndexOutOfBoundsException.
        this.linkOpenType = MessageType.values()[i2];
        if (!f.i(string)) {
            setHtml(string);
        }
    }

    /**
     * The builder is a copy of spanned with the same offsets, so each URL span is removed from the
     * builder and a LinkClickSpan is placed over the range read from spanned; a link on characters
     * 6 to 10 keeps 6 to 10.
     */
    public final void replaceUrlSpans(Spanned spanned, URLSpan[] uRLSpanArr, SpannableStringBuilder spannableStringBuilder) {
        int spanStart;
        int spanEnd;
        for (URLSpan uRLSpan : uRLSpanArr) {
            spannableStringBuilder.removeSpan(uRLSpan);
            String url = uRLSpan.getURL();
            Context context = getContext();
            boolean z = this.enableLinkOpen;
            MessageType messageType = this.linkOpenType;
            LinkClickSpan linkSpan = new LinkClickSpan(url);
            linkSpan.openType = MessageType.AUTO;
            linkSpan.context = context;
            linkSpan.enableLinkOpen = z;
            if (messageType != null) {
                linkSpan.openType = messageType;
            }
            linkSpan.clickHandler = new ListTask(5, this);
            spanStart = spanned.getSpanStart(uRLSpan);
            spanEnd = spanned.getSpanEnd(uRLSpan);
            spannableStringBuilder.setSpan(linkSpan, spanStart, spanEnd, 34);
        }
    }

    public final void processLinks() {
        try {
            CharSequence text = getText();
            if (text instanceof Spanned) {
                // Text that is not Spanned, such as a plain String, gets neither the movement
                // method nor link replacement.
                setMovementMethod(LinkMovementMethod.getInstance());
                int length = text.length();
                Spanned spanned = (Spanned) text;
                URLSpan[] spans = spanned.getSpans(0, length, URLSpan.class);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                replaceUrlSpans(spanned, spans, spannableStringBuilder);
                // Setting the builder as the text is what puts the LinkClickSpans on screen.
                setText(spannableStringBuilder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent;
        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            return super.onTouchEvent(motionEvent);
        }
        Spanned spanned = (Spanned) text;
        int action = motionEvent.getAction();
        // Dispatch taps on clickable spans directly
        if (action == 1 || action == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Coordinates are moved into layout space by subtracting total padding and adding
            // scroll: x 120, left padding 20 and scrollX 0 give 100, which the line found at the
            // adjusted y turns into a character offset.
            int totalPaddingLeft = x - getTotalPaddingLeft();
            int totalPaddingTop = y - getTotalPaddingTop();
            int scrollX = getScrollX() + totalPaddingLeft;
            int scrollY = getScrollY() + totalPaddingTop;
            Layout layout = getLayout();
            int lineForVertical = layout.getLineForVertical(scrollY);
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, scrollX);

            ClickableSpan[] clickableSpans = spanned.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            if (clickableSpans.length != 0) {
                ClickableSpan clickableSpan = clickableSpans[0];
                // onClick fires only for action 1; action 0 over a span is also consumed, so the
                // rest of the gesture keeps coming here.
                if (action == 1) {
                    clickableSpan.onClick(this);
                }
                return true;
            }
        }
        // Elsewhere the default handling runs; if it throws, the error is printed and the event is
        // counted as handled.
        try {
            onTouchEvent = super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            onTouchEvent = true;
        }
        return onTouchEvent;
    }

    public void setHtml(String str) {
        // The raw string stays the fallback, so a failed parse shows the HTML source as plain
        // text.
        CharSequence charSequence = str;
        try {
            Spanned spanned = Html.fromHtml(str, new HtmlImageGetter(), null);
            if (spanned != null) {
                charSequence = FormatUtils.format(spanned);
            }
        } catch (Exception e) {
        }
        try {
            setText(charSequence);
            processLinks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLinkOpenType(MessageType messageType) {
        this.linkOpenType = messageType;
    }

    public void setOnHandleUrlClickListener(OnHandleUrlClickListener listener) {
        this.urlClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
    }

    /**
     * No HTML parsing happens here, but URL spans already present in a Spanned argument still
     * become LinkClickSpans.
     */
    public void setTextContent(CharSequence charSequence) {
        setText(charSequence);
        try {
            processLinks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

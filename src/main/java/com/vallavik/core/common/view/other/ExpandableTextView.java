/*
 * RelativeLayout that shows text with @mentions and #tags as clickable spans, and collapses it to
 * maxLines or expands it to full height with an animation. setText stores the text, builds the
 * spans and flags a remeasure. The next onMeasure measures the title three times to learn whether
 * it overflows, its full text height and its collapsed height, then resets to collapsed. toggle
 * uses those two heights to pick an animation target, and updateToggleVisibility keeps the toggle
 * button and its icon in step with collapsed and overflowing. The child views exist only after
 * onFinishInflate, and setText builds spans only once titleView exists.
 */
package com.vallavik.core.common.view.other;

import animation.ExpandAnimation;
import animation.ExpandAnimationListener;


import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.f;

import app.ui.widget.ExpandClickListener;
import app.ui.widget.ExpandStateListener;
import app.ui.widget.LinkClickListener;
import app.ui.widget.LinkClickableSpan;
import app.ui.widget.LinkTouchListener;

import videodownloader.instagram.videosaver.R;

public class ExpandableTextView extends RelativeLayout {

    /**
     * Every part of the pattern is optional, so find succeeds at the start and group(0) is the
     * leading run of @, #, word characters and dots, possibly empty.
     */
    public static final Pattern MENTION_PATTERN = Pattern.compile("([@#\\w.]*)");

    /**
     * Set by onMeasure when the title has more lines than maxLines. The toggle button is shown
     * only while this is true.
     */
    public boolean overflowing = false;
    public boolean collapsed = true;
    /**
     * Raised by setText and cleared by the next onMeasure, so the three-pass measuring runs once
     * per new text.
     */
    public boolean needsMeasure;

    /**
     * Replaced by initAttributes, which falls back to 8.
     */
    public int maxLines = 4;
    public int animationDuration;
    public float shrinkRatio;

    public TextView titleView;
    public ImageButton toggleButton;

    public String text;
    public int textColor;
    public int textStyleRes;

    /**
     * collapsedHeight covers the whole view with maxLines applied, including the view's own
     * padding. fullHeight covers only the title's unlimited text and its compound padding.
     */
    public int collapsedHeight;
    public int fullHeight;

    public boolean showToggle;

    public int toggleTint;
    public int toggleMode;

    public int textSize;
    public boolean titleScrollable;

    public LinkClickListener userOrTagClickListener;
    public ExpandStateListener expandStateListener;

    public static String cleanTag(String tag) {
        try {
            Matcher matcher = MENTION_PATTERN.matcher(tag);
            if (matcher.find()) {
                tag = matcher.group(0);
                // A match that f.i accepts is returned untouched.
                if (f.i(tag)) {
                    return tag;
                }
                int indexOfDot = tag.lastIndexOf('.');
                // The last dot's index plus one equals the length only when the dot is the final
                // character.
                if (tag.length() == indexOfDot + 1) {
                    tag = tag.substring(0, tag.length() - 1);
                }
                int indexOfDot2 = tag.indexOf('.');
                int next = indexOfDot2 + 1;
                // next is 2 only when the first dot is at index 1, right after the leading sign,
                // so "@.ab" becomes "@ab". With no dot, indexOf gives -1 and next is 0.
                if (next == 2) {
                    int len = tag.length();
                    tag = tag.substring(0, indexOfDot2) + tag.substring(next, len);
                }
            }
            return tag;
        } catch (Exception e) {
            e.printStackTrace();
            return tag;
        }
    }

    public ExpandableTextView(Context context) {
        // Null attrs make initAttributes use every default.
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Reads styleable values by index, so the indices must match the order of
     * R.styleable.ExpandableTextView. The view starts GONE until setText sets its visibility.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults: 8 lines, duration 300, ratio 0.7, toggle mode 1, 13 sp text, toggle hidden,
        // title not scrollable.
        maxLines = typedArray.getInt(6, 8);
        animationDuration = typedArray.getInt(1, 300);
        shrinkRatio = typedArray.getFloat(0, 0.7f);
        toggleMode = typedArray.getInt(3, 1);
        textColor = typedArray.getColor(8, 
            getResources().getColor(R.color.color_default_text));
        toggleTint = typedArray.getColor(2, 
            getResources().getColor(R.color.color_black_light));
        textSize = typedArray.getInt(9, 13);
        textStyleRes = typedArray.getResourceId(7, R.style.TextBoldStyle);
        showToggle = typedArray.getBoolean(4, false);
        titleScrollable = typedArray.getBoolean(5, false);
        typedArray.recycle();
        setVisibility(GONE);
    }

    public final void updateToggleVisibility() {
        // Requires showToggle, an overflow found at the last measure, and a created button.
        // Otherwise the button, if present, is hidden.
        if (!showToggle || !overflowing || toggleButton == null) {
            if (toggleButton != null) {
                toggleButton.setVisibility(GONE);
            }
            return;
        }

        toggleButton.setVisibility(VISIBLE);
        
        // Mode 2 shows "less" while collapsed. Every other mode shows "more" while collapsed.
        if (toggleMode == 2) {
            int icon = collapsed ? R.drawable.icon_vector_less_black
                                : R.drawable.icon_vector_more_black;
            toggleButton.setImageResource(icon);
        } else {
            int icon = collapsed ? R.drawable.icon_vector_more_black
                                : R.drawable.icon_vector_less_black;
            toggleButton.setImageResource(icon);
        }
    }

    /**
     * Creates the children in code: the title, optionally inside a ScrollView, placed to the start
     * of the toggle button, and the toggle button at the end of the parent. Both get
     * ExpandClickListener kinds 0 and 1 here, which bindClickListeners later replaces with kinds 2
     * and 3.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        titleView = new TextView(getContext());
        titleView.setId(R.id.expand_title);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.START);
        // The appearance is applied before setTextColor so that textColor overrides any color in
        // the style.
        titleView.setTextAppearance(getContext(), textStyleRes);
        titleView.setTextColor(textColor);
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        if (titleScrollable) {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setId(R.id.expand_title_sv);
            scrollView.setVerticalScrollBarEnabled(false);
            
            LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, 
                                                         LayoutParams.WRAP_CONTENT);
            // toggle_botton is added below. RelativeLayout resolves the rule by sibling id at
            // layout time, so the later add is enough.
            scrollParams.addRule(START_OF, R.id.toggle_botton);
            
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, 
                                                        LayoutParams.WRAP_CONTENT);
            scrollView.addView(titleView, titleParams);
            addView(scrollView, scrollParams);
        } else {
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, 
                                                        LayoutParams.WRAP_CONTENT);
            titleParams.addRule(START_OF, R.id.toggle_botton);
            addView(titleView, titleParams);
        }

        toggleButton = new ImageButton(getContext());
        toggleButton.setId(R.id.toggle_botton);
        toggleButton.setVisibility(GONE);

        toggleButton.setImageTintList(ColorStateList.valueOf(toggleTint));
        // Background 0 removes the button's default background, leaving only the tinted icon.
        toggleButton.setBackgroundResource(0);

        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 
                                                      LayoutParams.WRAP_CONTENT);
        // The button sits at the parent's end and is centered vertically.
        buttonParams.addRule(ALIGN_PARENT_END);
        buttonParams.addRule(CENTER_IN_PARENT);
        addView(toggleButton, buttonParams);

        toggleButton.setOnClickListener(new ExpandClickListener(this, 0));
        titleView.setOnClickListener(new ExpandClickListener(this, 1));
    }

    /**
     * setText calls this on every new text. The null checks cover calls made before
     * onFinishInflate has created the children.
     */
    public final void bindClickListeners() {
        if (titleView != null) {
            titleView.setOnClickListener(new ExpandClickListener(this, 2));
        }
        if (toggleButton != null) {
            toggleButton.setOnClickListener(new ExpandClickListener(this, 3));
        }
    }

    /**
     * Flips collapsed only when the collapsed and full heights differ, then animates toward the
     * matching height.
     */
    public final void toggle() {
        final boolean canToggle = collapsedHeight != fullHeight;

        if (canToggle) {
            collapsed = !collapsed;
        }

        Animation animation;
        if (collapsed) {
            // Collapsing animates straight to the stored collapsed height.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding swaps the title's current height for fullHeight inside the view's height.
            // For example, a view height of 120, a title height of 100 and a fullHeight of 260
            // give a target of 280.
            int calculatedHeight = getHeight() + fullHeight - titleView.getHeight();
            animation = new ExpandAnimation(this, getHeight(), calculatedHeight);
        }

        updateToggleVisibility();

        // Keeps the final frame of the animation after it ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandAnimationListener(this, 2));
        // Cancels any running animation before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measuring passes run once after setText and only while visible. Every other call is
        // a plain measure.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        overflowing = false;

        // Pass 1, with no line limit, gives the true line count. For example, 6 lines with a
        // maxLines of 4 marks the text as overflowing.
        titleView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int lineCount = titleView.getLineCount();
        if (lineCount > maxLines) {
            overflowing = true;
        }

        updateToggleVisibility();
        // Pass 2 runs after the button may have become visible. The title is laid out to the
        // button's start, so a shown button narrows it and can rewrap the text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The top of the line past the last one is the bottom of the last line, so this is the
        // full text height.
        final int lastLineTop = titleView.getLayout().getLineTop(titleView.getLineCount());
        final int topPadding = titleView.getCompoundPaddingTop();
        final int bottomPadding = titleView.getCompoundPaddingBottom();
        fullHeight = topPadding + lastLineTop + bottomPadding;

        titleView.setMaxLines(maxLines);
        // Pass 3 applies the line limit. Its result is the measurement the view keeps, so the view
        // lays out collapsed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int collapsedTextHeight = titleView.getMeasuredHeight();
        final int titleTopPadding = titleView.getPaddingTop();
        final int titleBottomPadding = titleView.getPaddingBottom();
        collapsedHeight = getPaddingTop() + collapsedTextHeight + titleTopPadding + 
                         titleBottomPadding + getPaddingBottom();

        // Every full measure resets collapsed to true.
        collapsed = true;
    }

    public CharSequence getText() {
        // Returns an empty string before onFinishInflate has run.
        return titleView == null ? "" : titleView.getText();
    }

    public void setText(String value) {
        text = value;
        needsMeasure = true;
        collapsed = true;

        if (titleView != null) {
            CharSequence processedText;
            
            if (!f.i(text)) {
                String modifiedText = text;
                try {
                    // A space before each sign splits a tag from the word it is glued to, so
                    // "hi@bob" becomes "hi @bob".
                    modifiedText = modifiedText.replace("@", " @");
                    modifiedText = modifiedText.replace("#", " #");
                    // The spannable is built before newlines become spaces. It keeps its line
                    // breaks, while the split below sees one-character separators at the same
                    // positions.
                    processedText = new SpannableStringBuilder(modifiedText);
                    modifiedText = modifiedText.replace("\n", " ");
                    
                    // Runs of spaces give empty words, and each still advances offset by one, so
                    // offset stays the word's start index in the spannable.
                    String[] words = modifiedText.split(" ");
                    int offset = 0;
                    
                    for (String word : words) {
                        if (word.startsWith("@")) {
                            // The word starts with @, so indexOf gives 0 and start equals offset.
                            // For "hi @bob", the span covers indices 3 to 7.
                            int start = word.indexOf("@") + offset;
                            int end = start + word.length();
                            // The mention passed to the span is lowercased and trimmed by
                            // cleanTag.
                            String tag = cleanTag(word.toLowerCase());
                            ((SpannableStringBuilder) processedText).setSpan(
                                new LinkClickableSpan(this, tag, false),
                                start, end,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            );
                        }
                        
                        if (word.startsWith("#")) {
                            int start = word.indexOf("#") + offset;
                            int end = start + word.length();
                            // The hashtag passed to the span is lowercased and stripped of every
                            // character in the class, including whitespace.
                            String tag = word.toLowerCase().replaceAll(
                                "[\\)\\(\\}\\{\\]\\[\\$\\^\\?\\*\\+\\|><\uff09\uff08\u3011.\u3010`~!&=':;,/\uff01\uffe5\u2026\u2014\u2019\u2018\uff1b\uff1a\u201d\u201c\u3002\uff0c\u3001\uff1f\\s\\u2063]",
                                ""
                            );
                            ((SpannableStringBuilder) processedText).setSpan(
                                new LinkClickableSpan(this, tag, true),
                                start, end,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            );
                        }
                        // The 1 accounts for the space that split removed.
                        offset += word.length() + 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Falls back to unspanned text, as modified up to the failure.
                    processedText = new SpannableStringBuilder(modifiedText);
                }
                
                titleView.setText(processedText);
            }

            // Visibility uses the same f.i test that decided whether to build spans.
            setVisibility(f.i(text) ? GONE : VISIBLE);
            clearAnimation();
            // A WRAP_CONTENT height lets the new text be measured afresh rather than at the
            // previous height.
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            bindClickListeners();
            // Triggers the onMeasure that sees needsMeasure and runs the measuring passes.
            requestLayout();
            titleView.setOnTouchListener(new LinkTouchListener(this));
        }
    }

    public TextView getTextView() {
        return titleView;
    }

    public void setOnExpandStateChangeListener(ExpandStateListener listener) {
        expandStateListener = listener;
    }

    public void setOnUserOrTagClickListener(LinkClickListener listener) {
        userOrTagClickListener = listener;
    }

    public int getCollapsedHeight() {
        return collapsedHeight;
    }

    /**
     * Returns fullHeight, which was measured with no line limit.
     */
    public int getTextHeightWithMaxLines() {
        return fullHeight;
    }
}

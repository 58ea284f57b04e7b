package com.vallavik.core.common.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so touch paging is off until setScrollable(true).
     */
    public boolean scrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Neither touch method calls the superclass, so ViewPager's own touch handling never runs.
     * Only the returned value follows scrollable.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return scrollable;
    }

    public void setScrollable(boolean allow) {
        scrollable = allow;
    }
}

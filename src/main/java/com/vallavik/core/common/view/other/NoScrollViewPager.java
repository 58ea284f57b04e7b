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
     * Both touch methods call the superclass only while scrollable, so ViewPager's own touch handling runs only then.
     * Otherwise they return false and leave touches to child views.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }

    public void setScrollable(boolean allow) {
        scrollable = allow;
    }
}

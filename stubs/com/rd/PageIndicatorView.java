// Stand-in for PageIndicatorView (com.rd:pageindicatorview, not served): one dot per page of the
// first ViewPager on the screen, the selected page's dot dark grey and the others light grey, so
// that both show on the page. The dots do not animate.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.indicator.IndicatorMode;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The dots move without animation whatever the type. */
    public void setAnimationType(IndicatorMode type) {
    }

    public void setSelection(int position) {
        this.selection = position;
        invalidate();
    }

    private int count() {
        ViewPager pager = findPager(getRootView());
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) return pager;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float radius = Math.min(getHeight() / 2f, getResources().getDisplayMetrics().density * 4);
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}

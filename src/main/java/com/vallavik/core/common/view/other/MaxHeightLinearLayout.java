/*
 * LinearLayout whose size is capped at 90% of the screen width and 80% of the screen height.
 * onMeasure clamps both incoming specs with clampMeasureSpec before the normal LinearLayout
 * measure.
 */
package com.vallavik.core.common.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

public class MaxHeightLinearLayout extends LinearLayout {

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the mode of an AT_MOST or EXACTLY spec and lowers its size to maxSize when it is
     * larger. An UNSPECIFIED spec becomes AT_MOST maxSize. A maxSize of zero or less returns the
     * spec unchanged. Example: EXACTLY 2000 with a maxSize of 1728 gives EXACTLY 1728.
     */
    public static int clampMeasureSpec(int measureSpec, int maxSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        
        if (maxSize <= 0) {
            return measureSpec;
        }

        switch (mode) {
            case View.MeasureSpec.AT_MOST:
                if (size > maxSize) {
                    return View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST);
                }
                break;
            case View.MeasureSpec.EXACTLY:
                if (size > maxSize) {
                    return View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.EXACTLY);
                }
                break;
            // Reached only by UNSPECIFIED, the one remaining mode.
            default:
                return View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST);
        }
        
        return measureSpec;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // On a 1080 x 2400 screen, the caps are 972 wide and 1920 high.
        int effectiveWidth = (int) (displayMetrics.widthPixels * 0.9f);
        int effectiveHeight = (int) (displayMetrics.heightPixels * 0.8f);

        int constrainedWidthSpec = clampMeasureSpec(widthMeasureSpec, effectiveWidth);
        int constrainedHeightSpec = clampMeasureSpec(heightMeasureSpec, effectiveHeight);
        
        super.onMeasure(constrainedWidthSpec, constrainedHeightSpec);
    }
}

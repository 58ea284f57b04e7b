/*
 * Resizes an image view on every animation frame by multiplying a fixed base width and height by
 * the animator's current Float value, then requesting layout. Because the base size never changes,
 * the scales do not compound. For example, a 200 by 100 base gives 300 by 150 at a value of 1.5
 * and 50 by 25 at 0.25, with fractions truncated by the int cast.
 */
package app.download.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImageView target;
    public final int baseWidth;
    public final int baseHeight;

    public ViewResizeAnimatorListener(ImageView target, int baseWidth, int baseHeight) {
        this.target = target;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // throws ClassCastException here.
        float scale = (Float) animatedValue;
        View targetView = this.target;
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int newWidth = (int) (this.baseWidth * scale);
        layoutParams.width = newWidth;
        int newHeight = (int) (this.baseHeight * scale);
        layoutParams.height = newHeight;
        // The LayoutParams object is changed in place, so a layout pass has to be requested before
        // the new size takes effect.
        targetView.requestLayout();
    }
}

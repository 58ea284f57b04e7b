/*
 * Animator update callback used in three ways, chosen by kind. Kinds 0 and 1 both write the
 * animated Integer into slot 0 of the int[] held as target and set the view's layout height to it,
 * so the caller can read back the last height applied. Any other kind casts target to
 * ActionDispatcher and invalidates the parent of its ViewHost's view.
 */
package app.download.ui;

import android.animation.ValueAnimator;
import android.view.View;

import app.config.ActionDispatcher;
import app.host.ViewHost;

public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final View view;

    public HeightAnimationListener(Object target, View view2, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View view2 = this.view;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Integer num = (Integer) valueAnimator.getAnimatedValue();
                int intValue = num.intValue();
                ((int[]) obj)[0] = intValue;
                view2.getLayoutParams().height = intValue;
                // Changing the height field on the params alone does not start a new layout pass,
                // so requestLayout is needed.
                view2.requestLayout();
                return;
            case 1:
                Integer num2 = (Integer) valueAnimator.getAnimatedValue();
                int intValue2 = num2.intValue();
                ((int[]) obj)[0] = intValue2;
                view2.getLayoutParams().height = intValue2;
                view2.requestLayout();
                return;
            default:
                ViewHost viewHost = (ViewHost) ((ActionDispatcher) obj).target;
                ((View) viewHost.view.getParent()).invalidate();
                return;
        }
    }
}

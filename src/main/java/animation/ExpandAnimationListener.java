package animation;

import android.view.animation.Animation;

import com.vallavik.core.common.view.other.ExpandableTextView;

/**
 * Ends an ExpandableTextView's expand or collapse: the animation is cleared and the view's
 * listener is told the new state.
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {
    public final ExpandableTextView view;
    public final int kind;

    public ExpandAnimationListener(ExpandableTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        if (view.expandStateListener != null) {
            // collapsed is true while the view is folded to collapsedHeight.
            view.expandStateListener.onExpandChanged(!view.collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

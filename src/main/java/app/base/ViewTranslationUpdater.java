/*
 * Animator update listener that writes each animated Float into the translationY of a
 * BottomSelectionFragment view, which makes the selection bars slide. SelectionViewController uses
 * kinds 0 (toolbar) and 1 (bottom bar) when hiding, and kinds 2 (toolbar) and 3 (bottom bar) when
 * showing. Kinds 0 and 2 behave the same, as do 1 and any other value, so the kind only selects
 * which view moves.
 */
package app.base;

import android.animation.ValueAnimator;

public final class ViewTranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BottomSelectionFragment fragment;

    public ViewTranslationUpdater(BottomSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BottomSelectionFragment bottomSelectionFragment;
        float floatValue;
        switch (kind) {
            case 0:
                bottomSelectionFragment = this.fragment;
                bottomSelectionFragment.getClass();
                // The cast requires an ofFloat animator. The views are used without null checks,
                // because SelectionViewController checks both bars before it starts any animator.
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                bottomSelectionFragment.selectedToolbar.setTranslationY(floatValue);
                return;
            case 1:
                bottomSelectionFragment = this.fragment;
                bottomSelectionFragment.getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                bottomSelectionFragment.bottomButtonContainer.setTranslationY(floatValue);
                return;
            case 2:
                bottomSelectionFragment = this.fragment;
                bottomSelectionFragment.getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                bottomSelectionFragment.selectedToolbar.setTranslationY(floatValue);
                return;
            default:
                bottomSelectionFragment = this.fragment;
                bottomSelectionFragment.getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                bottomSelectionFragment.bottomButtonContainer.setTranslationY(floatValue);
                return;
        }
    }
}

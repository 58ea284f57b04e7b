/*
 * Animator listener that hides one view of a BottomSelectionFragment when an animation ends. Kind
 * 0 hides the selected toolbar and any other kind hides the bottom button container.
 */
package app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final BottomSelectionFragment fragment;

    public AnimatorEndListener(BottomSelectionFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                // 8 is View.GONE, so the toolbar stops taking layout space once it has slid off.
                // hideSelection attaches this listener with kind 0.
                fragment.selectedToolbar.setVisibility(8);
                return;
            default:
                fragment.bottomButtonContainer.setVisibility(8);
                return;
        }
    }
}

/*
 * Animator update listener that copies each animated float into the translationY of an
 * IBaseFragment view, which makes that view slide. Kinds 0 and 2 move selectedToolbar, and kind 1
 * or any other value moves bottomButtonBar. Within each pair the code is identical, so the kind
 * only picks the target view.
 */
package app.base;

import android.animation.ValueAnimator;

import videodownloader.instagram.videosaver.base.IBaseFragment;

public final class FragmentAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final IBaseFragment fragment;

    public FragmentAnimatorUpdateListener(IBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IBaseFragment iBaseFragment;
        float floatValue;
        switch (kind) {
            case 0:
                iBaseFragment = this.fragment;
                // getClass() has no effect except that it throws if fragment is null.
                iBaseFragment.getClass();
                // The animator must be created with ofFloat, because the animated value is cast to
                // Float and any other type throws ClassCastException.
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                iBaseFragment.selectedToolbar.setTranslationY(floatValue);
                return;
            case 1:
                iBaseFragment = this.fragment;
                iBaseFragment.getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                iBaseFragment.bottomButtonBar.setTranslationY(floatValue);
                return;
            case 2:
                iBaseFragment = this.fragment;
                iBaseFragment.getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                iBaseFragment.selectedToolbar.setTranslationY(floatValue);
                return;
            default:
                iBaseFragment = this.fragment;
                iBaseFragment.getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                iBaseFragment.bottomButtonBar.setTranslationY(floatValue);
                return;
        }
    }
}

/*
 * Animator listener that sets an IBaseFragment view GONE (8) when an animation ends. Kind 0 hides
 * selectedToolbar and any other kind hides bottomButtonBar, so the bars stop taking layout space
 * after they slide out.
 */
package app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import videodownloader.instagram.videosaver.base.IBaseFragment;

public final class FragmentAnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final IBaseFragment fragment;

    public FragmentAnimatorEndListener(IBaseFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                fragment.selectedToolbar.setVisibility(8);
                return;
            default:
                fragment.bottomButtonBar.setVisibility(8);
                return;
        }
    }
}

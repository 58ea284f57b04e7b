package decoration;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * One class behind several callback interfaces; kind picks the behaviour. Kind 9 is the item
 * animation of the lists: a row fades in.
 */
public final class ItemDecorator implements BaseAnimation {
    public final int kind;

    public ItemDecorator(int kind) {
        this.kind = kind;
    }

    @Override
    public Animator[] animators(View view) {
        return new Animator[] {ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)};
    }
}

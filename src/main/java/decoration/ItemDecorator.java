package decoration;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

import app.util.filter.Callback;

/**
 * One class behind several callback interfaces; kind picks the behaviour. Kind 9 is the item
 * animation of the lists: a row fades in. Kinds 10 and 13 receive the error of a subscription and
 * log it. Kind 1 takes the replies of the messenger service, which sends none it must act on.
 */
public final class ItemDecorator implements BaseAnimation, Handler.Callback, Callback {
    public final int kind;

    public ItemDecorator(int kind) {
        this.kind = kind;
    }

    @Override
    public Animator[] animators(View view) {
        return new Animator[] {ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)};
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }
}

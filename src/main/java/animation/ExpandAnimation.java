package animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.vallavik.core.common.view.other.ExpandableTextView;

/**
 * Grows or shrinks an ExpandableTextView from one height to another, letting its text follow and
 * dimming the text to shrinkRatio while it moves.
 */
public final class ExpandAnimation extends Animation {
    public final ExpandableTextView view;
    public final int startHeight;
    public final int endHeight;
    /** Space in the view below the text, kept while the height changes. */
    public final int bottomMargin;

    public ExpandAnimation(ExpandableTextView view, int startHeight, int endHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.bottomMargin = view.getHeight() - view.titleView.getHeight();
        setDuration(view.animationDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int height = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
        view.titleView.setMaxHeight(height - bottomMargin);
        view.titleView.setAlpha(view.shrinkRatio + interpolatedTime * (1.0f - view.shrinkRatio));
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

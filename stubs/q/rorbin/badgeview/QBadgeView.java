// Stand-in for QBadgeView (q.rorbin:badgeview, not served): a round text badge laid over a target
// view. The shrunk build kept its methods under short names: a binds the target, d sets the
// colour, e the gravity, f hides, g sets the text (empty text hides it), h the offsets in dp and
// i the stroke.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import badge.BadgeView;

public class QBadgeView extends TextView implements BadgeView {
    private final GradientDrawable background = new GradientDrawable();
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(Color.RED);
        background.setCornerRadius(dp(10));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) dp(16));
        setMinHeight((int) dp(16));
        setPadding((int) dp(4), 0, (int) dp(4), 0);
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Lays the badge over target, which is wrapped in a frame in its parent. */
    public QBadgeView a(View target) {
        if (target == null || !(target.getParent() instanceof ViewGroup)) return this;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        FrameLayout frame;
        if (parent instanceof BadgeFrame) {
            frame = (FrameLayout) parent;
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame = new BadgeFrame(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        frame.addView(this, layoutParams());
        return this;
    }

    public QBadgeView d(int color) {
        background.setColor(color);
        return this;
    }

    public QBadgeView e(int badgeGravity) {
        this.gravity = badgeGravity;
        setLayoutParams(layoutParams());
        return this;
    }

    public void f() {
        setVisibility(GONE);
    }

    public QBadgeView g(String text) {
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public QBadgeView h(float x, float y) {
        offsetX = (int) dp(x);
        offsetY = (int) dp(y);
        setLayoutParams(layoutParams());
        return this;
    }

    public QBadgeView i(float width, int color) {
        background.setStroke((int) dp(width), color);
        return this;
    }

    private FrameLayout.LayoutParams layoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(offsetX, offsetY, offsetX, offsetY);
        return params;
    }

    /** The frame that holds a target and its badges. */
    static final class BadgeFrame extends FrameLayout {
        BadgeFrame(Context context) {
            super(context);
        }
    }
}

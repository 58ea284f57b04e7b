// Stand-in for ENPlayView (moe.codeest:enviews, not served), the player's start button: a white
// triangle while it offers play (a) and two bars while it offers pause (b), without animation.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** The change shows at once, whatever the duration. */
    public void setDuration(int duration) {
    }

    /** Shows the play shape. */
    public void a() {
        playing = false;
        invalidate();
    }

    /** Shows the pause shape. */
    public void b() {
        playing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), s = Math.min(w, h) / 3;
        float cx = w / 2, cy = h / 2;
        if (playing) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            Path path = new Path();
            path.moveTo(cx - s * 0.7f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.7f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}

package app.interpolation;

import android.view.animation.Interpolator;

import app.download.ui.ViewHelper;

// Interpolator backed by a precomputed table of output values.
// The input range 0 to 1 is split into equal intervals and each value represents the
// output value at the corresponding time T.
public abstract class TableInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values, since the last one sits at t = 1. With 5 values, step is
        // 0.25.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float t) {
        if (t >= 1.0f) {
            return 1.0f;
        } else if (t <= 0.0f) {
            return 0.0f;
        } else {
            // The clamp keeps position + 1 inside the table. For example, t = 0.6 with 5 values
            // gives position 2 and p0 0.5.
            int position = Math.min((int) (t * (values.length - 1)), values.length - 2);
            float p0 = position * step;
            return ViewHelper.lerp(values[position + 1], values[position],
                    (t - p0) / step, values[position]);
        }
    }
}

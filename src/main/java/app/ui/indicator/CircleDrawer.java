/*
 * Draws one indicator dot onto a Canvas at centerX and centerY. It takes the radius, stroke width,
 * scale, colours, selected position and mode from the CarouselState held by normalParams. Drawing
 * happens only when normalShape is non-null, and no other shape field is read here. The dot counts
 * as selected when currentPosition equals the state's selectedPosition.
 */
package app.ui.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.IndicatorMode;
import app.carousel.CarouselState;
import app.paint.DefaultRectPaintHelper;
import app.paint.ObjectPairHolder;
import app.paint.RectPaintHelper;

public final class CircleDrawer {
    public ObjectPairHolder fillShape;
    public ObjectPairHolder highlightShape;
    public RectPaintHelper normalParams;
    public ObjectPairHolder normalShape;
    public ObjectPairHolder scaleShape;
    public RectPaintHelper scaleParams;
    public int centerX;
    public int centerY;
    public int currentPosition;
    public ObjectPairHolder selectedShape;
    public RectPaintHelper selectedParams;
    public ObjectPairHolder strokeShape;

    public DefaultRectPaintHelper style;

    public final void draw(Canvas canvas, boolean highlight) {
        if (this.normalShape != null) {
            int position = this.currentPosition;
            int x = this.centerX;
            int y = this.centerY;
            RectPaintHelper rectPaintHelper = this.normalParams;
            CarouselState animationModel = (CarouselState) rectPaintHelper.state;
            float radius = animationModel.radius;
            int strokeWidth = animationModel.strokeWidth;
            float scale = animationModel.scaleFactor;
            int fillColor = animationModel.selectedColor;
            int unselectedColor = animationModel.unselectedColor;
            int rowCount = animationModel.selectedPosition;
            IndicatorMode alignment = animationModel.getAlignment();

            // The radius shrinks by scaleFactor in SCALE mode when not highlighted and in
            // SCALE_DOWN mode when highlighted. For example, radius 10 with scale 0.7 in SCALE
            // mode and highlight false draws radius 7.
            if (alignment == IndicatorMode.SCALE && !highlight || alignment == IndicatorMode.SCALE_DOWN && highlight) {
                radius *= scale;
            }

            // Only the dot at selectedPosition keeps selectedColor. Every other position is drawn
            // with unselectedColor.
            if (position != rowCount) {
                fillColor = unselectedColor;
            }
            Paint paint;
            // In FILL mode, unselected dots use strokePaint with strokeWidth applied. Selected
            // dots, and dots in every other mode, use the plain paint.
            if (alignment == IndicatorMode.FILL && position != rowCount) {
                paint = rectPaintHelper.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = rectPaintHelper.paint;
            }
            paint.setColor(fillColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}

/*
 * Reserves one pixel below every row except the last through item offsets, then fills that gap
 * with the paint in onDraw. The gap is reserved whatever the type, but it is drawn only for COLOR
 * with a paint set.
 */
package itemdivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel line under every row of a vertical list but the last, in the paint's colour.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public DividerType dividerType;
    public Paint paint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION marks rows being removed; the last row gets no offset, so no line follows
        // the end of the list.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Without COLOR and a paint, the one-pixel gaps stay but are left empty.
        if (dividerType != DividerType.COLOR || paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the line under its row while the row animates.
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
        }
    }
}

/*
 * Builds span sizes for a grid behind a HeaderFooterAdapter as a three-argument function that
 * takes the layout manager, the previous lookup and a position.
 */
package app.click;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Header and footer rows take the whole span; other rows keep the previous lookup's size.
public final class GridSpanSizeLookup extends Lambda implements Function3 {
   public final HeaderFooterAdapter adapter;


   public GridSpanSizeLookup(HeaderFooterAdapter adapter) {
      super(3);
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object layoutManager, Object lookup, Object positionValue) {
      GridLayoutManager manager = (GridLayoutManager) layoutManager;
      GridLayoutManager.SpanSizeLookup oldLookup = (GridLayoutManager.SpanSizeLookup) lookup;
      int position = ((Number) positionValue).intValue();
      Intrinsics.checkNotNullParameter(manager, "layoutManager");
      Intrinsics.checkNotNullParameter(oldLookup, "oldLookup");
      HeaderFooterAdapter adapter = this.adapter;
      // The position's view type is the key looked up in both headerViews and footerViews; a
      // non-null entry in either marks a header or footer row.
      int itemViewType = adapter.getItemViewType(position);
      Object header = adapter.headerViews.get(itemViewType);
      int spanSize;
      if (header != null) {
         // With a span count of 3, a header row returns 3 and fills the whole row.
         spanSize = manager.getSpanCount();
      } else if (adapter.footerViews.get(itemViewType) != null) {
         spanSize = manager.getSpanCount();
      } else {
         // Ordinary rows return the previous lookup's own size for this position.
         spanSize = oldLookup.getSpanSize(position);
      }

      return spanSize;
   }
}

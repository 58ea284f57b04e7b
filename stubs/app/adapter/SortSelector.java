// Stand-in for the tag adapter of TagFlowLayout (com.zhy:flowlayout, not served), under the name
// the app's code imports: it makes a view per item and styles the selected and unselected ones.
package app.adapter;

import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public abstract class SortSelector {
    public final List items;
    TagFlowLayout layout;

    public SortSelector(List items) {
        this.items = items;
    }

    public abstract View createView(Object item);

    /** Styles the view of the item that has just been selected. */
    public abstract void bindView(int position, View view);

    public abstract void setUnselectedStyle(View view);

    /** Selects the item at position in the layout that shows this adapter. */
    public void setSelectedPosition(int position) {
        if (layout != null) {
            layout.select(position);
        }
    }

    public void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}

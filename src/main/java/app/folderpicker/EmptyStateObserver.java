/*
 * Adapter observer that re-evaluates an EmptyRecyclerView's empty view on each full data change.
 */
package app.folderpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavik.core.folderpicker.ui.EmptyRecyclerView;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyStateObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        EmptyRecyclerView recyclerView = this.recyclerView;
        View emptyView = recyclerView.emptyView;
        if (emptyView != null) {
            // 0 is VISIBLE and 8 is GONE. For example, an item count of 0 shows the empty view and
            // a count of 3 hides it.
            emptyView.setVisibility(recyclerView.getAdapter().getItemCount() <= 0 ? 0 : 8);
        }
    }
}

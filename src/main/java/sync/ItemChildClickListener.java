package sync;

import android.view.View;

import app.adapter.RecyclerAdapter;

/**
 * Told of a long press on the item at position in the adapter's list.
 */
public interface ItemChildClickListener {
    void onItemChildClick(RecyclerAdapter adapter, View view, int position);
}

package app.dialog;

import android.view.View;

import app.adapter.RecyclerAdapter;

/**
 * Told of a click on the item at position in the adapter's list.
 */
public interface DialogCallback {
    void onItemClick(RecyclerAdapter adapter, View view, int position);
}

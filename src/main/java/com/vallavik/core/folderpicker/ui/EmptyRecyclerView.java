package com.vallavik.core.folderpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.folderpicker.EmptyStateObserver;

/**
 * Recycler view with an automatically managed visibility state of the
 * empty view.
 */
public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * A single observer instance, so the same object can later be unregistered from the old
     * adapter.
     */
    public final EmptyStateObserver adapterObserver = new EmptyStateObserver(this);

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs,
                                    int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Moves the {@link AdapterDataObserver} from the old adapter
     * to the newly assigned one.
     * @param adapter New assigned adapter.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if(oldAdapter != null) {
            // Unregistering first stops the old adapter from still driving this view's empty
            // state.
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);

        if(adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    /**
     * Assigns empty view to recycler view.
     * @param v Inflated empty view.
     */
    public void setEmptyView(View v) {
        emptyView = v;

        if(emptyView != null) {
            // An adapter must already be set, or getAdapter() is null here. For example, 0 items
            // makes the empty view VISIBLE, and 3 items makes it GONE.
            emptyView.setVisibility(getAdapter().getItemCount() > 0 ?
                    View.GONE : View.VISIBLE);
        }
    }

}

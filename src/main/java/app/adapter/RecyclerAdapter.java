/*
 * Row taps and long presses reach the two listeners with an index into the data list, the holder's
 * adapter position minus the header count, so with one header the first data row reports 0.
 * Load-more requests go to the given SearchFragmentContract's loadMore.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import contract.SearchFragmentContract;

/**
 * Base of the app's list adapters: a BaseQuickAdapter with a load-more module and the app's own
 * item click and long-click listeners.
 */
public abstract class RecyclerAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> implements LoadMoreModule {
    public DialogDismissListener onItemClickListener;
    public DialogCallback onItemLongClickListener;

    public RecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public final void setLoadMoreListener(SearchFragmentContract listener) {
        getLoadMoreModule().setOnLoadMoreListener(listener::loadMore);
    }

    /** Views a layout may lack are passed as null and left alone. */
    public static void setViewVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void bindViewClickListener(VH holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not when the row was bound, since rows
            // can move after binding; NO_POSITION, as for a row being removed, is ignored.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position - getHeaderLayoutCount());
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                // Returning false leaves the long press unconsumed, so it is treated as if no
                // listener were set.
                return false;
            }
            onItemLongClickListener.onItemClick(this, view, position - getHeaderLayoutCount());
            return true;
        });
    }
}

/*
 * Long-press handler shared by two adapters. Kinds 0 to 6 forward the press to
 * DownloadListAdapter.notifyItemClick with the stored holder and always consume it. Any other kind
 * serves HeaderFooterAdapter and reports the item's position to that adapter's longClickListener.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.click.HeaderFooterAdapter;
import app.click.ItemViewHolder;

public final class LongClickListener implements View.OnLongClickListener {
    /**
     * The kind must match the adapter: kinds 0 to 6 need a DownloadListAdapter and a
     * BaseViewHolder, and any other value needs a HeaderFooterAdapter and an ItemViewHolder.
     * Otherwise the casts throw ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter host;
    public final RecyclerView.ViewHolder holder;

    public LongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.host = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            case 1:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            case 2:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            case 3:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            case 4:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            case 5:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            case 6:
                ((DownloadListAdapter) this.host).notifyItemClick(view, (BaseViewHolder) this.holder);
                return true;
            default:
                HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) this.host;
                // These Kotlin intrinsics throw if the adapter or the holder is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerFooterAdapter, "this$0");
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemViewHolder, "$viewHolder");
                // With no listener the long press is not consumed and the normal click handling
                // still runs. The listener gets the item position without the header rows.
                if (headerFooterAdapter.longClickListener != null) {
                    // Example: with two header views, the holder at adapter position 5 is reported
                    // as position 3.
                    int position = itemViewHolder.getAdapterPosition() - headerFooterAdapter.headerViews.size();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(headerFooterAdapter.longClickListener);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "v");
                    headerFooterAdapter.longClickListener.onItemClick(position);
                    return true;
                }
                return false;
        }
    }
}

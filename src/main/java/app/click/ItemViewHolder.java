package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of a HeaderFooterAdapter.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

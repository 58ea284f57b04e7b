/*
 * Uses the library's stock load-more layout and maps each load state to one of its views; only the
 * end state depends on kind.
 */
package app.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The load-more row at the end of a list. Kind 1 shows nothing once the list has ended, kind 2
 * shows the end text.
 */
public final class AdapterAnimation extends BaseLoadMoreView {
    public final int kind;

    public AdapterAnimation(int kind) {
        this.kind = kind;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.brvah_quick_view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        // Kind 1 reuses the complete view for the end state; every other kind, not only 2, gets
        // the end view.
        return holder.getView(kind == 1 ? R.id.load_more_load_complete_view : R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}

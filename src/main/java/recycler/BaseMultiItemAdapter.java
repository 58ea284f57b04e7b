/*
 * Shows several row layouts in one list: addItemType registers a layout for each type,
 * getDefItemViewType reads the item's type, and onCreateDefViewHolder inflates that type's layout.
 */
package recycler;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.RecyclerAdapter;

/**
 * Adapter whose items are MultiItemEntity: each item's type picks the layout registered for it
 * with addItemType.
 */
public abstract class BaseMultiItemAdapter<T, VH extends BaseViewHolder> extends RecyclerAdapter<T, VH> {
    /**
     * Maps item type to layout id. SparseIntArray.get returns 0 for an unregistered type, so every
     * type must be added before rows are created.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(0, data);
    }

    public final void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every item must implement MultiItemEntity, or this cast throws ClassCastException.
        return ((MultiItemEntity) getData().get(position)).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}

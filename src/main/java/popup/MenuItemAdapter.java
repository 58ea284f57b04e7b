/*
 * Binds each MenuItemData to a popup menu row, setting the icon and title from resource ids and
 * choosing their colour from the entry.
 */
package popup;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.RecyclerAdapter;
import app.resources.AppResources;
import menu.MenuItemData;
import videodownloader.instagram.videosaver.R;

/**
 * The rows of a popup menu: icon and title, both in the entry's tint when it has one.
 */
public final class MenuItemAdapter extends RecyclerAdapter<MenuItemData, BaseViewHolder> {

    public MenuItemAdapter(int layoutResId, List<MenuItemData> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set the icon tint and the text colour because recycled rows keep the previous
     * item's values. Without the else, an untinted entry could show the colour of a tinted one.
     */
    @Override
    protected void convert(BaseViewHolder holder, MenuItemData item) {
        ImageView icon = holder.getView(R.id.iv_icon);
        TextView title = holder.getView(R.id.tv_title);
        icon.setImageResource(item.iconRes);
        title.setText(item.titleRes);
        // Zero is never a valid resource id, so it marks an entry with no tint.
        if (item.colorRes != 0) {
            int color = AppResources.ResourceHolder.getColor(item.colorRes);
            icon.setImageTintList(ColorStateList.valueOf(color));
            title.setTextColor(color);
        } else {
            icon.setImageTintList(null);
            title.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_default_text));
        }
    }
}

/*
 * Binds rows of a favorites list for one of two kinds chosen at construction: type 0 shows
 * FavoriteTagModel items, any other value FavoriteUserModel items. editMode decides whether the
 * selection checkbox is visible and whether a row tap toggles selection or goes to
 * MultiActionClickListener, and the click listeners report selection changes through the listener
 * field. Images load through Glide with a placeholder, skipped once the activity is destroyed.
 * activity must be set before binding, since the image loads call isDestroyed on it.
 */
package app.download.ui;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import app.adapter.RecyclerAdapter;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.dialog.MultiActionClickListener;
import app.resources.AppResources;
import videodownloader.instagram.videosaver.R;

public final class FavoriteAdapter extends RecyclerAdapter {

    /**
     * Read on each bind, so changing it affects only rows bound afterwards; visible rows need
     * rebinding to follow it.
     */
    public boolean editMode;
    public FragmentActivity activity;
    public int selectedCount;
    /**
     * Held untyped; the click listeners cast it to FavoriteTagCallback or FavoriteUserCallback, so
     * it must match type or be null.
     */
    public Object listener;
    /**
     * Must match the model class of the list, since convert casts every item by it.
     */
    public final int type;

    public FavoriteAdapter(int layoutResId, int type, List data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item1) {
        switch (type) {
            // Favorite tags
            case 0: {
                FavoriteTagModel item = (FavoriteTagModel) item1;
                View view = holder.itemView;
                ImageView iv_tag_icon = holder.getViewOrNull(R.id.iv_tag_icon);
                ImageView iv_is_tag = (ImageView) holder.getViewOrNull(R.id.iv_is_tag);
                TextView tv_tagname = holder.getViewOrNull(R.id.tv_tagname);
                CheckBox cb_selected = holder.getViewOrNull(R.id.cb_selected);
                tv_tagname.setText(item.getTagName());
                cb_selected.setChecked(item.isSelected());
                // Rows are recycled, so visibility, checked state and listeners are set in both
                // branches on every bind, never left from the previous item.
                if (editMode) {
                    cb_selected.setVisibility(View.VISIBLE);
                } else {
                    cb_selected.setVisibility(View.GONE);
                }

                // The same f.i result on the icon drives both the tag marker below and which image
                // the icon view loads.
                boolean isEmpty = kotlin.reflect.f.i(item.getTagIcon());
                // The tag marker is loaded only when the tag has an icon, is not a stories tag,
                // and the activity is still alive. In every other case iv_is_tag is hidden
                // here.
                if (iv_is_tag != null) {
                    iv_is_tag.setVisibility(View.GONE);
                }
                if (!isEmpty && !activity.isDestroyed()) {
                    if (!item.isStoriesTag()) {
                        iv_is_tag.setVisibility(View.VISIBLE);
                        GlideRequestManager requestManager = (GlideRequestManager) com.bumptech.glide.Glide.with(getContext());
                        Drawable drawable = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_tag_black);
                        GlideRequestBuilder glideRequestBuilder = (GlideRequestBuilder) ((GlideRequestBuilder) requestManager.as(Drawable.class)).load(drawable);
                        ViewHelper.loadImageInto(
                                glideRequestBuilder.transform(new CenterCrop(), new CircleCrop()).placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)),
                                iv_is_tag
                        );
                    }
                }

                if (iv_tag_icon != null && !activity.isDestroyed()) {
                    GlideRequestBuilder glideRequestBuilder;
                    // When f.i returns false the icon URL is loaded with center and circle crop;
                    // otherwise the local tag vector loads with no transform; both use the gray
                    // circle placeholder.
                    if (!kotlin.reflect.f.i(item.getTagIcon())) {
                        glideRequestBuilder = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                .loadString(item.getTagIcon())
                                .transform(new CenterCrop(), new CircleCrop());
                    } else {
                        // No icon: fall back to the tag vector
                        GlideRequestManager requestManager = (GlideRequestManager) com.bumptech.glide.Glide.with(getContext());
                        Drawable drawable = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_tag_black);
                        glideRequestBuilder = (GlideRequestBuilder) ((GlideRequestBuilder) requestManager.as(Drawable.class)).load(drawable);
                    }
                    ViewHelper.loadImageInto(
                            glideRequestBuilder.placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)),
                            iv_tag_icon
                    );
                }

                // Outside edit mode the tap goes to MultiActionClickListener code 7 with the item
                // before the holder; the user branch uses code 8 with the holder before the item.
                if (editMode) {
                    view.setOnClickListener(new FavoriteTagClickListener2(this, cb_selected, item, 0));
                } else {
                    view.setOnClickListener(new MultiActionClickListener(7, this, item, holder));
                }
                // The checkbox listener is attached in both modes, and the model is stored as the
                // checkbox tag so it can be read back from the view.
                cb_selected.setOnClickListener(new FavoriteTagClickListener2(this, cb_selected, item, 1));
                cb_selected.setTag(item);
                return;
            }
            // Favorite users
            default: {
                FavoriteUserModel item = (FavoriteUserModel) item1;
                View view = holder.itemView;
                ImageView iv_user_icon = holder.getViewOrNull(R.id.iv_user_icon);
                TextView tv_user_name = holder.getViewOrNull(R.id.tv_user_name);
                TextView tv_user_username = holder.getViewOrNull(R.id.tv_user_username);
                RelativeLayout rl_content = holder.getViewOrNull(R.id.rl_content);
                CheckBox cb_selected = holder.getViewOrNull(R.id.cb_selected);
                tv_user_name.setText(item.getAutherUserName());
                // The secondary line is hidden or filled from getAutherName, while the main line
                // always shows getAutherUserName.
                if (kotlin.reflect.f.i(item.getAutherName())) {
                    tv_user_username.setVisibility(View.GONE);
                } else {
                    tv_user_username.setVisibility(View.VISIBLE);
                    tv_user_username.setText(item.getAutherName());
                }
                cb_selected.setChecked(item.isSelected());
                if (editMode) {
                    cb_selected.setVisibility(View.VISIBLE);
                } else {
                    cb_selected.setVisibility(View.GONE);
                }

                if (iv_user_icon != null && !activity.isDestroyed()) {
                    GlideRequestManager requestManager = (GlideRequestManager) com.bumptech.glide.Glide.with(getContext());
                    ViewHelper.loadImageInto(
                            requestManager.loadString(item.getAutherIcon())
                                    .transform(new CenterCrop(), new CircleCrop())
                                    .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header)),
                            iv_user_icon
                    );
                }

                if (editMode) {
                    view.setOnClickListener(new FavoriteUserClickListener(this, cb_selected, item, 0));
                } else {
                    view.setOnClickListener(new MultiActionClickListener(8, this, holder, item));
                }
                cb_selected.setOnClickListener(new FavoriteUserClickListener(this, cb_selected, item, 1));
                cb_selected.setTag(item);
            }
        }
    }
}

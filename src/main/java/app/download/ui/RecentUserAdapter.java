/*
 * Binds recent-user rows from DownloadUserModel items, showing a marker image for users whose
 * isView is false, the user names, a selection checkbox in edit mode and a circular avatar loaded
 * through Glide. A row tap toggles selection through UserSelectionClickListener in edit mode and
 * otherwise goes to ClickHandler, which also receives the marker view.
 */
package app.download.ui;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.RecyclerAdapter;
import app.core.GlideRequestManager;
import app.listener2.RecentUserCallback;
import app.resources.AppResources;
import ui.adapters.ClickHandler;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;

public final class RecentUserAdapter extends RecyclerAdapter {

    /**
     * Read on each bind, so changing it affects only rows bound afterwards; checkbox visibility
     * and row tap behavior both follow it.
     */
    public boolean editMode;
    /**
     * Must be set before binding, since the avatar load calls isDestroyed on it whenever the icon
     * view exists.
     */
    public RecentUserActivity activity;
    public RecentUserCallback listener;

    public RecentUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item1) {
        DownloadUserModel item = (DownloadUserModel) item1;
        View view = holder.itemView;
        ImageView iv_user_icon = holder.getViewOrNull(R.id.iv_user_icon);
        TextView tv_user_name = holder.getViewOrNull(R.id.tv_user_name);
        TextView tv_user_username = holder.getViewOrNull(R.id.tv_user_username);
        RelativeLayout rl_content = holder.getViewOrNull(R.id.rl_content);
        CheckBox cb_selected = holder.getViewOrNull(R.id.cb_selected);
        ImageView iv_strick = holder.getViewOrNull(R.id.iv_strick);
        // Both branches run on every bind so a recycled row never keeps the previous user's marker
        // state.
        if (!item.isView()) {
            if (iv_strick != null) {
                iv_strick.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_strick != null) {
                iv_strick.setVisibility(View.GONE);
            }
        }
        tv_user_name.setText(item.getAutherUserName());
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


        // Once the activity is destroyed the load is skipped, leaving whatever image the view
        // already held.
        if (iv_user_icon != null && !activity.isDestroyed()) {
            GlideRequestManager requestManager = (GlideRequestManager) com.bumptech.glide.Glide.with(getContext());
            ViewHelper.loadImageInto(
                    requestManager.loadString(item.getAutherIcon())
                            .transform(new CenterCrop(), new CircleCrop())
                            .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header)),
                    iv_user_icon
            );
        }

        // In edit mode a tap toggles the selection, otherwise it opens the user
        if (editMode) {
            view.setOnClickListener(new UserSelectionClickListener(this, cb_selected, item, 0));
        } else {
            view.setOnClickListener(new ClickHandler(this, item, holder, iv_strick));
        }
        // The checkbox listener is attached in both modes, and the model is kept as the checkbox
        // tag.
        cb_selected.setOnClickListener(new UserSelectionClickListener(this, cb_selected, item, 1));
        cb_selected.setTag(item);
    }
}

/*
 * Binds profile highlight entries, each shown as a title and a circular cover image. A Glide load
 * is skipped when the host activity is destroyed, and entries without cover media get a gray
 * circle instead. Taps on a row go to a ClickListener holding the adapter and the entry.
 */
package app.download.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.RecyclerAdapter;
import app.click.ClickListener;
import app.core.GlideRequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.android.model.instagram.v3.V3_ProfileHighlightsModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class ProfileHighlightAdapter extends RecyclerAdapter {
    /**
     * Must be set before the first bind, since convert calls activity.isDestroyed() on it without
     * a null check.
     */
    public UserProfileActivity activity;

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        V3_ProfileHighlightsModel.NodeDTO model = (V3_ProfileHighlightsModel.NodeDTO) obj;
        ImageView imgHeaderIcon = (ImageView) holder.getViewOrNull(R.id.iv_user_icon);
        TextView tvTitle = (TextView) holder.getViewOrNull(R.id.tv_title);
        RelativeLayout rlContent = (RelativeLayout) holder.getViewOrNull(R.id.rl_content);

        // The title is set on every bind, before any image work, so it updates even when the
        // activity is destroyed.
        tvTitle.setText(model.getTitle());

        // the cover is only loaded when the highlight has cover media
        if (imgHeaderIcon != null && !activity.isDestroyed() && model.getCoverMedia() != null) {
            ViewHelper.loadImageInto(
                    ((GlideRequestManager) Glide.with(getContext())).loadString(model.getCoverUrl())
                            .transform(new CenterCrop(), new CircleCrop())
                            .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)),
                    imgHeaderIcon);
        } else if (imgHeaderIcon != null && !activity.isDestroyed()) {
            Glide.with(getContext()).clear(imgHeaderIcon);
            imgHeaderIcon.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light));
        }

        // The click listener is rebuilt each bind so it refers to the entry now shown.
        rlContent.setOnClickListener(new ClickListener(this, model, 20));
    }

    /**
     * The layout id and starting list go straight to the base adapter.
     */
    public ProfileHighlightAdapter(int i, List list) {
        super(i, list);
    }
}

package app.download.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.downloader.util.ViewUtils;
import app.resources.AppResources;
import callback.BooleanConsumer;
import videodownloader.instagram.videosaver.R;

/**
 * Shows on a row's star toggle whether its user or tag is a favourite once the check answers, and
 * keeps that state in the toggle's tag for the next click. A row bound to another item meanwhile
 * is left alone. kind only tells the creating call sites apart.
 */
public final class FollowCallback implements BooleanConsumer {
    public final ImageView icon;
    public final BaseViewHolder holder;
    public final ImageView toggle;
    public final int kind;

    public FollowCallback(ImageView icon, BaseViewHolder holder, ImageView toggle, int kind) {
        this.icon = icon;
        this.holder = holder;
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public void accept(boolean favorite) {
        if (this.toggle == null || !ViewUtils.isHolderViewValid(this.icon, this.holder)) {
            return;
        }
        this.toggle.setImageDrawable(AppResources.ResourceHolder.getDrawable(favorite ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star));
        this.toggle.setTag(Boolean.valueOf(favorite));
    }
}

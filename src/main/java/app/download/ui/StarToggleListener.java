/*
 * Draws a boolean starred state onto a star icon of a list row. Before touching the icon it asks
 * ViewUtils.isHolderViewValid whether the paired imageView and holder still match, then sets the
 * filled or empty star drawable and stores the same Boolean as the icon's tag.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.downloader.util.ViewUtils;
import callback.BooleanConsumer;
import app.resources.AppResources;

import videodownloader.instagram.videosaver.R;

public final class StarToggleListener implements BooleanConsumer {

    /**
     * Every type value, 0 to 4 and any other, runs the same update, so type does not change
     * behavior.
     */
    public final int type;
    public final BaseViewHolder holder;
    public final ImageView imageView;
    public final ImageView starView;

    /**
     * imageView and holder serve only the validity check; starView is the view that changes and
     * may differ from imageView.
     */
    public StarToggleListener(ImageView imageView, BaseViewHolder holder, ImageView starView, int type) {
        this.type = type;
        this.imageView = imageView;
        this.holder = holder;
        this.starView = starView;
    }

    @Override
    public final void accept(boolean value) {
        switch (this.type) {
            case 0: {
                // When the check fails nothing changes, leaving the icon and its tag as they were.
                if (ViewUtils.isHolderViewValid(this.imageView, this.holder)) {
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(value ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star);
                    this.starView.setImageDrawable(drawable);
                    // The tag mirrors the drawn state, true for the filled star, so the state can
                    // be read back from the view.
                    this.starView.setTag(Boolean.valueOf(value));
                }
                return;
            }
            case 1: {
                if (ViewUtils.isHolderViewValid(this.imageView, this.holder)) {
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(value ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star);
                    this.starView.setImageDrawable(drawable);
                    this.starView.setTag(Boolean.valueOf(value));
                }
                return;
            }
            case 2: {
                if (ViewUtils.isHolderViewValid(this.imageView, this.holder)) {
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(value ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star);
                    this.starView.setImageDrawable(drawable);
                    this.starView.setTag(Boolean.valueOf(value));
                }
                return;
            }
            case 3: {
                if (ViewUtils.isHolderViewValid(this.imageView, this.holder)) {
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(value ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star);
                    this.starView.setImageDrawable(drawable);
                    this.starView.setTag(Boolean.valueOf(value));
                }
                return;
            }
            case 4: {
                if (ViewUtils.isHolderViewValid(this.imageView, this.holder)) {
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(value ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star);
                    this.starView.setImageDrawable(drawable);
                    this.starView.setTag(Boolean.valueOf(value));
                }
                return;
            }
            default: {
                if (ViewUtils.isHolderViewValid(this.imageView, this.holder)) {
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(value ? R.drawable.icon_vector_star : R.drawable.icon_vector_no_star);
                    this.starView.setImageDrawable(drawable);
                    this.starView.setTag(Boolean.valueOf(value));
                }
            }
        }
    }
}

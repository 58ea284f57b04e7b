/*
 * Toggles a favorite-tag star. Each click flips the boolean stored as the star view's tag, queues
 * a FavoriteTagTask on the shared executor with 1 to star or 0 to unstar, and swaps the icon at
 * once without waiting for the task. Both switch branches do the same work, so the type value does
 * not change the result.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.model.FavoriteTagModel;

import app.resources.AppResources;
import executor.TaskExecutor;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.FavoriteTagTask;

public final class FavoriteTagClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its tag must already hold a Boolean; with no tag, the unboxing cast throws.
     */
    public final ImageView starView;
    public final FavoriteTagModel model;

    public FavoriteTagClickListener(ImageView starView,
                                    FavoriteTagModel model,
                                    int type) {
        this.type = type;
        this.starView = starView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        FavoriteTagModel model = this.model;
        ImageView starView = this.starView;
        switch (this.type) {
            case 0:
                // Example: tag false gives newStar true, which queues a task with 1, sets the star
                // icon and stores true as the tag.
                boolean star = (boolean) starView.getTag();
                boolean newStar = !star;

                if (newStar) {
                    int c = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteTagTask(model, 1));
                } else {
                    int c = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteTagTask(model, 0));
                }

                Drawable drawable = !newStar ?
                    AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star) :
                    AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star);
                starView.setImageDrawable(drawable);

                // Storing the new state on the view lets the next click flip it back.
                starView.setTag(newStar);
                break;
            default:
                boolean star2 = (boolean) starView.getTag();
                boolean newStar2 = !star2;

                if (newStar2) {
                    int c = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteTagTask(model, 1));
                } else {
                    int c = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new FavoriteTagTask(model, 0));
                }

                Drawable drawable2 = !newStar2 ?
                        AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_no_star) :
                        AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_star);
                starView.setImageDrawable(drawable2);

                starView.setTag(newStar2);
                break;
        }
    }
}

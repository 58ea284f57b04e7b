/*
 * Handles a tap on a star icon by flipping the favourite state kept as a Boolean in the icon's
 * tag. The current tag value picks which FavoriteUserTask is queued on the shared TaskExecutor: 1
 * when the user was a favourite, 0 when not. The icon image and tag then switch to the opposite
 * state at once, without waiting for the task to run. The tag must already hold a Boolean before
 * the first tap, and FollowingUserAdapterItem sets it to false while binding.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.model.FavoriteUserModel;

import executor.TaskExecutor;
import app.resources.AppResources;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.FavoriteUserTask;

public final class FavoriteToggleListener implements View.OnClickListener {

    /**
     * Branch selector chosen by the caller; every branch of onClick runs the same steps, so its
     * value does not change what a tap does.
     */
    public final int kind;
    public final ImageView icon;
    public final FavoriteUserModel model;

    public FavoriteToggleListener(ImageView icon, FavoriteUserModel model, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.model = model;
    }

    // The icon's tag holds the current favourite state; a click flips it
    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            FavoriteUserModel favoriteUserModel = this.model;
            ImageView favIcon = this.icon;
            // Unboxing fails with an exception if the tag is null or not a Boolean, so the binder
            // has to set it before attaching this listener.
            boolean isFav = (Boolean) favIcon.getTag();
            boolean newFav;
            if (isFav) {
                int poolSize = TaskExecutor.poolSize;
                // The user is currently a favourite, so the task is queued with 1 and the new
                // state becomes false.
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel, 1));
                newFav = false;
            } else {
                int poolSize = TaskExecutor.poolSize;
                // The user is not a favourite yet, so the task gets 0 and the new state becomes
                // true.
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel, 0));
                newFav = true;
            }
            // The image follows from the old state: a tag of true shows the empty star and a tag
            // of false shows the filled star, so the image always agrees with newFav.
            int resId = isFav ? R.drawable.icon_vector_no_star : R.drawable.icon_vector_star;
            Drawable drawable = AppResources.ResourceHolder.getDrawable(resId);
            favIcon.setImageDrawable(drawable);
            // Saving the new state is what makes the next tap queue the opposite task; for
            // example, true becomes false here, so the next tap queues a task with 0.
            favIcon.setTag(Boolean.valueOf(newFav));
        } else if (kind == 1) {
            FavoriteUserModel favoriteUserModel2 = this.model;
            ImageView favIcon2 = this.icon;
            boolean isFav = (Boolean) favIcon2.getTag();
            boolean newFav;
            if (isFav) {
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel2, 1));
                newFav = false;
            } else {
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel2, 0));
                newFav = true;
            }
            int resId2 = isFav ? R.drawable.icon_vector_no_star : R.drawable.icon_vector_star;
            Drawable drawable2 = AppResources.ResourceHolder.getDrawable(resId2);
            favIcon2.setImageDrawable(drawable2);
            favIcon2.setTag(Boolean.valueOf(newFav));
        } else if (kind == 2) {
            FavoriteUserModel favoriteUserModel3 = this.model;
            ImageView favIcon3 = this.icon;
            boolean isFav = (Boolean) favIcon3.getTag();
            boolean newFav;
            if (isFav) {
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel3, 1));
                newFav = false;
            } else {
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel3, 0));
                newFav = true;
            }
            int resId3 = isFav ? R.drawable.icon_vector_no_star : R.drawable.icon_vector_star;
            Drawable drawable3 = AppResources.ResourceHolder.getDrawable(resId3);
            favIcon3.setImageDrawable(drawable3);
            favIcon3.setTag(Boolean.valueOf(newFav));
        } else {
            FavoriteUserModel favoriteUserModel4 = this.model;
            ImageView favIcon4 = this.icon;
            boolean isFav = (Boolean) favIcon4.getTag();
            boolean newFav;
            if (isFav) {
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel4, 1));
                newFav = false;
            } else {
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new FavoriteUserTask(favoriteUserModel4, 0));
                newFav = true;
            }
            int resId4 = isFav ? R.drawable.icon_vector_no_star : R.drawable.icon_vector_star;
            Drawable drawable4 = AppResources.ResourceHolder.getDrawable(resId4);
            favIcon4.setImageDrawable(drawable4);
            favIcon4.setTag(Boolean.valueOf(newFav));
        }
    }
}

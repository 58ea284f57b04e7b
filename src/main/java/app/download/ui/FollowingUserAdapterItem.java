/*
 * Binds one followed-account row: it shows the username and full name, loads the profile picture
 * as a circle and wires up the star icon. A FavoriteUserModel is filled from the same node so that
 * the star's FavoriteToggleListener can queue its task on click. A FavoriteCheckTask for the
 * account id is queued on the shared TaskExecutor together with a StarToggleListener, which
 * receives the avatar, the holder and the star views.
 */
package app.download.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.model.FavoriteUserModel;
import com.android.model.instagram.FollowingUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.RecyclerAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import executor.TaskExecutor;
import app.core.GlideRequestManager;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.downloader.util.ViewUtils;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.FavoriteCheckTask;

public final class FollowingUserAdapterItem extends RecyclerAdapter {

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object asyncGroup) {
        FollowingUserModel.EdgesBean model = (FollowingUserModel.EdgesBean) asyncGroup;

        ImageView usericon = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_user_icon);
        ImageView favuser = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_fav_user);
        TextView username = (TextView) baseViewHolder.getViewOrNull(R.id.tv_user_name);
        TextView userusername = (TextView) baseViewHolder.getViewOrNull(R.id.tv_user_username);
        // The star starts as not favourite, so the toggle listener always reads a Boolean tag,
        // even when tapped before the check task has run; the star view is used without a null
        // check, so the row layout must contain it.
        favuser.setTag(false);

        ViewUtils.setHolderTag(usericon, baseViewHolder);
        FollowingUserModel.EdgesBean.NodeBean innermodel = model.getNode();
        // The name view gets the username and the second text view gets the full name.
        username.setText(innermodel.getUsername());
        userusername.setText(innermodel.getFullName());
        Context context = getContext();
        ImageView finalUsericon = usericon;
        if (usericon != null) {
            // This runs only when the avatar view exists: the image is center-cropped, then
            // circle-cropped, and a light gray circle shows until it arrives.
            ViewHelper.loadImageInto(((GlideRequestManager) com.bumptech.glide.Glide.with(context)).loadString(innermodel.getProfilePicUrl()).transform(new CenterCrop(), new CircleCrop()).placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)), usericon);
        }

        // Carries the account's icon URL, id, full name and username, which the favourite task
        // receives when the star is tapped.
        FavoriteUserModel favoriteUserModel = new FavoriteUserModel();
        String imageUrl = innermodel.getProfilePicUrl();
        favoriteUserModel.setAutherIcon(imageUrl);
        String userId = innermodel.getId();
        favoriteUserModel.setAutherId(userId);
        String fullName = innermodel.getFullName();
        favoriteUserModel.setAutherName(fullName);
        String username2 = innermodel.getUsername();
        favoriteUserModel.setAutherUserName(username2);

        String id = innermodel.getId();
        StarToggleListener listener = new StarToggleListener(finalUsericon, baseViewHolder, favuser, 0);
        int poolSize = TaskExecutor.poolSize;
        // The check is only queued on the executor, so convert returns before it runs.
        TaskExecutor.instance.execute(new FavoriteCheckTask(id, listener, 1));
        favuser.setOnClickListener(new FavoriteToggleListener(favuser, favoriteUserModel, 0));
    }

    public FollowingUserAdapterItem(int recyclerViewResId, List data) {
        super(recyclerViewResId, data);
    }
}

/*
 * Binds story-tag entries to rows that show the tagged user's avatar, name and latest reel time,
 * and wires up a favourite toggle and a row click. Whether the user is already a favourite is
 * checked by a FavoriteCheckTask submitted to TaskExecutor, and FollowCallback kind 3 receives the
 * answer for this holder. The favourite icon's tag is reset to false first, so a recycled row does
 * not keep the previous user's value.
 */
package app.download.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.FavoriteUserModel;
import com.android.model.instagram.v2.V2_FeedStoryTagItemModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.RecyclerAdapter;
import app.resources.AppResources;
import app.core.GlideRequestManager;
import app.dialog.MultiActionClickListener;
import app.downloader.util.ViewUtils;
import executor.TaskExecutor;
import format.FormatUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;
import videodownloader.instagram.videosaver.utils.FavoriteCheckTask;

public final class StoryTagAdapter2 extends RecyclerAdapter {
    /**
     * Must be set before any bind. convert dereferences it to call isDestroyed, so a null value
     * throws.
     */
    public SlidMenu_StoriesActivity activity;

    public int index;

    public StoryTagAdapter2(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        V2_FeedStoryTagItemModel v2_FeedStoryTagItemModel = (V2_FeedStoryTagItemModel) obj;
        ImageView userIcon = baseViewHolder.getViewOrNull(R.id.iv_user_icon);
        TextView userName = baseViewHolder.getViewOrNull(R.id.tv_user_name);
        TextView publishTime = baseViewHolder.getViewOrNull(R.id.tv_user_publishTime);
        ImageView favUser = baseViewHolder.getViewOrNull(R.id.iv_fav_user);
        RelativeLayout content = baseViewHolder.getViewOrNull(R.id.rl_content);
        favUser.setTag(Boolean.FALSE);
        // Tags the avatar with this holder. The same avatar and holder are passed to
        // FollowCallback below.
        ViewUtils.setHolderTag(userIcon, baseViewHolder);
        V2_FeedStoryTagModel.UserBean user = v2_FeedStoryTagItemModel.getUser();
        userName.setText(user.getUsername());
        publishTime.setText(FormatUtils.formatTime(v2_FeedStoryTagItemModel.getLatestReelMedia()));
        if (userIcon != null && !this.activity.isDestroyed()) {
            ViewHelper.loadImageInto(((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadString(user.getProfilePicUrl()).transform(new CenterCrop(), new CircleCrop()).placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)), userIcon);
        }
        // Both name fields are filled from getUsername. The model is passed to
        // FavoriteToggleListener kind 2, which handles taps on the favourite icon.
        FavoriteUserModel favoriteUserModel = new FavoriteUserModel();
        favoriteUserModel.setAutherIcon(user.getProfilePicUrl());
        favoriteUserModel.setAutherId(user.getPk());
        favoriteUserModel.setAutherName(user.getUsername());
        favoriteUserModel.setAutherUserName(user.getUsername());
        String pk = user.getPk();
        FollowCallback followCallback = new FollowCallback(userIcon, baseViewHolder, favUser, 3);
        int threadCount = TaskExecutor.poolSize;
        // The check is queued on the shared executor, so its answer can arrive after this row has
        // been rebound.
        TaskExecutor.instance.execute(new FavoriteCheckTask(pk, followCallback, 1));
        favUser.setOnClickListener(new FavoriteToggleListener(favUser, favoriteUserModel, 2));
        // Row taps go to MultiActionClickListener kind 15 together with this adapter, the holder
        // and the tagged user.
        content.setOnClickListener(new MultiActionClickListener(15, this, baseViewHolder, user));
    }
}

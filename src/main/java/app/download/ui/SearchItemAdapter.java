/*
 * Binds search results of two view types, users and hashtags. Other types bind nothing. Each bound
 * row gets its text, a circular icon through Glide, and a row click handler. It also starts a
 * background task that reports through a FollowCallback, plus a favorite-toggle handler that works
 * on a newly built copy of the result's model. The toggle's tag is reset to false on every bind
 * before the background result arrives.
 */
package app.download.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseMultiItemAdapter;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.dialog.MultiActionClickListener;
import app.download.tasks.MultiDownloadTask;
import app.downloader.util.ViewUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.instagram.v3.V3_SearchItemModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.FavoriteCheckTask;

public final class SearchItemAdapter extends BaseMultiItemAdapter {
    /**
     * Must be set before binding, because both branches call isDestroyed() on it without a null
     * check.
     */
    public FragmentActivity activity;
    public int viewType;

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        V3_SearchItemModel itemModel = (V3_SearchItemModel) obj;
        Activity hostActivity = activity;

        // The view type picks the branch. A type matching neither constant leaves the holder
        // unbound.
        if (holder.getItemViewType() == V3_SearchItemModel.USER_TYPE) {
            FavoriteUserModel userModel = itemModel.getFavoriteUserModel();
            View itemView = holder.itemView;

            ImageView iconView = holder.getViewOrNull(R.id.iv_user_icon);
            TextView userNameView = holder.getViewOrNull(R.id.tv_user_name);
            TextView subTitleView = holder.getViewOrNull(R.id.tv_sub_title);
            ImageView followToggle = holder.getViewOrNull(R.id.iv_fav);

            // Resets the toggle tag for a recycled holder so the earlier row's state is not shown
            // before the check finishes.
            followToggle.setTag(false);
            // The icon carries its holder as a tag, and the icon, holder and toggle are all handed
            // to the FollowCallback below.
            ViewUtils.setHolderTag(iconView, holder);
            userNameView.setText(userModel.getAutherUserName());

            // The subtitle view is hidden when kotlin.reflect.f.i returns true for the display
            // name. Otherwise it shows that name.
            if (kotlin.reflect.f.i(userModel.getAutherName())) {
                subTitleView.setVisibility(8);
            } else {
                subTitleView.setVisibility(0);
                subTitleView.setText(userModel.getAutherName());
            }

            // Unlike the hashtag branch there is no fallback drawable. A missing icon URL is left
            // to Glide and the gray placeholder.
            if (iconView != null && !hostActivity.isDestroyed()) {
                ViewHelper.loadImageInto(
                        ((GlideRequestManager) Glide.with(getContext())).loadString(userModel.getAutherIcon())
                                .transform(new CenterCrop(), new CircleCrop())
                                .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)),
                        iconView);
            }

            itemView.setOnClickListener(new MultiActionClickListener(16, this, userModel, holder));

            // The toggle gets a new FavoriteUserModel built from four fields of the result, not
            // the result's own object.
            final FavoriteUserModel newUser = new FavoriteUserModel();
            newUser.setAutherIcon(userModel.getAutherIcon());
            newUser.setAutherId(userModel.getAutherId());
            newUser.setAutherName(userModel.getAutherName());
            newUser.setAutherUserName(userModel.getAutherUserName());

            // checks in the background whether the user is already a favorite
            String autherId = userModel.getAutherId();
            FollowCallback followCallback = new FollowCallback(iconView, holder, followToggle, 4);
            // The check runs on TaskExecutor.instance, so its answer reaches the FollowCallback
            // after convert has returned.
            TaskExecutor.instance.execute(new FavoriteCheckTask(autherId, followCallback, 1));

            // The toggle listener holds the toggle view and the copied user model, plus a distinct
            // number.
            followToggle.setOnClickListener(new FavoriteToggleListener(followToggle, newUser, 3));
        } else if (holder.getItemViewType() == V3_SearchItemModel.HASHTAG_TYPE) {
            FavoriteTagModel tagModel = itemModel.getFavoriteTagModel();
            View itemView = holder.itemView;

            ImageView iconView = holder.getViewOrNull(R.id.iv_tag_icon);
            TextView tagNameView = holder.getViewOrNull(R.id.tv_tagname);
            ImageView followToggle = holder.getViewOrNull(R.id.iv_fav);
            TextView subTitleView = holder.getViewOrNull(R.id.tv_sub_title);

            // Same reset as the user branch, done before the background task is queued.
            followToggle.setTag(false);
            ViewUtils.setHolderTag(iconView, holder);
            tagNameView.setText(tagModel.getTagName());

            if (kotlin.reflect.f.i(tagModel.getSubTitle())) {
                subTitleView.setVisibility(8);
            } else {
                subTitleView.setText(tagModel.getSubTitle());
                subTitleView.setVisibility(0);
            }

            // Both paths below produce a builder, so the shared placeholder and target are applied
            // once after the branch.
            if (iconView != null && !hostActivity.isDestroyed()) {
                GlideRequestBuilder builder;

                // tags without an icon show the default tag drawable
                if (!kotlin.reflect.f.i(tagModel.getTagIcon())) {
                    builder = ((GlideRequestManager) Glide.with(getContext())).loadString(tagModel.getTagIcon())
                            .transform(new CenterCrop(), new CircleCrop());
                } else {
                    GlideRequestManager requestManager = (GlideRequestManager) Glide.with(getContext());
                    Drawable drawable = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_tag_black);
                    // Loads the bundled tag drawable through Glide rather than setting it
                    // directly, so it goes through the same placeholder and target as a remote
                    // icon.
                    GlideRequestBuilder drawableBuilder = (GlideRequestBuilder)
                            ((GlideRequestBuilder) requestManager.as(Drawable.class)).load(drawable);
                    builder = drawableBuilder;
                }

                ViewHelper.loadImageInto(
                        builder.placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light)),
                        iconView);
            }

            itemView.setOnClickListener(new MultiActionClickListener(17, this, tagModel, holder));

            // The copy built for the toggle carries id, subtitle, icon and name. The false passed
            // to the constructor is kept as written.
            FavoriteTagModel newTag = new FavoriteTagModel(false);
            newTag.setTagId(tagModel.getTagId());
            newTag.setSubTitle(tagModel.getSubTitle());
            newTag.setTagIcon(tagModel.getTagIcon());
            newTag.setTagName(tagModel.getTagName());

            String tagId = tagModel.getTagId();
            FollowCallback followCallback = new FollowCallback(iconView, holder, followToggle, 5);
            // The hashtag branch queues a MultiDownloadTask with the tag id and a FollowCallback
            // built with 5, where the user branch uses FavoriteCheckTask and 4.
            TaskExecutor.instance.execute(new MultiDownloadTask(false, tagId, followCallback));

            followToggle.setOnClickListener(new FavoriteTagClickListener(followToggle, newTag, 1));
        }
    }

    /**
     * The result list goes to the base multi-item adapter, which supplies the item view types read
     * in convert.
     */
    public SearchItemAdapter(ArrayList arrayList) {
        super(arrayList);
    }
}

/*
 * Binds rows of a favourites list, holding tags when kind is 0 and users for any other kind.
 * convert casts each item by kind and fills the row's name and optional subtitle. If the icon view
 * exists and the activity is not destroyed, it loads a circle-cropped icon with Glide. It sets a
 * row click handler, then starts a background favourite check on TaskExecutor.instance whose
 * StarToggleListener callback receives the icon, holder and star view. The star gets a toggle
 * listener that holds a field-by-field copy of the item.
 */
package app.download.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.adapter.RecyclerAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import app.dialog.MultiActionClickListener;
import executor.TaskExecutor;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import kotlin.reflect.f;
import app.resources.AppResources;
import app.download.tasks.MultiDownloadTask;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.downloader.util.ViewUtils;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.FavoriteCheckTask;

/**
 * 0
 * {@link FavoriteTagModel}
 * 1
 * {@link FavoriteUserModel}
 */
public final class FavoriteItemAdapter extends RecyclerAdapter {
   /**
    * Fixed for the adapter's lifetime, so every item in the data list must be of the one model
    * type it selects.
    */
   public final int kind;
   /**
    * Must be assigned before the first bind, because it is dereferenced whenever the row has an
    * icon view.
    */
   public FragmentActivity activity;
   public int index;

   public FavoriteItemAdapter(final int layoutId, final int kind, final List data) {
      super(layoutId, data);
      this.kind = kind;
   }

   @Override
   public final void convert(final BaseViewHolder holder, final Object item) {
      // Each item is cast to the model for this kind, so an item of the other type throws
      // ClassCastException here.
      switch (kind) {
         case 0:
            convert(holder, (FavoriteTagModel) item);
            break;
         default:
            convert(holder, (FavoriteUserModel) item);
            break;
      }
   }

   /**
    * {@link #kind} 1
    */
   private void convert(final BaseViewHolder holder, final FavoriteUserModel item) {
      final int type = BaseViewHolderEx.DEFAULT_TYPE;
      final View itemView = holder.itemView;
      final ImageView user_icon = (ImageView) holder.getViewOrNull(R.id.iv_user_icon);
      final TextView tv_user_name = (TextView) holder.getViewOrNull(R.id.tv_user_name);
      final TextView tv_sub_title = (TextView) holder.getViewOrNull(R.id.tv_sub_title);
      final ImageView iv_fav = (ImageView) holder.getViewOrNull(R.id.iv_fav);

      // Every bind resets the star's tag to FALSE, so a recycled holder starts unfavourited until
      // the background check reports.
      iv_fav.setTag(Boolean.FALSE);
      // The icon view is tagged with its holder; the same icon and holder are handed to
      // StarToggleListener below.
      ViewUtils.setHolderTag(user_icon, holder);
      tv_user_name.setText(item.getAutherUserName());
      final String autherName = item.getAutherName();
      // When f.i holds for the author name, the subtitle is hidden; otherwise it is shown with
      // that name.
      if (f.i(autherName))
         tv_sub_title.setVisibility(View.GONE);
      else {
         tv_sub_title.setVisibility(View.VISIBLE);
         tv_sub_title.setText(autherName);
      }
      // The icon load is skipped entirely when the layout lacks the icon view or the activity is
      // destroyed.
      if (user_icon != null && !activity.isDestroyed()) {
         ViewHelper.loadImageInto(((GlideRequestManager) Glide.with(getContext())).loadString(item.getAutherIcon())
               .transform(new CenterCrop(), new CircleCrop())
               .fallback(AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light))
               , user_icon);
      }

      // Action code 13 is used for user rows; tag rows use 12.
      itemView.setOnClickListener(new MultiActionClickListener(13, this, item, holder));

      // The toggle listener gets this copy of icon, id, name and user name rather than the list
      // item itself.
      final FavoriteUserModel favoriteUserModel = new FavoriteUserModel();
      favoriteUserModel.setAutherIcon(item.getAutherIcon());
      favoriteUserModel.setAutherId(item.getAutherId());
      favoriteUserModel.setAutherName(item.getAutherName());
      favoriteUserModel.setAutherUserName(item.getAutherUserName());

      final String autherId = item.getAutherId();
      final StarToggleListener run = new StarToggleListener(user_icon, holder, iv_fav, 2);
      // The check runs off the UI thread, keyed by author id with mode 1; its result goes to
      // StarToggleListener kind 2.
      TaskExecutor.instance.execute(new FavoriteCheckTask(autherId, run, 1));

      // FavoriteToggleListener kind 1 is used for users, while tags use FavoriteTagClickListener
      // kind 0.
      iv_fav.setOnClickListener(new FavoriteToggleListener(iv_fav, favoriteUserModel, 1));
   }

   /**
    * {@link #kind} 0
    */
   private void convert(final BaseViewHolder holder, final FavoriteTagModel item) {
      final int type = BaseViewHolderEx.DEFAULT_TYPE;
      final View itemView = holder.itemView;
      final ImageView tag_icon = (ImageView) holder.getViewOrNull(R.id.iv_tag_icon);
      final TextView tv_tagname = (TextView) holder.getViewOrNull(R.id.tv_tagname);
      final ImageView iv_fav = (ImageView) holder.getViewOrNull(R.id.iv_fav);
      final TextView tv_sub_title = (TextView) holder.getViewOrNull(R.id.tv_sub_title);

      iv_fav.setTag(Boolean.FALSE);
      ViewUtils.setHolderTag(tag_icon, holder);
      tv_tagname.setText(item.getTagName());
      final String subTitle = item.getSubTitle();
      if (f.i(subTitle))
         tv_sub_title.setVisibility(View.GONE);
      else {
         tv_sub_title.setText(subTitle);
         tv_sub_title.setVisibility(View.VISIBLE);
      }

      if (tag_icon != null && !activity.isDestroyed()) {
         final String iconT = item.getTagIcon();
         GlideRequestBuilder image;
         // With an icon URL the image is loaded and cropped to a circle.
         if (!f.i(iconT)) {
            image = ((GlideRequestManager) Glide.with(getContext())).loadString(iconT)
                  .transform(new CenterCrop()
                        , new CircleCrop());
         } else {
            final GlideRequestManager requestManager = (GlideRequestManager) Glide.with(getContext());
            final Drawable tag = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_tag_black);
            // Without a URL, no image is loaded: the request is a Drawable request carrying only
            // the tag vector as its placeholder, with no transform.
            image = requestManager.as(Drawable.class).placeholder(tag);
         }
         // The gray circle fallback applies only when an icon URL is set.
         final Drawable fallback = AppResources.ResourceHolder.getDrawable(R.drawable.bg_circle_gray_light);
         if (!f.i(iconT))
            image = image.fallback(fallback);
         ViewHelper.loadImageInto(image, tag_icon);
      }

      itemView.setOnClickListener(new MultiActionClickListener(12, this, item, holder));

      // A detached copy of the tag's id, subtitle, icon and name is built for the star's click
      // listener.
      final FavoriteTagModel tagModel = new FavoriteTagModel(false);
      tagModel.setTagId(item.getTagId());
      tagModel.setSubTitle(item.getSubTitle());
      tagModel.setTagIcon(item.getTagIcon());
      tagModel.setTagName(item.getTagName());

      final String tagId = item.getTagId();
      final StarToggleListener run = new StarToggleListener(tag_icon, holder, iv_fav, 1);
      // The tag check uses MultiDownloadTask with the tag id, and its result goes to
      // StarToggleListener kind 1.
      TaskExecutor.instance.execute(new MultiDownloadTask(false, tagId, run));

      iv_fav.setOnClickListener(new FavoriteTagClickListener(iv_fav, tagModel, 0));
   }
}

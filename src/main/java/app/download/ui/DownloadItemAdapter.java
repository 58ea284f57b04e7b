/*
 * Binds each downloaded-item row in a recycler list. It sizes the row from the screen width and
 * loads a preview from the first saved item, using the remote display link as the thumbnail. It
 * marks multi-item or video entries with a type badge and fills in the author block. The menu
 * button, the row, share and repost each get a DownloadItemClickListener holding this adapter, the
 * model and an action code from 0 to 3, and the author block gets a ClickListener with code 16.
 */
package app.download.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import app.adapter.RecyclerAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.click.ClickListener;
import app.helper.ResourceHelper;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import videodownloader.instagram.videosaver.R;

public final class DownloadItemAdapter extends RecyclerAdapter {
    /**
     * Not set by the constructor; the owner must assign it before share or repost clicks, because
     * DownloadItemClickListener passes it to c_2.H and c_2.D.
     */
    public FragmentActivity hostActivity;

    public DownloadItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        DownloadModel model = (DownloadModel) item;

        // 高度代码
        ViewGroup.LayoutParams itemViewLayoutParams = helper.itemView.getLayoutParams();
        // The free width is divided by count, so count must not be zero.
        final int count = c_2.i();
        final ResourceHelper resourceHolder = AppResources.ResourceHolder;
        final int screenWidth = resourceHolder.getScreenWidth();
        final int padding = ResourceHelper.dpToPx(10.0);
        final int cellMargin = ResourceHelper.dpToPx(20.0);
        final int contentW = screenWidth - padding * count - cellMargin;
        // Height is the width per count times 6/13, in integer steps. Example: screen 1080 px,
        // padding 30 px, margin 60 px, count 2 gives contentW 1080 - 60 - 60 = 960, then 960 / 2 =
        // 480, 480 * 6 = 2880, and 2880 / 13 = 221.
        itemViewLayoutParams.height = contentW / count * 6 / 13;
        helper.itemView.setLayoutParams(itemViewLayoutParams);

        /* ---------------------- find view ---------------------- */


        ImageView previewImage = (ImageView) helper.getView(R.id.iv_preview_image);
        ImageView previewTypeImage = (ImageView) helper.getView(R.id.iv_file_type);

        ImageView userIconImage = (ImageView) helper.getView(R.id.iv_user_icon);
        TextView userNameText = (TextView) helper.getView(R.id.tv_user_name);
        LinearLayout userInfoLayout = (LinearLayout) helper.getView(R.id.ll_user);

        ImageView itemShareBtn = (ImageView) helper.getView(R.id.iv_item_share);
        ImageView itemRepostBtn = (ImageView) helper.getView(R.id.iv_item_repost);
        ImageView itemMenuBtn = (ImageView) helper.getView(R.id.iv_item_menu);

        View itemLayout = helper.itemView;
        Context context = this.getContext();

        /* ---------------------- handle view ---------------------- */


        // 处理模块

        // 标头
        if (model != null) {
            // Action 0 on the menu button opens the popup menu; action 1 on the whole row opens
            // the detail screen.
            itemMenuBtn.setOnClickListener(new DownloadItemClickListener(this, model, 0));
            if (itemLayout != null) {
                itemLayout.setOnClickListener(new DownloadItemClickListener(this, model, 1));
            }
            // 获取图集
            if (previewImage != null && context != null) {
                List<DownloadObjectModel> downloadObjectModels = model.getDownloadItemModels();
                // Only the first item is previewed. With no items the preview is cleared.
                if (downloadObjectModels != null && downloadObjectModels.size() > 0) {
                    DownloadObjectModel objectModel = downloadObjectModels.get(0);
                    // The local saved file is the main image, and the remote display link is
                    // loaded as the thumbnail shown until the file is ready.
                    String imgUrl = objectModel.getSaveFilePath();

                    CenterCrop crop = new CenterCrop();
                    final int radius = ResourceHelper.dpToPx(10.0);
                    // Center-crop then 10 dp rounded corners are applied to both requests, so the
                    // thumbnail and the full image look the same.
                    RoundedCorners circleCrop = new RoundedCorners(radius);
                    final String thumbUrl = objectModel.getDisplayLink();
                    GlideRequestBuilder thumbReq = ((GlideRequestManager) Glide.with(context))
                            .loadString(thumbUrl).transform(crop, circleCrop);

                    GlideRequestBuilder albumReq = ((GlideRequestManager) Glide.with(context))
                            .loadUri(c_2.n(imgUrl)).transform(crop, circleCrop);
                    albumReq = albumReq.thumbnail(thumbReq);

                    ViewHelper.loadImageInto(albumReq, previewImage);
                } else {
                    // Clearing cancels any pending load for this recycled view, so an earlier
                    // row's image cannot arrive here afterwards.
                    Glide.with(context).clear(previewImage);
                    previewImage.setImageDrawable(null);
                }
            }
            if (previewTypeImage != null) {
                List<DownloadObjectModel> downloadObjectModels = model.getDownloadItemModels();
                boolean isFileVideo = model.isVideo();
                // More than one item always shows the library badge, even for a video; a single
                // video shows the video badge; anything else hides it. Example: 3 items with
                // isVideo true gives the library icon.
                if (downloadObjectModels != null && downloadObjectModels.size() > 1) {
                    previewTypeImage.setVisibility(View.VISIBLE);
                    previewTypeImage.setImageDrawable(resourceHolder.getDrawable(R.drawable.icon_vector_type_library_white));
                } else if (isFileVideo) {
                    previewTypeImage.setVisibility(View.VISIBLE);
                    previewTypeImage.setImageDrawable(resourceHolder.getDrawable(R.drawable.icon_vector_type_video_white));
                } else {
                    previewTypeImage.setVisibility(View.GONE);
                }
            }

            // 操作模块
            itemShareBtn.setOnClickListener(new DownloadItemClickListener(this, model, 2));
            itemRepostBtn.setOnClickListener(new DownloadItemClickListener(this, model, 3));

            // 尾部
            DownloadUserModel userModel = model.getDownloadUser();
            if (userModel != null) {
                if (userIconImage != null && context != null) {
                    GlideRequestBuilder iconRequest = ((GlideRequestManager) Glide.with(context))
                            .loadString(userModel.getAutherIcon());
                    final CircleCrop cropTransform = new CircleCrop();
                    CenterCrop crop = new CenterCrop();
                    iconRequest = iconRequest.transform(crop, cropTransform);
                    // The default header drawable is shown while the author icon loads.
                    iconRequest = iconRequest.placeholder(resourceHolder.getDrawable(R.drawable.icon_default_header));
                    ViewHelper.loadImageInto(iconRequest, userIconImage);
                }
                if (userNameText != null) {
                    userNameText.setText(userModel.getAutherUserName());
                }
                // The author block passes userModel with code 16.
                userInfoLayout.setOnClickListener(new ClickListener(this, userModel, 16));
            } else {
                // With no author, the icon, name and click handler are reset, so a recycled row
                // keeps nothing from a previous author.
                if (userIconImage != null && context != null) {
                    Glide.with(context).clear(userIconImage);
                    userIconImage.setImageDrawable(null);
                }
                if (userNameText != null) {
                    userNameText.setText("");
                }
                userInfoLayout.setOnClickListener(null);
            }
        }
    }
}

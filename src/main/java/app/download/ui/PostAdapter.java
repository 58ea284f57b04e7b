/*
 * Binds post models to grid cells and keeps track of their selection. convert first lays out
 * everything it can right away: the height, publish time, like count, media-type badge and rounded
 * preview. It then asks InstagramLinkUtils for the download state, and DownloadStateListener
 * applies that answer later. selectionVisible, hideDownloaded and selectionListener are shared
 * with DownloadStateListener and the checkbox handler. hideDownloaded is read from preferences
 * once, in the constructor, so a changed setting only takes effect in a new adapter.
 */
package app.download.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemPostSubModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;

import java.util.List;

import app.adapter.RecyclerAdapter;
import app.animation.AdapterAnimation;
import app.base.Callback;
import app.resources.AppResources;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import decoration.ItemDecorator;
import app.downloader.util.ViewUtils;
import format.FormatUtils;
import androidx.fragment.app.FragmentActivity;
import app.channel.PrefsHolder;
import app.helper.ResourceHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import ui.adapters.ClickHandler;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class PostAdapter extends RecyclerAdapter {
    public final FragmentActivity activity;
    /**
     * Whether cell checkboxes are shown. DownloadStateListener reads it when the download state
     * arrives.
     */
    public boolean selectionVisible = false;
    public Callback selectionListener;
    /**
     * Read from IS_MARK_POSTS_DOWNLOADED, with a default of true. When set, downloaded posts are
     * kept out of selection.
     */
    public final boolean hideDownloaded;

    public PostAdapter(FragmentActivity activity) {
        super(R.layout.item_instagram_post, null);
        this.activity = activity;
        getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        setAdapterAnimation(new ItemDecorator(9));
        this.hideDownloaded = PrefsHolder.prefs.getBoolean2("IS_MARK_POSTS_DOWNLOADED", true);
    }

    /**
     * Static so DownloadStateListener can call it. A null foreground is ignored. The foreground
     * follows the model's selection flag, not the checkbox.
     */
    public static void setCheckVisible(V2_ItemPostModel v2_ItemPostModel, ImageView imageView) {
        if (v2_ItemPostModel.isSelected()) {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        } else if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: with hideDownloaded on and items [downloaded, not downloaded], selectAll(true)
     * selects and refreshes only index 1. The listener is called once after the loop, even if
     * nothing changed.
     */
    public final void selectAll(boolean selected) {
        List list = getData();
        for (int index = 0; index < list.size(); index++) {
            V2_ItemPostModel v2_ItemPostModel = (V2_ItemPostModel) list.get(index);
            if (this.hideDownloaded) {
                if (!v2_ItemPostModel.isDownloaded()) {
                    v2_ItemPostModel.setSelected(selected);
                    notifyItemChanged(index);
                }
            } else {
                v2_ItemPostModel.setSelected(selected);
                notifyItemChanged(index);
            }
        }
        Callback callback = this.selectionListener;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        V2_ItemPostModel v2_ItemPostModel = (V2_ItemPostModel) obj;
        int defaultType = BaseViewHolderEx.DEFAULT_TYPE;
        View itemView = baseViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Every cell gets the height returned by com.bumptech.glide.c_2.m() before its child views
        // are bound.
        layoutParams.height = com.bumptech.glide.c_2.m();
        itemView.setLayoutParams(layoutParams);
        ImageView previewForeground = baseViewHolder.getViewOrNull(R.id.iv_preview_foreground);
        ImageView previewImage = baseViewHolder.getViewOrNull(R.id.iv_preview_image);
        ImageView fileType = baseViewHolder.getViewOrNull(R.id.iv_file_type);
        ImageView downloadedIcon = baseViewHolder.getViewOrNull(R.id.iv_downloaded);
        TextView publishTime = baseViewHolder.getViewOrNull(R.id.tv_publish_time);
        CheckBox selectedBox = baseViewHolder.getViewOrNull(R.id.cb_selected);
        TextView likeCountText = baseViewHolder.getViewOrNull(R.id.tv_like_count);
        LinearLayout favCountLayout = baseViewHolder.getViewOrNull(R.id.ll_fav_count);
        RelativeLayout publishInfoLayout = baseViewHolder.getViewOrNull(R.id.rl_publish_info);
        LinearLayout publishLikeLayout = baseViewHolder.getViewOrNull(R.id.ll_publish_like);
        TextView publishLikeCountText = baseViewHolder.getViewOrNull(R.id.tv_publish_like_count);
        RelativeLayout downloadLoadingLayout = baseViewHolder.getViewOrNull(R.id.rl_download_loading);
        // Hidden on every bind so a recycled cell does not keep the previous item's loading
        // overlay. DownloadStateListener may show it again.
        setViewVisibility(8, downloadLoadingLayout);
        ViewUtils.setHolderTag(downloadedIcon, baseViewHolder);
        // The badge starts hidden, and only the download-state answer can reveal it.
        downloadedIcon.setVisibility(View.GONE);
        long newTakenAt = v2_ItemPostModel.getNewTakenAt();
        // -1 marks a missing time or like count. With a time, the info row shows the time plus the
        // favourite count when it is known. Without a time, the row falls back to the like-count
        // layout, and the whole row is hidden when both values are missing.
        if (newTakenAt != -1) {
            setViewVisibility(0, publishInfoLayout);
            setViewVisibility(0, publishTime);
            setViewVisibility(8, publishLikeLayout);
            publishTime.setText(FormatUtils.formatTime(newTakenAt));
            long likeCount = v2_ItemPostModel.getLikeCount();
            if (likeCount != -1) {
                setViewVisibility(0, favCountLayout);
                likeCountText.setText(FormatUtils.formatCount(likeCount));
            } else {
                setViewVisibility(8, favCountLayout);
            }
        } else {
            setViewVisibility(8, favCountLayout);
            setViewVisibility(8, publishTime);
            long likeCount = v2_ItemPostModel.getLikeCount();
            if (likeCount != -1) {
                setViewVisibility(0, publishInfoLayout);
                setViewVisibility(0, publishLikeLayout);
                setViewVisibility(0, publishLikeCountText);
                publishLikeCountText.setText(FormatUtils.formatCount(likeCount));
            } else {
                setViewVisibility(8, publishInfoLayout);
                setViewVisibility(8, publishLikeLayout);
            }
        }
        // A new listener is made on each bind. It holds this holder and checks that the holder
        // still matches the badge before it touches any views.
        InstagramLinkUtils.requestLinkInfo(v2_ItemPostModel.getSourceLink(), new DownloadStateListener(this, downloadedIcon, baseViewHolder, v2_ItemPostModel, selectedBox, previewForeground, downloadLoadingLayout));
        boolean isVideo = v2_ItemPostModel.isVideo();
        List<V2_ItemPostSubModel> carouselMedia = v2_ItemPostModel.getCarouselMedia();
        // More than one carousel entry always shows the library badge, even for a video. Otherwise
        // a video takes precedence over the sidecar flag.
        if (carouselMedia == null || carouselMedia.size() <= 1) {
            if (isVideo) {
                fileType.setVisibility(View.VISIBLE);
                fileType.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_video_white));
            } else if (v2_ItemPostModel.isGraphSidecar()) {
                fileType.setVisibility(View.VISIBLE);
                fileType.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_library_white));
            } else {
                fileType.setVisibility(View.GONE);
            }
        } else {
            fileType.setVisibility(View.VISIBLE);
            fileType.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_library_white));
        }
        String photoUrl = v2_ItemPostModel.getPhotoUrl();
        // Glide is skipped when the activity is destroyed. The preview uses a center crop followed
        // by 10 dp rounded corners.
        if (previewImage != null && !this.activity.isDestroyed()) {
            GlideRequestBuilder request = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadString(photoUrl);
            CenterCrop centerCrop = new CenterCrop();
            ResourceHelper resourceHelper = AppResources.ResourceHolder;
            int radius = ResourceHelper.dpToPx(10.0d);
            ViewHelper.loadImageInto(request.transform(centerCrop, new RoundedCorners(radius)), previewImage);
        }
        // The checkbox listener and tag are replaced on every bind, so a recycled box always
        // refers to the current model.
        selectedBox.setOnClickListener(new ClickHandler(this, selectedBox, v2_ItemPostModel, previewForeground, 8));
        selectedBox.setTag(v2_ItemPostModel);
    }
}

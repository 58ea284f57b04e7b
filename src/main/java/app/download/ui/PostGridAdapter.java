/*
 * Binds Instagram post models into a grid of selectable tiles and handles bulk selection. For each
 * recycled row, convert fixes the row height and hides the downloaded badge. It then starts an
 * asynchronous link lookup whose SelectionCallback gets the badge, checkbox and foreground views,
 * sets the time, the video badge and a rounded preview, and wires the checkbox click.
 * setAllSelected changes the selected flag on the models, refreshes each changed row and then
 * notifies selectionListener. skipDownloaded, read once in the constructor, decides whether
 * downloaded posts are left out of bulk selection.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.Callback;
import app.downloader.util.ViewUtils;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;

import decoration.ItemDecorator;
import app.adapter.RecyclerAdapter;
import app.helper.ResourceHelper;
import format.FormatUtils;
import androidx.fragment.app.FragmentActivity;
import app.channel.PrefsHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.resources.AppResources;
import ui.adapters.ClickHandler;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;

import java.util.List;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

// Instagram 帖子网格项（选择状态、预览图等）
public final class PostGridAdapter extends RecyclerAdapter {
    // 选择变更监听
    public Callback selectionListener;

    public boolean selectionEnabled = false;

    public final FragmentActivity host;

    /**
     * Set once at construction from the "mark posts downloaded" setting. When true, setAllSelected
     * skips items that are already downloaded.
     */
    public final boolean skipDownloaded; // 是否跳过已下载项

    /**
     * Starts with no data (null list) and the item_instagram_post layout; the preference lookup
     * passes true as its fallback value.
     */
    public PostGridAdapter(FragmentActivity activity) {
        super(R.layout.item_instagram_post, null);
        this.host = activity;
        this.setAdapterAnimation(new ItemDecorator(9));
        this.skipDownloaded = PrefsHolder.prefs.getBoolean2("IS_MARK_POSTS_DOWNLOADED", true);
    }

    @Override
    public final void convert(
            @NonNull BaseViewHolder holder, final Object arg
    ) {
        // The cast assumes every data element is a DownloadObjectModel; any other type throws
        // ClassCastException here.
        DownloadObjectModel item = (DownloadObjectModel) arg;
        int type = BaseViewHolderEx.DEFAULT_TYPE;

        View rootView = holder.itemView;
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // The row height is replaced on every bind with the value from c_2.m(), so the height
        // declared in the layout XML does not survive binding.
        params.height = com.bumptech.glide.c_2.m();
        rootView.setLayoutParams(params);
        ImageView mIvForeground = holder.getViewOrNull(
                R.id.iv_preview_foreground);
        ImageView mIvPreviewImage = holder.getViewOrNull(R.id.iv_preview_image);
        TextView mTvPublishTime = holder.getViewOrNull(R.id.tv_publish_time);
        ImageView mIvFileType = holder.getViewOrNull(R.id.iv_file_type);
        ImageView mIvDownloaded = holder.getViewOrNull(R.id.iv_downloaded);
        CheckBox mCbSelected = holder.getViewOrNull(R.id.cb_selected);


        // The badge is tagged with this holder and hidden before the async lookup starts, so a
        // recycled row does not keep showing the previous post's badge while the lookup for the
        // new post is pending.
        ViewUtils.setHolderTag(mIvDownloaded, holder);
        mIvDownloaded.setVisibility(View.GONE);
        String downloadObjectId = item.getDownloadObjectId();
        // SelectionCallback receives the same views and holder prepared above; the lookup is keyed
        // by the post's download object id.
        SelectionCallback stateCallback = new SelectionCallback(
                this, mIvDownloaded, holder, item, mCbSelected, mIvForeground, 2);
        CheckBox finalCbSelected1 = mCbSelected;
        InstagramLinkUtils.requestLinkInfoAsync(downloadObjectId, stateCallback);

        mTvPublishTime.setText(FormatUtils.formatTime(item.getPublishTime()));


        // The video icon is set or hidden on every bind because a recycled row still carries the
        // previous item's visibility.
        if (item.isVideo()) {
            mIvFileType.setVisibility(View.VISIBLE);
            Drawable drawable =
                    AppResources.ResourceHolder.getDrawable(
                            R.drawable.icon_vector_type_video_white);
            mIvFileType.setImageDrawable(drawable);
        } else {
            mIvFileType.setVisibility(View.GONE);
        }

        // Preview loading is skipped when the layout lacks the view or the host activity has
        // already been destroyed.
        if (mIvPreviewImage != null && !host.isDestroyed()) {
            GlideRequestBuilder requestBuilder =
                    ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                            .loadString(item.getDisplayLink());
            // CenterCrop runs before RoundedCorners, so the 10 dp radius is applied to the bitmap
            // after it has been cropped to fill the view.
            GlideRequestBuilder ptition =
                    requestBuilder
                            .transform(
                                    new CenterCrop(),
                                    new RoundedCorners(
                                            ResourceHelper.dpToPx(10.0)));
            ViewHelper.loadImageInto(ptition, mIvPreviewImage);
        }
        // The click handler is rebuilt on every bind so it refers to the current item, not the one
        // the recycled row held before.
        finalCbSelected1.setOnClickListener(
                new ClickHandler(this, finalCbSelected1, item,
                        mIvForeground, 7));
    }

    // 全选或取消全选（遵循跳过已下载）
    public final void setAllSelected(boolean sel) {
        // Example with skipDownloaded true and data [downloaded A, B]: setAllSelected(true) marks
        // only B and refreshes only row 1; with skipDownloaded false both rows change and both are
        // refreshed.
        List data = getData();
        for (int i = 0; i < data.size(); i++) {
            DownloadObjectModel item = (DownloadObjectModel) data.get(i);
            if (skipDownloaded) {
                if (!item.isDownloadEd()) {
                    item.setSelected(sel);
                    notifyItemChanged(i);
                }
            } else {
                item.setSelected(sel);
                notifyItemChanged(i);
            }
        }
        // The listener, when set, fires once per call after the loop, even when the list is empty
        // or every item was skipped.
        Callback selectionListener = this.selectionListener;
        if (selectionListener != null) {
            selectionListener.invoke();
        }
    }

    // 更新选中图标
    public static void updateSelectionIcon(
            DownloadObjectModel item, ImageView mIvSelected
    ) {
        // A null icon view is ignored; otherwise the icon is visible only while the item is
        // selected.
        if (item.isSelected()) {
            if (mIvSelected != null) {
                mIvSelected.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvSelected != null) {
                mIvSelected.setVisibility(View.GONE);
            }
        }
    }

}

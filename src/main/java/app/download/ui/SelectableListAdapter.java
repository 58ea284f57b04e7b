/*
 * Binds selectable download objects into grid rows. Outside selection mode each bind starts an
 * asynchronous link-info request whose SelectionCallback (kind 0) then picks between the
 * downloaded mark and the checkbox; in selection mode the checkbox is drawn at once from
 * isSelected. Video rows also show a type icon and a length, which is requested through a
 * LinkInfoTask when absent. selectAll changes the selection of every item not yet downloaded and
 * refreshes those rows.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.resources.AppResources;
import app.adapter.RecyclerAdapter;
import ui.adapters.ClickHandler;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import executor.TaskExecutor;
import format.FormatUtils;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import linkinfo.LinkInfoTask;
import app.helper.ResourceHelper;
import app.profile.callbacks.MultiPurposeTask;
import app.downloader.util.ViewUtils;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class SelectableListAdapter extends RecyclerAdapter<DownloadObjectModel, BaseViewHolder> {
    /**
     * Applied through Math.abs, so -240 and 240 both give a 240-pixel row.
     */
    public int itemHeight;
    /**
     * Read on each bind, so a change only affects rows bound afterwards.
     */
    public volatile boolean selectionMode;

    public SelectableListAdapter(int layoutResId, List<DownloadObjectModel> data) {
        super(layoutResId, data);
    }

    /**
     * Shows ivCheck for a selected item and hides it otherwise; a null view is ignored.
     */
    public static void updateSelectionIcon(DownloadObjectModel video, ImageView ivCheck) {
        if (video.isSelected()) {
            if (ivCheck != null) {
                ivCheck.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivCheck != null) {
                ivCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * iv_downloaded, tv_publish_time, cb_selected and iv_file_type are used without null checks,
     * so the layout must contain them; only iv_icon is optional.
     */
    @Override
    public final void convert(BaseViewHolder holder, DownloadObjectModel item) {
        View itemView = holder.itemView;
        int h = itemHeight;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = Math.abs(h);
        itemView.setLayoutParams(lp);

        ImageView iv = holder.getViewOrNull(R.id.iv_preview_foreground);
        ImageView ivPreviewNormal = holder.getViewOrNull(R.id.iv_icon);
        ImageView type = holder.getViewOrNull(R.id.iv_file_type);
        ImageView ivDownloaded = holder.getViewOrNull(R.id.iv_downloaded);
        TextView tvTips = holder.getViewOrNull(R.id.tv_publish_time);
        CheckBox cb = holder.getViewOrNull(R.id.cb_selected);

        ViewUtils.setHolderTag(ivDownloaded, holder);
        // Hidden before any asynchronous result arrives so a recycled row does not show the
        // previous item's downloaded mark.
        ivDownloaded.setVisibility(View.GONE);

        if (!selectionMode) {
            InstagramLinkUtils.requestLinkInfoAsync(item.getDownloadObjectId(), new SelectionCallback(this, ivDownloaded, holder, item, cb, iv, 0));
        } else {
            ivDownloaded.setVisibility(View.GONE);
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(item.isSelected());
            updateSelectionIcon(item,  iv);
        }
        // Publish time is written first; a video with a length string replaces it with the length,
        // otherwise tvTips goes to a MultiPurposeTask in mode 4 run by a LinkInfoTask on the
        // item's link.
        tvTips.setText(FormatUtils.formatTime(item.getPublishTime()));
        if (item.isVideo()) {
            String lengthStr = item.getLengthStr();
            if (!kotlin.reflect.f.i(lengthStr)) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(item.getLengthStr());
            } else {
                String videoLink = item.getLink();
                MultiPurposeTask task = new MultiPurposeTask(ivDownloaded, holder, tvTips, item, 4);
                TaskExecutor.instance.execute(new LinkInfoTask(videoLink, task, 0));
            }}
        if (item.isVideo()) {
            type.setVisibility(View.VISIBLE);
            type.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_video_white));
        } else {
            type.setVisibility(View.GONE);
        }

        if (ivPreviewNormal != null) {
             GlideRequestBuilder rb;{
                rb = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadString(item.getDisplayLink());
            }
            ViewHelper.loadImageInto(rb.transform(new CenterCrop(), new RoundedCorners(ResourceHelper.dpToPx(10.0))), ivPreviewNormal);
        }
        // Checkbox clicks go to ClickHandler mode 2 with the checkbox, the item and the selection
        // icon.
        cb.setOnClickListener(new ClickHandler(this, cb, item, iv, 2));
        cb.setTag(item);
    }

    /**
     * Example: with items [not downloaded, downloaded, not downloaded], selectAll(true) selects
     * indexes 0 and 2 and notifies only those two, while index 1 keeps whatever selection it had.
     */
    public final void selectAll(boolean isSelectAll) {
        List<DownloadObjectModel> list = getData();
        for (int i = 0; i < list.size(); i++) {
            DownloadObjectModel video = list.get(i);
            if (!video.isDownloadEd()) {//已下载的视频不支持全选
                video.setSelected(isSelectAll);
                notifyItemChanged(i);
            }
        }
    }
}

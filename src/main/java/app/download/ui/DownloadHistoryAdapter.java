/*
 * Binds saved download items to list rows. Each row shows a rounded preview, the publish time, a
 * like count and a title, plus length and size for videos, and the control views chosen by the
 * item's download state. convert drives each bind: it fills the media info, registers a
 * DownloadListenerAdapter and a progress task with the download manager, applies bindDownloadState
 * and wires the click listeners. selectionMode and selectionListener are shared with
 * SelectionClickListener, and getSelectedItems and setAllSelected read and write the same per-item
 * selected flags. removeAt drops the manager listener registered under the item's id and savePath
 * before the row goes.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadObjectModel;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.f;
import videodownloader.instagram.videosaver.R;
import app.adapter.RecyclerAdapter;
import loader.DataLoader;
import app.animation.AdapterAnimation;
import decoration.ItemDecorator;
import app.base.Callback;
import androidx.fragment.app.FragmentActivity;
import app.click.ClickListener;
import app.helper.ResourceHelper;
import app.resources.AppResources;
import download.ConfigHolder;
import download.DownloadManager2;
import executor.TaskExecutor;
import app.download.task2.MediaTask;
import app.profile.callbacks.MultiPurposeTask;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import format.FormatUtils;
import app.downloader.util.ViewUtils;

public final class DownloadHistoryAdapter extends RecyclerAdapter {
    /**
     * Host activity: the preview load is skipped once it is destroyed, and the popup and delete
     * dialog use it.
     */
    public final FragmentActivity activity;
    /**
     * Built with a kind-0 DeleteTaskCallback that points weakly back to this adapter.
     */
    public final DataLoader dataLoader;
    /**
     * Paired with each item's object id as the key when listeners are added to or removed from
     * ConfigHolder.instance.
     */
    public final String savePath;
    /**
     * Read only while binding, so a change shows up on rows after they are rebound.
     */
    public boolean selectionMode;
    /**
     * Called after selection flags change; may be null, and every caller checks for that.
     */
    public Callback selectionListener;

    public DownloadHistoryAdapter(String savePath, FragmentActivity activity) {
        super(R.layout.item_history_video_and_photo, null);
        this.savePath = savePath;
        this.activity = activity;
        DeleteTaskCallback deleteTaskCallback = new DeleteTaskCallback(0);
        // The weak reference and kind 0 match the DownloadHistoryAdapter cast inside
        // DeleteTaskCallback.
        deleteTaskCallback.adapterRef = new WeakReference(this);
        this.dataLoader = new DataLoader(deleteTaskCallback);
        getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        setAdapterAnimation(new ItemDecorator(9));
    }

    /**
     * Returns true only when the layout exists, carries a non-null DownloadObjectModel tag, and
     * that tag's object id differs from the item's. For example, a tag with id "a" and an item
     * with id "b" gives true, while equal ids, no tag or a null layout give false.
     */
    public static boolean isTagStale(RelativeLayout relativeLayout, DownloadObjectModel downloadObjectModel) {
        DownloadObjectModel downloadObjectModel2;
        return (relativeLayout == null || (downloadObjectModel2 = (DownloadObjectModel) relativeLayout.getTag()) == null || downloadObjectModel.getDownloadObjectId().equals(downloadObjectModel2.getDownloadObjectId())) ? false : true;
    }

    /**
     * 0 and 8 are Android's View.VISIBLE and View.GONE, so the icon shows only for selected items.
     * A null icon view is ignored.
     */
    public static void updateSelectionIcon(DownloadObjectModel item, ImageView iconView) {
        if (item.isSelected()) {
            if (iconView != null) {
                iconView.setVisibility(0);
            }
        } else if (iconView != null) {
            iconView.setVisibility(8);
        }
    }

    /**
     * Returns a new list of the selected items in adapter order, empty when none are selected. The
     * elements are the adapter's own model objects.
     */
    public final List getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        List list = getData();
        if (list.size() > 0) {
            for (DownloadObjectModel downloadObjectModel : (List<DownloadObjectModel>) list) {
                if (downloadObjectModel.isSelected()) {
                    arrayList.add(downloadObjectModel);
                }
            }
        }
        return arrayList;
    }

    public final void bindMediaInfo(DownloadObjectModel item, BaseViewHolder viewHolder) {
        TextView lengthText = (TextView) viewHolder.getViewOrNull(R.id.tv_length);
        TextView sizeText = (TextView) viewHolder.getViewOrNull(R.id.tv_size);
        TextView titleText = (TextView) viewHolder.getViewOrNull(R.id.tv_title);
        TextView publishTimeText = (TextView) viewHolder.getViewOrNull(R.id.tv_publish_time);
        TextView likeCountText = (TextView) viewHolder.getViewOrNull(R.id.tv_like_count);
        LinearLayout likeLayout = (LinearLayout) viewHolder.getViewOrNull(R.id.ll_fav_count);
        ImageView menuIcon = (ImageView) viewHolder.getViewOrNull(R.id.iv_menu);
        ImageView previewImage = (ImageView) viewHolder.getViewOrNull(R.id.iv_preview_image);
        // Length and size are hidden first so a recycled holder never shows the previous item's
        // values; only the video path below shows them again. The 8 passed here is View.GONE.
        setViewVisibility(8, lengthText);
        setViewVisibility(8, sizeText);
        try {
            long favCount = item.getFavCount();
            // A count of 0 or less hides the like row, and a positive count shows it with
            // FormatUtils.formatCount text. A failure while reading or formatting is printed and
            // skipped.
            if (favCount > 0) {
                setViewVisibility(0, likeLayout);
                if (likeCountText != null) {
                    likeCountText.setText(FormatUtils.formatCount(favCount));
                }
            } else {
                setViewVisibility(8, likeLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The overflow menu icon is hidden during selection mode, so the row's menu cannot open
        // while items are being picked.
        if (this.selectionMode) {
            setViewVisibility(8, menuIcon);
        } else {
            setViewVisibility(0, menuIcon);
        }
        if (publishTimeText != null) {
            publishTimeText.setText(FormatUtils.formatTime(item.getAddTime()));
        }
        // The title view is hidden when f.i reports true for the title; otherwise it is shown with
        // the title text.
        if (f.i(item.getTitle())) {
            setViewVisibility(8, titleText);
        } else {
            setViewVisibility(0, titleText);
            if (titleText != null) {
                titleText.setText(item.getTitle());
            }
        }
        try {
            // The preview is skipped when the view is missing or the activity is destroyed, and
            // any exception from building the Glide request is printed.
            if (previewImage != null && !this.activity.isDestroyed()) {
                String saveFilePath = item.getSaveFilePath();
                if (!item.isRemove()) {
                    // Load the saved file; the display link request is passed in as its fallback
                    CenterCrop centerCrop = new CenterCrop();
                    ResourceHelper resourceHelper = AppResources.ResourceHolder;
                    // Corner radius of 10 dp, converted to pixels, used with a center crop.
                    int radius = ResourceHelper.dpToPx(10.0d);
                    RoundedCorners roundedCorners = new RoundedCorners(radius);
                    GlideRequestBuilder linkRequest = ((GlideRequestManager) Glide.with(getContext())).loadString(item.getDisplayLink())
                            .transform(centerCrop, roundedCorners).error(resourceHelper.getDrawable(R.drawable.bg_round_gray_light1));
                    ((GlideRequestManager) Glide.with(getContext())).loadUri(c_2.n(saveFilePath)).transform(centerCrop, roundedCorners)
                            .error(linkRequest).transition(DrawableTransitionOptions.withCrossFade()).into(previewImage);
                } else {
                    // For a removed item the local file is skipped: the display link is loaded
                    // directly, with the gray rounded drawable if that fails.
                    GlideRequestBuilder loadString = ((GlideRequestManager) Glide.with(getContext())).loadString(item.getDisplayLink());
                    CenterCrop centerCrop2 = new CenterCrop();
                    ResourceHelper resourceHelper2 = AppResources.ResourceHolder;
                    int radius2 = ResourceHelper.dpToPx(10.0d);
                    loadString.transform(centerCrop2, new RoundedCorners(radius2)).error(resourceHelper2.getDrawable(R.drawable.bg_round_gray_light1)).transition(DrawableTransitionOptions.withCrossFade()).into(previewImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // lengthText is tagged with this holder before the background length task below can write
        // to it.
        ViewUtils.setHolderTag(lengthText, viewHolder);
        // Length and size are filled only for videos; photos keep both hidden from the first step.
        if (item.isVideo()) {
            if (f.i(item.getLengthStr())) {
                // Read the video length from the saved file in the background
                String saveFilePath2 = item.getSaveFilePath();
                // When f.i reports true for the stored length, a MediaTask reads the saved file on
                // TaskExecutor.instance. The result goes to a mode-6 MultiPurposeTask holding the
                // view, holder and item.
                MultiPurposeTask multiPurposeTask = new MultiPurposeTask(this, lengthText, viewHolder, item, 6);
                int poolSize = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new MediaTask(saveFilePath2, multiPurposeTask, 4));
            } else {
                setViewVisibility(0, lengthText);
                if (lengthText != null) {
                    lengthText.setText(item.getLengthStr());
                }
            }
            // The size view is left hidden when f.i reports true for the formatted size.
            String size = FormatUtils.formatFileSize(item.getFileSize());
            if (f.i(size)) {
                return;
            }
            setViewVisibility(0, sizeText);
            if (sizeText != null) {
                sizeText.setText(size);
            }
        }
    }

    /**
     * Every item gets the same flag, then notifyDataSetChanged rebinds the rows so the check boxes
     * and icons match. The listener is called once after the whole loop, not once per item.
     */
    public final void setAllSelected(boolean selected) {
        Iterator it = getData().iterator();
        while (it.hasNext()) {
            ((DownloadObjectModel) it.next()).setSelected(selected);
        }
        notifyDataSetChanged();
        Callback callback = this.selectionListener;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Chooses the control views by download state. States 1 and 4 show the progress bar and pause
     * layout, state 2 the progress bar and continue layout, state 3 only the warning layout, and
     * state 5 hides all of them. Any other state only hides the preview video icon.
     */
    public final void bindDownloadState(DownloadObjectModel item, BaseViewHolder viewHolder) {
        RelativeLayout pauseLayout = (RelativeLayout) viewHolder.getViewOrNull(R.id.rl_pause);
        RelativeLayout continueLayout = (RelativeLayout) viewHolder.getViewOrNull(R.id.rl_continue);
        RelativeLayout warningLayout = (RelativeLayout) viewHolder.getViewOrNull(R.id.rl_warn);
        ProgressBar progressBar = (ProgressBar) viewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
        TextView speedText = (TextView) viewHolder.getViewOrNull(R.id.tv_speed);
        RelativeLayout previewVideoIcon = (RelativeLayout) viewHolder.getViewOrNull(R.id.rl_preview_video_icon);
        int downloadState = item.getDownloadState();
        // The preview video icon is hidden up front; only state 5 turns it back on, and only for
        // videos.
        setViewVisibility(8, previewVideoIcon);
        switch (downloadState) {
            case 1:
                // States 1 and 5 also rebind the media info; states 2, 3 and 4 leave it as it is.
                bindMediaInfo(item, viewHolder);
                setViewVisibility(0, progressBar);
                setViewVisibility(0, pauseLayout);
                setViewVisibility(8, continueLayout);
                setViewVisibility(8, warningLayout);
                setViewVisibility(8, speedText);
                setViewVisibility(8, previewVideoIcon);
                return;
            case 2:
                setViewVisibility(0, progressBar);
                setViewVisibility(8, pauseLayout);
                setViewVisibility(8, speedText);
                setViewVisibility(0, continueLayout);
                setViewVisibility(8, warningLayout);
                setViewVisibility(8, previewVideoIcon);
                return;
            case 3:
                setViewVisibility(8, progressBar);
                setViewVisibility(8, pauseLayout);
                setViewVisibility(8, continueLayout);
                setViewVisibility(0, warningLayout);
                setViewVisibility(8, speedText);
                setViewVisibility(8, previewVideoIcon);
                return;
            case 4:
                setViewVisibility(0, progressBar);
                setViewVisibility(0, pauseLayout);
                setViewVisibility(8, continueLayout);
                setViewVisibility(8, warningLayout);
                setViewVisibility(8, speedText);
                setViewVisibility(8, previewVideoIcon);
                if (item.isVideo()) {
                    // In state 4 a video also shows the manager's speed text, unless f.i reports
                    // true for that text.
                    String speed = ConfigHolder.instance.getSpeedText(item);
                    if (f.i(speed)) {
                        return;
                    }
                    setViewVisibility(0, speedText);
                    if (speedText != null) {
                        speedText.setText(speed);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                bindMediaInfo(item, viewHolder);
                setViewVisibility(8, progressBar);
                setViewVisibility(8, pauseLayout);
                setViewVisibility(8, continueLayout);
                setViewVisibility(8, warningLayout);
                setViewVisibility(8, speedText);
                if (item.isVideo()) {
                    setViewVisibility(0, previewVideoIcon);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Called for each bind. Views from a recycled holder are overwritten here, and a new listener
     * and task are registered with the manager on every bind.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        DownloadObjectModel downloadObjectModel = (DownloadObjectModel) obj;
        int holderType = BaseViewHolderEx.DEFAULT_TYPE;
        View itemView = baseViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The row height is reset from c_2.k() on every bind.
        layoutParams.height = c_2.k();
        itemView.setLayoutParams(layoutParams);
        CheckBox checkBox = (CheckBox) baseViewHolder.getViewOrNull(R.id.cb_selected);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_continue);
        RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
        RelativeLayout relativeLayout3 = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_warn);
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_menu);
        bindMediaInfo(downloadObjectModel, baseViewHolder);
        // The listener holds the adapter, holder and model only weakly and is registered under the
        // object id plus savePath, the same key removeAt uses to drop it.
        DownloadListenerAdapter downloadListenerAdapter = new DownloadListenerAdapter(1);
        downloadListenerAdapter.adapterRef = new WeakReference(this);
        downloadListenerAdapter.holderRef = new WeakReference(baseViewHolder);
        downloadListenerAdapter.modelRef = new WeakReference(downloadObjectModel);
        DownloadManager2 downloadManager = ConfigHolder.instance;
        downloadManager.addListener(downloadObjectModel.getDownloadObjectId(), this.savePath, downloadListenerAdapter);
        ProgressBar progressBar = (ProgressBar) baseViewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
        // A state of -1 becomes 1 when the manager reports the item as downloading. Any state
        // still -1 skips bindDownloadState, so the control views keep whatever they showed before.
        if (downloadManager.isDownloading(downloadObjectModel) && downloadObjectModel.getDownloadState() == -1) {
            downloadObjectModel.setDownloadState(1);
        }
        if (downloadObjectModel.getDownloadState() != -1) {
            bindDownloadState(downloadObjectModel, baseViewHolder);
        }
        // The progress bar is tagged with this holder before the mode-5 MultiPurposeTask that
        // receives it is registered for the item.
        ViewUtils.setHolderTag(progressBar, baseViewHolder);
        DownloadManager2.register(downloadObjectModel, new MultiPurposeTask(this, progressBar, baseViewHolder, downloadObjectModel, 5));
        // cb_selected, rl_continue, rl_pause, rl_warn and iv_menu are used without null checks, so
        // the row layout must provide them. ItemClickListener2 gets mode 0 for warning, 1 for
        // continue and 2 for pause.
        relativeLayout3.setOnClickListener(new ItemClickListener2(this, downloadObjectModel, baseViewHolder, 0));
        relativeLayout.setOnClickListener(new ItemClickListener2(this, downloadObjectModel, baseViewHolder, 1));
        relativeLayout2.setOnClickListener(new ItemClickListener2(this, downloadObjectModel, baseViewHolder, 2));
        imageView.setOnClickListener(new ItemMenuClickListener(this, downloadObjectModel, 0));
        // The pause layout carries the model as its tag, the kind of RelativeLayout tag isTagStale
        // compares by object id.
        relativeLayout2.setTag(downloadObjectModel);
        ImageView imageView2 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_preview_foreground);
        View viewOrNull = baseViewHolder.getViewOrNull(R.id.iv_feed_share);
        View viewOrNull2 = baseViewHolder.getViewOrNull(R.id.iv_feed_repost);
        checkBox.setChecked(downloadObjectModel.isSelected());
        updateSelectionIcon(downloadObjectModel, imageView2);
        if (this.selectionMode) {
            checkBox.setVisibility(0);
        } else {
            checkBox.setVisibility(8);
        }
        // In selection mode a row click toggles selection through mode 0 and the share and repost
        // views are hidden. Otherwise a row click goes to ClickListener.
        if (this.selectionMode) {
            itemView.setOnClickListener(new SelectionClickListener(this, checkBox, downloadObjectModel, imageView2, 0));
            setViewVisibility(8, viewOrNull2);
            setViewVisibility(8, viewOrNull);
        } else {
            setViewVisibility(0, viewOrNull2);
            setViewVisibility(0, viewOrNull);
            itemView.setOnClickListener(new ClickListener(this, baseViewHolder, downloadObjectModel));
        }
        // The check box gets its own mode-1 listener in both modes; its visibility alone decides
        // whether it can be clicked.
        checkBox.setOnClickListener(new SelectionClickListener(this, checkBox, downloadObjectModel, imageView2, 1));
        checkBox.setTag(downloadObjectModel);
        // Repost uses menu mode 1 and share uses mode 2; either view may be missing from the
        // layout.
        if (viewOrNull2 != null) {
            viewOrNull2.setOnClickListener(new ItemMenuClickListener(this, downloadObjectModel, 1));
        }
        if (viewOrNull != null) {
            viewOrNull.setOnClickListener(new ItemMenuClickListener(this, downloadObjectModel, 2));
        }
    }

    /**
     * The manager listener for the item at this position is removed before the row itself. If the
     * lookup throws, for example on a bad index, the exception is printed and super.removeAt is
     * still called.
     */
    @Override
    public void removeAt(int position) {
        try {
            DownloadObjectModel downloadObjectModel = (DownloadObjectModel) getData().get(position);
            if (downloadObjectModel != null) {
                ConfigHolder.instance.removeListener(downloadObjectModel.getDownloadObjectId(), this.savePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.removeAt(position);
    }
}

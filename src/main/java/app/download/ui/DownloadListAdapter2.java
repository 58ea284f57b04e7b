/*
 * Binds each download object of one parent download into a list row and keeps that row in step
 * with the shared download manager ConfigHolder.instance. convert sizes the row, fills file info
 * and preview, registers a weakly held listener under the object id and sourceId, corrects a stale
 * state, draws the state views, registers a DownloadStateUpdater and wires the warn, continue and
 * pause buttons. Both removal methods write the adapter's remaining data back into downloadModel
 * and then call listener.updateExpandLayout with listPosition, so listener, downloadModel and
 * listPosition must be set before any removal. What a row shows is driven by its integer download
 * state, drawn by bindStateViews.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

import app.base.BaseDownloadActivity;
import app.resources.AppResources;
import app.adapter.RecyclerAdapter;
import app.util.CommonHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import download.ConfigHolder;
import download.DownloadManager2;
import executor.TaskExecutor;
import format.FormatUtils;
import androidx.fragment.app.FragmentActivity;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.download.task2.MediaTask;
import app.helper.ResourceHelper;
import app.profile.callbacks.MultiPurposeTask;
import app.downloader.util.ViewUtils;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;

public final class DownloadListAdapter2  extends RecyclerAdapter<DownloadObjectModel, BaseViewHolder> {

    /**
     * Receives updateExpandLayout after each removal; it is dereferenced without a check, after
     * the item has already been removed from the data.
     */
    public DownloadListAdapter listener;
    /**
     * Index of this adapter's parent row, passed unchanged to updateExpandLayout.
     */
    public int listPosition;
    /**
     * Parent download whose item list is replaced with getData() after every removal; it is also
     * handed to the permission callback in dispatchDownload.
     */
    public DownloadModel downloadModel;
    /**
     * Host used for lifecycle checks and permission requests; dispatchDownload acts only when it
     * is a MainActivity, DownloadActivity or HistoryActivity.
     */
    public FragmentActivity activity;
    /**
     * Selects the short file-info layout (type icon and size, never the length) and
     * DownloadStateUpdater variant 0 instead of 1.
     */
    public boolean compactMode;

    /**
     * Written into every row's layout height on bind, as given, with no sign correction.
     */
    public int itemHeight;

    /**
     * Second key, beside the object id, for listeners in ConfigHolder.instance; remove(int) must
     * pass the same value to unregister them.
     */
    public String sourceId;

    public DownloadListAdapter2(int layoutResId, List<DownloadObjectModel> data) {
        super(layoutResId, data);
    }

    /**
     * Returns true only when the view exists, carries a tag, and that tag's id differs from
     * model's; a null view or a null tag gives false. The tag is cast to DownloadObjectModel
     * without a type check.
     */
    public static boolean isDifferentTag(RelativeLayout rlPreviewVideo, DownloadObjectModel model) {
        if (rlPreviewVideo != null) {
            DownloadObjectModel tag = (DownloadObjectModel) rlPreviewVideo.getTag();
            return tag != null && !model.getDownloadObjectId().equals(tag.getDownloadObjectId());
        }
        return false;
    }

    /**
     * Returns false with no side effects when the activity is not alive or is not one of the three
     * hosts. Otherwise it sets the model to state 1 before asking the host for media permission,
     * handing the callback downloadModel, the model and isOneCall, and returns true whatever the
     * later permission outcome.
     */
    public final boolean dispatchDownload(DownloadObjectModel model, boolean isOneCall) {
        FragmentActivity act = activity;
        if (!CommonHelper.isActivityAlive(act)) {
            return false;
        }
        // The three branches differ only in the cast; each host is then used as a
        // BaseDownloadActivity.
        if (act instanceof MainActivity || act instanceof DownloadActivity || act instanceof HistoryActivity) {
            model.setDownloadState(1);
            DownloadModel dm = downloadModel;
            if (act instanceof MainActivity) {
                BaseDownloadActivity host = (MainActivity) act;
                host.requestMediaPermission(new androidx.media3.exoplayer.trackselection.c_2(host, dm, model, isOneCall));
            } else if (act instanceof DownloadActivity) {
                BaseDownloadActivity host = (DownloadActivity) act;
                host.requestMediaPermission(new androidx.media3.exoplayer.trackselection.c_2(host, dm, model, isOneCall));
            } else if (act instanceof HistoryActivity) {
                BaseDownloadActivity host = (HistoryActivity) act;
                host.requestMediaPermission(new androidx.media3.exoplayer.trackselection.c_2(host, dm, model, isOneCall));
            }
            return true;
        }
        return false;
    }

    /**
     * Step order matters: the preview view is tagged with the object id before the image load, and
     * the state is corrected before bindStateViews reads it.
     */
    @Override
    public final void convert(BaseViewHolder holder, DownloadObjectModel model) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = itemHeight;
        itemView.setLayoutParams(lp);

        ImageView ivPreviewImage;
        View vPause;
        View vContinue;
        View vWarn;
        {
            ivPreviewImage = holder.getViewOrNull(R.id.iv_preview_image);
            vPause = holder.getViewOrNull(R.id.rl_pause);
            vContinue = holder.getViewOrNull(R.id.rl_continue);
            vWarn = holder.getViewOrNull(R.id.rl_warn);
        }

        {
            bindFileInfo(model, holder);
        }

        if (ivPreviewImage != null) {
            ivPreviewImage.setTag(R.id.tag_download_object_preview_id, model.getDownloadObjectId());
        }
        // Passing false means the remote display link is loaded here, never the saved file.
        loadPreview(model, ivPreviewImage, false);

        String objId = model.getDownloadObjectId();
        {
            // The listener holds adapter, holder and model only through weak references, so the
            // manager's registration does not by itself keep a recycled row or a dropped adapter
            // reachable.
            DownloadListenerAdapter listener = new DownloadListenerAdapter(0);
            listener.adapterRef = new WeakReference<>(this);
            listener.holderRef = new WeakReference<>(holder);
            listener.modelRef = new WeakReference<>(model);
            ConfigHolder.instance.addListener(objId, sourceId, listener);
        }

        {
            DownloadManager2 inst = ConfigHolder.instance;
            // A model the manager reports as downloading but still at -1 is moved to 1, so the row
            // draws progress and pause instead of skipping state drawing.
            if (inst.isDownloading(model)) {
                if (model.getDownloadState() == -1) {
                    model.setDownloadState(1);
                }
            }
        }

        ProgressBar progressBar = holder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
        ViewUtils.setHolderTag(progressBar, holder);
        int state = model.getDownloadState();
        // At -1 bindStateViews is skipped, leaving visibilities as the layout or the row's
        // previous binding left them.
        if (state != -1) {
            bindStateViews(model, holder);
        }

        if (compactMode) {
            DownloadManager2.register(model, new DownloadStateUpdater(this, progressBar, holder, model, 0));
        } else {
            DownloadManager2.register(model, new DownloadStateUpdater(this, progressBar, holder, model, 1));
        }

        {
            // rl_warn, rl_continue and rl_pause are used without null checks, so the layout must
            // contain all three; ItemClickListener modes 0, 1 and 2 are bound to warn, continue
            // and pause in that order.
            vWarn.setOnClickListener(new ItemClickListener(this, model, holder, 0));
        }
        {
            vContinue.setOnClickListener(new ItemClickListener(this, model, holder, 1));
        }
        {
            vPause.setOnClickListener(new ItemClickListener(this, model, holder, 2));
        }

        vPause.setTag(model);
    }

    /**
     * Unregisters the listener before super.remove, while getItem(position) can still resolve the
     * model; any exception there is printed and the removal still proceeds, followed by the parent
     * sync.
     */
    @Override
    public final void remove(int position) {
        try {
            DownloadObjectModel model = getItem(position);
            if (model != null) {
                ConfigHolder.instance.removeListener
                        (model.getDownloadObjectId(), sourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.remove(position);
        List<DownloadObjectModel> remainModels = getData();
        DownloadModel downloadModel = this.downloadModel;
        downloadModel.setDownloadItemModels(remainModels);
        listener.updateExpandLayout(listPosition, downloadModel);
    }

    /**
     * Removes by object through the base class overload, then repeats the same parent sync as
     * remove(int); this method itself never calls removeListener.
     */
    public final void removeItem(DownloadObjectModel model) {
        remove(
                model);
        List<DownloadObjectModel> remainModels = getData();
        DownloadModel downloadModel = this.downloadModel;
        downloadModel.setDownloadItemModels(remainModels);
        listener.updateExpandLayout(listPosition, downloadModel);
    }

    /**
     * Hides size, length and type first so a recycled row never keeps another item's values, and a
     * non-video ends with all three hidden. Compact rows show the video icon and size only. Full
     * rows show size and length, and when kotlin.reflect.f.i returns true for the length string a
     * MediaTask on the saved file path is queued with a MultiPurposeTask in mode 3 that receives
     * textLen.
     */
    public final void bindFileInfo(DownloadObjectModel model, BaseViewHolder holder) {
        TextView textSize = holder.getViewOrNull(R.id.tv_size);
        ImageView type = holder.getViewOrNull(R.id.iv_file_type);
        TextView textLen = holder.getViewOrNull(R.id.tv_length);
        setViewVisibility(View.GONE, textSize);
        setViewVisibility(View.GONE, textLen);
        setViewVisibility(View.GONE, type);
        if (!model.isVideo()) {
            return;
        }
        if (compactMode) {
            setViewVisibility(View.VISIBLE, type);
            if (type != null) {
                type.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_video_white));
            }
            {
                String fileSizeStr = FormatUtils.formatFileSize(model.getFileSize());
                // The size is shown only when kotlin.reflect.f.i returns false for the formatted
                // string; otherwise tv_size stays hidden from above.
                if (!kotlin.reflect.f.i(fileSizeStr)) {
                    setViewVisibility(View.VISIBLE, textSize);
                    if (textSize != null) {
                        textSize.setText(fileSizeStr);
                    }
                    return;
                }
            }
        } else {
            String fileSizeStr = FormatUtils.formatFileSize(model.getFileSize());
            if (!kotlin.reflect.f.i(fileSizeStr)) {
                setViewVisibility(View.VISIBLE, textSize);
                if (textSize != null) {
                    textSize.setText(fileSizeStr);
                }
            }
            // Ties textLen to this holder through ViewUtils.setHolderTag before the asynchronous
            // length read is queued.
            ViewUtils.setHolderTag(textLen, holder);
            String lengthStr = model.getLengthStr();
            if (!kotlin.reflect.f.i(lengthStr)) {
                setViewVisibility(View.VISIBLE, textLen);
                if (textLen != null) {
                    textLen.setText(model.getLengthStr());
                }
                return;
            }
            // 本地文件没有时长信息时，异步读取
            String path = model.getSaveFilePath();
            MultiPurposeTask task = new MultiPurposeTask(this, textLen, holder, model, 3);
            TaskExecutor.instance.execute(new MediaTask(path, task, 4));
        }
    }

    /**
     * Draws the row for the model's state: 1 refreshes file info and shows progress and pause; 2
     * shows progress and continue; 3 shows only the warning; 4 shows progress and pause plus, for
     * videos, the manager's speed text; 5 refreshes file info, hides every control and shows the
     * preview-video icon for videos. Any other value only hides the preview icon and leaves the
     * rest untouched.
     */
    public final void bindStateViews(DownloadObjectModel model, BaseViewHolder holder) {
        int state = model.getDownloadState();
        View vPause = holder.getViewOrNull(R.id.rl_pause);
        View vContinue = holder.getViewOrNull(R.id.rl_continue);
        View vWarn = holder.getViewOrNull(R.id.rl_warn);
        TextView speedView = holder.getViewOrNull(R.id.tv_speed);
        ProgressBar progressBar = holder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
        View rlPreviewVideo = holder.getViewOrNull(R.id.rl_preview_video_icon);
        // Hidden up front so only state 5 with a video can reveal it.
        setViewVisibility(View.GONE, rlPreviewVideo);
        if (state == 1) {
            bindFileInfo(model, holder);
            setViewVisibility(View.VISIBLE, progressBar);
            setViewVisibility(View.VISIBLE, vPause);
            setViewVisibility(View.GONE, vContinue);
            setViewVisibility(View.GONE, vWarn);
            setViewVisibility(View.GONE, speedView);

            setViewVisibility(View.GONE, rlPreviewVideo);
        } else if (state == 2) {
            setViewVisibility(View.VISIBLE, progressBar);
            setViewVisibility(View.GONE, vPause);
            setViewVisibility(View.GONE, speedView);
            setViewVisibility(View.VISIBLE, vContinue);
            setViewVisibility(View.GONE, vWarn);

            setViewVisibility(View.GONE, rlPreviewVideo);
        } else if (state == 3) {
            setViewVisibility(View.GONE, progressBar);
            setViewVisibility(View.GONE, vPause);
            setViewVisibility(View.GONE, vContinue);
            setViewVisibility(View.VISIBLE, vWarn);
            setViewVisibility(View.GONE, speedView);

            setViewVisibility(View.GONE, rlPreviewVideo);
        } else if (state == 4) {
            setViewVisibility(View.VISIBLE, progressBar);
            setViewVisibility(View.VISIBLE, vPause);
            setViewVisibility(View.GONE, vContinue);
            setViewVisibility(View.GONE, vWarn);
            setViewVisibility(View.GONE, speedView);

            setViewVisibility(View.GONE, rlPreviewVideo);
            if (model.isVideo()) {
                String stateText = ConfigHolder.instance.getSpeedText(model);
                // Speed text appears only when kotlin.reflect.f.i returns false for it; otherwise
                // tv_speed stays hidden as set just above.
                if (!kotlin.reflect.f.i(stateText)) {
                    setViewVisibility(View.VISIBLE, speedView);
                    if (speedView != null) {
                        speedView.setText(stateText);
                    }
                }
            }
        } else if (state == 5) {
            bindFileInfo(model, holder);
            setViewVisibility(View.GONE, progressBar);
            setViewVisibility(View.GONE, vPause);
            setViewVisibility(View.GONE, vContinue);
            setViewVisibility(View.GONE, vWarn);
            setViewVisibility(View.GONE, speedView);
            if (model.isVideo()) {
                setViewVisibility(View.VISIBLE, rlPreviewVideo);
            }
        }
    }

    /**
     * Loads the saved file, passed through com.bumptech.glide.c_2.n to loadUri, only when
     * isLoadFromSD is true and the model is not removed; every other case loads the display link.
     * Each load gets a center crop, 10 dp rounded corners, a gray placeholder and a cross-fade. A
     * null view or destroyed activity loads nothing, and any exception, including one from a null
     * activity, is printed rather than thrown.
     */
    public final void loadPreview(DownloadObjectModel model, ImageView targetLoadView, boolean isLoadFromSD) {
        String saveFilePath = model.getSaveFilePath();

        if (targetLoadView != null) {
            try {
                if (!activity.isDestroyed()) {
                    GlideRequestBuilder rb;
                    if (!model.isRemove()) {
                        if (isLoadFromSD) {
                            rb = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                    .loadUri(com.bumptech.glide.c_2.n(saveFilePath));
                        } else {
                            rb = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                    .loadString(model.getDisplayLink());
                        }
                    } else {
                        rb = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                .loadString(model.getDisplayLink());
                    }
                    rb.transform(new CenterCrop(), new RoundedCorners(ResourceHelper.dpToPx(10.0)))
                            .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.bg_round_gray_light1))
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .into(targetLoadView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

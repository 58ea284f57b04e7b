/*
 * Multi-type adapter that renders Instagram media items for ShowActivity, with one photo or video
 * layout per item, and keeps each item's download controls and the shared toolbar in step with it.
 * convert branches on the view type registered in the constructor. For both types it registers a
 * download listener under the item id, restores the controls through bindDownloadState, loads the
 * preview with Glide and wires the control buttons. updateControlsByState (by holder) and
 * updateItemControls (by adapter position) share one mapping from download state codes to the
 * pause, continue and warning buttons. updateMenuAt, called directly or through
 * restorePlayPosition, rebinds the toolbar and its menu to one item; remove unregisters the item's
 * listener before the row goes away.
 */
package app.download.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.click.ClickListener;
import app.downloader.util.ViewUtils;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.listener2.ShowDownloadCallback;
import app.profile.callbacks.MultiPurposeTask;
import app.ui.callbacks.MultiCallback;
import app.util.CommonHelper;

import loader.DataLoader;
import recycler.BaseMultiItemAdapter;
import app.adapter.RecyclerAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.helper.ResourceHelper;
import app.animation.AdapterAnimation;
import com.chad.library.adapter.base.module.LoadMoreModule;
import format.FormatUtils;
import app.adapter.MultiAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import files.FileUtils;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.internal.ads.ql;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;
import com.vallavik.core.common.view.other.ExpandableTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import download.ConfigHolder;
import download.DownloadManager2;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.view.YypSampleCoverVideo;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

public final class ShowAdapter extends BaseMultiItemAdapter implements LoadMoreModule {

    /**
     * Used for destroyed checks before image loads, for the media permission request in
     * startDownload, and by restorePlayPosition to read the current position.
     */
    public final ShowActivity activity;
    /**
     * Shared by all rows; its current visibility decides whether the photo title block and
     * bottomBar are shown, both in convert and in updateMenuAt.
     */
    public final Toolbar toolbar;
    public final RelativeLayout bottomBar;
    /**
     * Not final: startDownload reads it on each call, so assigning a new model affects later
     * downloads only.
     */
    public DownloadModel downloadModel;

    public ShowAdapter(
            ShowActivity activity,
            Toolbar toolbar,
            DownloadModel downloadModel,
            ArrayList<MultiItemEntity> arrayList,
            RelativeLayout bottomBar
    ) {
        super(arrayList);
        this.bottomBar = bottomBar;
        this.activity = activity;
        this.toolbar = toolbar;
        this.downloadModel = downloadModel;
        // The delete callback reaches the adapter only through a WeakReference, so the DataLoader
        // holding the callback does not by itself keep the adapter reachable.
        DeleteTaskCallback callback = new DeleteTaskCallback(1);
        callback.adapterRef = new WeakReference<>(this);
        this.touchHelper = new DataLoader(callback);
        // These two view types are the only ones convert handles; an item reporting any other type
        // is bound with no views filled in.
        addItemType(DownloadObjectModel.PHOTO_TYPE, R.layout.item_show_photo);
        addItemType(DownloadObjectModel.VIDEO_TYPE, R.layout.item_show_video);

        refreshing = false;
        AdapterAnimation animation = new AdapterAnimation(2);
        getLoadMoreModule().setLoadMoreView(animation);
        setAdapterAnimation(new MultiAdapter(11));
    }

    public final DataLoader touchHelper;


    /**
     * volatile so that a write on one thread is visible to reads on other threads without locking.
     */
    public volatile boolean refreshing = false;

    @Override
    public final void convert(@NonNull BaseViewHolder holder, final Object arg) {
        // The cast assumes every item is a DownloadObjectModel; any other entity type throws
        // ClassCastException.
        DownloadObjectModel item = (DownloadObjectModel) arg;
        int viewType = BaseViewHolderEx.DEFAULT_TYPE;


        // =========================
        // 视频项绘制
        // =========================
        if (holder.getItemViewType() == DownloadObjectModel.VIDEO_TYPE) {

            YypSampleCoverVideo videoView = holder.getViewOrNull(R.id.videoView);
            RelativeLayout mRlContinue = holder.getViewOrNull(R.id.rl_continue);
            RelativeLayout mRlPause = holder.getViewOrNull(R.id.rl_pause);
            RelativeLayout mRlWarn = holder.getViewOrNull(R.id.rl_warn);
            ImageView mIvPreviewImage = holder.getViewOrNull(R.id.iv_preview_image);
            // The player gets the shared bottom bar, toolbar and model on each bind; updateMenuAt
            // repeats these three calls for the item it focuses.
            videoView.setRlIndex(bottomBar);
            videoView.setToolbars(toolbar);
            videoView.bindDownloadModel(item);
            // The listener is registered under the item's download object id with the "INSTAGRAM"
            // key; remove() unregisters by the same id and key, so the two must stay in sync.
            DownloadListenerAdapter listener = new DownloadListenerAdapter(this, item, holder);
            ConfigHolder.instance.addListener(item.getDownloadObjectId(), "INSTAGRAM", listener);
            bindDownloadState(item, holder);
            videoView.setNeedLockFull(true);

            // 设置视频加载（本地文件存在就用本地，否则远程）
            if (!FileUtils.fileExists(item.getSaveFilePath())) {
                videoView.loadCover(item.getDisplayLink());
                videoView.setUpLazy(item.getLink(), false, null, null, " ");
            } else {
                videoView.loadCover(item.getSaveFilePath());
                videoView.setUpLazy(com.bumptech.glide.c_2.n(item.getSaveFilePath()).toString(), false, null, null, " ");
            }

            videoView.setNeedShowWifiTip(false);
            videoView.setRotateViewAuto(false);
            videoView.getTitleTextView().setVisibility(View.GONE);
            videoView.getBackButton().setVisibility(View.GONE);

            videoView.getFullscreenButton().setOnClickListener(
                    new ClickListener(this, videoView, 17));

            // The play tag is the download id and the position is read at bind time, so after
            // inserts or removals it reflects the old position until the row is rebound.
            videoView.setPlayTag(item.getDownloadId());
            videoView.setPlayPosition(holder.getBindingAdapterPosition());
            videoView.setAutoFullWithSize(true);    //根据尺寸
            videoView.setReleaseWhenLossAudio(true);   //丢失音频焦点时释放
            videoView.setShowFullAnimation(false);  //禁用全屏动画
            videoView.setIsTouchWiget(false);

            // The light gray rounded placeholder shows until the 6 dp rounded, center-cropped
            // preview arrives; the load is skipped once the activity is destroyed.
            if (mIvPreviewImage != null && ! this.activity.isDestroyed()) {
                GlideRequestBuilder requestBuilder =
                        ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                .loadString(item.getDisplayLink());
                CenterCrop crop = new CenterCrop();
                ResourceHelper helper = AppResources.ResourceHolder;
                int radius = ResourceHelper.dpToPx(6.0);
                ViewHelper.loadImageInto(requestBuilder.transform(crop, new RoundedCorners(radius))
                        .placeholder(helper.getDrawable(R.drawable.bg_round_gray_light1)), mIvPreviewImage);
            }
            // The video buttons use listener codes 5, 1 and 2, while the photo branch binds the
            // same three buttons with 0, 3 and 4, so the codes differ per layout.
            mRlWarn.setOnClickListener(
                    new DownloadClickListener(
                            this, item, holder,
                            5
                    ));

            mRlContinue.setOnClickListener(
                    new DownloadClickListener(
                            this, item, holder,
                            1
                    ));
            mRlPause.setOnClickListener(
                    new DownloadClickListener(
                            this, item, holder,
                            2
                    ));

        }


        // =========================
        // 图片项绘制
        // =========================
        else if (holder.getItemViewType() == DownloadObjectModel.PHOTO_TYPE) {
            ImageView mPhotoView = holder.getViewOrNull(R.id.photo_view);
            ExpandableTextView mEtvTitle = holder.getViewOrNull(R.id.etv_title);
            LinearLayout mLlTitle = holder.getViewOrNull(R.id.ll_title);
            ProgressBar mPbLoadingImage = holder.getViewOrNull(R.id.pb_loading_image);
            RelativeLayout mRlContinue = holder.getViewOrNull(R.id.rl_continue);
            RelativeLayout mRlPause = holder.getViewOrNull(R.id.rl_pause);
            RelativeLayout mRlWarn = holder.getViewOrNull(R.id.rl_warn);
            ImageView mIvPreviewImage = holder.getViewOrNull(R.id.iv_preview_image);
            TextView mTvLikeCount = holder.getViewOrNull(R.id.tv_like_count);
            RelativeLayout mRlFavCount = holder.getViewOrNull(R.id.rl_fav_count);
            // A count of 0 or below hides the like block; a positive count is shown through
            // FormatUtils.formatCount.
            if (item.getFavCount() > 0) {
                mRlFavCount.setVisibility(View.VISIBLE);
                mTvLikeCount.setText(FormatUtils.formatCount(item.getFavCount()));
            } else {
                mRlFavCount.setVisibility(View.GONE);
            }
            if (mIvPreviewImage != null && !this.activity.isDestroyed()) {
                GlideRequestBuilder requestBuilder =
                        ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                .loadString(item.getDisplayLink());
                CenterCrop crop = new CenterCrop();
                ResourceHelper helper = AppResources.ResourceHolder;
                int radius = ResourceHelper.dpToPx(6.0);
                ViewHelper.loadImageInto(requestBuilder.transform(crop, new RoundedCorners(radius))
                        .placeholder(helper.getDrawable(R.drawable.bg_round_gray_light1)), mIvPreviewImage);
            }
            // The photo branch also registers a listener and restores controls, after the preview
            // load, in the same order as the video branch.
            DownloadListenerAdapter listener =
                    new DownloadListenerAdapter(this, item, holder);
            ConfigHolder.instance.addListener(item.getDownloadObjectId(), "INSTAGRAM", listener);
            bindDownloadState(item, holder);

            // The title view is hidden or shown on every bind so that a recycled page does not
            // keep the previous item's visibility.
            if (kotlin.reflect.f.i(item.getTitle())) {
                mEtvTitle.setVisibility(View.GONE);
            } else {
                mEtvTitle.setText(item.getTitle());
                mEtvTitle.setVisibility(View.VISIBLE);
            }

            mRlWarn.setOnClickListener(
                    new DownloadClickListener(
                            this, item, holder,
                            0
                    ));

            mRlContinue.setOnClickListener(
                    new DownloadClickListener(
                            this, item, holder,
                            3
                    ));
            mRlPause.setOnClickListener(
                    new DownloadClickListener(
                            this, item, holder,
                            4
                    ));

            mEtvTitle.setOnUserOrTagClickListener(
                    new MultiCallback(13, this));

            // The spinner is shown before either load starts; each load path hands it to a
            // ProgressImageCallback, which is used as the Glide request listener.
            mPbLoadingImage.setVisibility(View.VISIBLE);
            if (mPhotoView != null) {
                try {
                    if (!this.activity.isDestroyed()) {
                        // A non-removed item loads the saved file and cross-fades it in, with the
                        // fitted remote display link used as a Glide thumbnail until the file
                        // decodes; a removed item loads only the remote display link.
                        if (!item.isRemove()) {
                            // 先加载预览图作为缩略图
                            GlideRequestBuilder requestBuilder =
                                    ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                            .loadString(item.getDisplayLink())
                                            .fitCenter();


                            // 再加载本地文件
                            ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                    .loadUri(com.bumptech.glide.c_2.n(item.getSaveFilePath()))
                                    .thumbnail(requestBuilder)
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .listener(
                                            new ProgressImageCallback(
                                                    mPbLoadingImage, 0))
                                    .into(mPhotoView);

                        } else {
                            // 直接加载远程
                            ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                                    .loadString(item.getDisplayLink())
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .fitCenter()
                                    .listener(
                                            new ProgressImageCallback(
                                                    mPbLoadingImage, 1))
                                    .into(mPhotoView);
                        }
                    }
                } catch (Exception e) {
                    // An exception while building the requests is printed and swallowed, so the
                    // visibility sync and listener wiring below still run.
                    e.printStackTrace();
                }
            }

            // The toolbar's current visibility decides whether this page's title block and the
            // bottom bar are shown, so a newly bound page matches the toolbar's state.
            if (toolbar.getVisibility() == View.GONE) {
                toolbar.setVisibility(View.GONE);
                setVisibilitySafe(mLlTitle, View.GONE);
                setVisibilitySafe(bottomBar, View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
                setVisibilitySafe(mLlTitle, View.VISIBLE);
                setVisibilitySafe(bottomBar, View.VISIBLE);
            }

            if (mPhotoView != null) {
                mPhotoView.setOnClickListener(
                        new ClickListener(this, mLlTitle, 18));
            }

            mEtvTitle.setOnExpandStateChangeListener(
                    new DownloadActionListener(this, mEtvTitle, 3));

        }
    }

    // 移除时注销下载监听
    @Override
    public final void remove(int position) {
        // Unregistering has to happen before super.remove because the id is read from the list
        // entry; a bad position is printed and super.remove still runs.
        try {
            DownloadObjectModel item = (DownloadObjectModel) getData().get(position);
            if (item != null) {
                ConfigHolder.instance.removeListener(item.getDownloadObjectId(), "INSTAGRAM");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.remove(position);
    }



    /**
     * Called from both convert branches after the listener is registered. Steps in order: correct
     * the state, tag the progress bar, redraw controls from the model when the state is known,
     * then hand the bar, holder and item to DownloadManager2 through a MultiPurposeTask.
     */
    public final void bindDownloadState(DownloadObjectModel item, BaseViewHolder holder) {
        // 恢复已存在的下载的状态值。如果配置中正在下载该文件，但文件状态为-1，则将文件状态设置为下载中
        if (ConfigHolder.instance.isDownloading(item) && item.getDownloadState() == -1) {
            item.setDownloadState(1);
        }

        ProgressBar pbDownload = holder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);

        // 附加视图持有者
        ViewUtils.setHolderTag(pbDownload, holder);

        // 根据状态恢复绘制控件（下载进度条状态等非最新状态）
        if (item.getDownloadState() != -1) {
            // A state of -1 is not drawn, so the controls keep their current look until the
            // registered task reports.
            updateControlsByState(item, holder);
        }

        // 查询状态
        DownloadManager2.register(item, new MultiPurposeTask(this, pbDownload, holder, item, 7));
    }


    /**
     * Maps the download state to control visibility for a bound holder. States 1 and 4 show pause
     * only, 2 shows continue only, 3 shows the control block with the warning only, and 5 hides
     * the whole block. Any other code leaves the previous visibilities but still updates the
     * progress bar. If any of the five views is missing, nothing changes.
     */
    public static void updateControlsByState(
            DownloadObjectModel item, BaseViewHolder holder
    ) {


        int statusInt = item.getDownloadState();
        RelativeLayout mRlControl = holder.getViewOrNull(R.id.rl_control);
        RelativeLayout mRlContinue = holder.getViewOrNull(R.id.rl_continue);
        RelativeLayout mRlPause = holder.getViewOrNull(R.id.rl_pause);
        RelativeLayout mRlWarn = holder.getViewOrNull(R.id.rl_warn);
        ProgressBar pb_download = holder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);

        if (mRlContinue == null || mRlPause == null || mRlWarn == null ||
                mRlControl == null || pb_download == null) {
            return;
        }

        // Percent is clamped to 0..100 before use: -5 becomes 0, 130 becomes 100, 42 stays 42.
        int precent = Math.min(Math.max(item.getPrecent(), 0), 100);
        pb_download.setProgress(precent);
        if (statusInt == 1) {// 下载中
            mRlControl.setVisibility(View.VISIBLE);
            mRlPause.setVisibility(View.VISIBLE);
            mRlContinue.setVisibility(View.GONE);
            mRlWarn.setVisibility(View.GONE);
        } else if (statusInt == 2) {// 暂停
            mRlControl.setVisibility(View.VISIBLE);
            mRlPause.setVisibility(View.GONE);
            mRlContinue.setVisibility(View.VISIBLE);
            mRlWarn.setVisibility(View.GONE);
        } else if (statusInt == 3) {
            mRlPause.setVisibility(View.GONE);
            mRlContinue.setVisibility(View.GONE);
            mRlControl.setVisibility(View.VISIBLE);
            mRlWarn.setVisibility(View.VISIBLE);
        } else if (statusInt == 4) {
            mRlPause.setVisibility(View.VISIBLE);
            mRlControl.setVisibility(View.VISIBLE);
            mRlContinue.setVisibility(View.GONE);// 继续播放隐藏
            mRlWarn.setVisibility(View.GONE);
        } else if (statusInt == 5) {
            mRlControl.setVisibility(View.GONE);
            mRlPause.setVisibility(View.GONE);
            mRlContinue.setVisibility(View.GONE);
            mRlWarn.setVisibility(View.GONE);
        }
    }


    /**
     * Same mapping and clamping as updateControlsByState, but the views come from
     * getViewByPosition, so only an adapter position is needed; if any lookup returns null,
     * nothing changes.
     */
    public final void updateItemControls(DownloadObjectModel item, int position) {


        int statusInt = item.getDownloadState();
        RelativeLayout mRlControl = (RelativeLayout) getViewByPosition(
                position, R.id.rl_control);
        RelativeLayout mRlContinue = (RelativeLayout) getViewByPosition(
                position, R.id.rl_continue);
        RelativeLayout mRlPause = (RelativeLayout) getViewByPosition(
                position, R.id.rl_pause);
        RelativeLayout mRlWarn = (RelativeLayout) getViewByPosition(
                position, R.id.rl_warn);

        ProgressBar mProgressBar = (ProgressBar) getViewByPosition(position,
                videodownloader.instagram.videosaver.R.id.progressBar);
        if (mRlContinue == null || mRlPause == null || mRlWarn == null ||
                mRlControl == null || mProgressBar == null) {
            return;
        }

        int precent = Math.min(Math.max(item.getPrecent(), 0), 100);
        mProgressBar.setProgress(precent);
        if (statusInt == 1) {// 下载中
            mRlControl.setVisibility(View.VISIBLE);
            mRlPause.setVisibility(View.VISIBLE);
            mRlContinue.setVisibility(View.GONE);
            mRlWarn.setVisibility(View.GONE);
        } else if (statusInt == 2) {// 暂停
            mRlControl.setVisibility(View.VISIBLE);
            mRlPause.setVisibility(View.GONE);
            mRlContinue.setVisibility(View.VISIBLE);
            mRlWarn.setVisibility(View.GONE);
        } else if (statusInt == 3) {
            mRlPause.setVisibility(View.GONE);
            mRlContinue.setVisibility(View.GONE);
            mRlControl.setVisibility(View.VISIBLE);
            mRlWarn.setVisibility(View.VISIBLE);
        } else if (statusInt == 4) {
            mRlPause.setVisibility(View.VISIBLE);
            mRlControl.setVisibility(View.VISIBLE);
            mRlContinue.setVisibility(View.GONE);// 继续播放隐藏
            mRlWarn.setVisibility(View.GONE);
        } else if (statusInt == 5) {
            mRlControl.setVisibility(View.GONE);
            mRlPause.setVisibility(View.GONE);
            mRlContinue.setVisibility(View.GONE);
            mRlWarn.setVisibility(View.GONE);
        }
    }



    @Override
    public final Object getItem(int position) {
        // Items are cast to MultiItemEntity; an element of another type throws ClassCastException.
        return (MultiItemEntity) getItemOrNull(position);
    }

    /**
     * Returns false without touching the item when the activity is not alive. Otherwise it marks
     * the item as state 1 before the permission request, so a redraw shows the pause control at
     * once, and returns true as soon as the request is issued, not when a download finishes.
     */
    public final boolean startDownload(@NonNull final DownloadObjectModel item) {

        Activity activityTmp = this.activity;

        if (!CommonHelper.isActivityAlive(activityTmp) || activityTmp == null) {
            return false;
        }
        item.setDownloadState(1);// 下载中
        DownloadModel downloadModel = this.downloadModel;

        // ShowDownloadCallback receives the activity, the adapter's current downloadModel and the
        // item, and is passed to the media permission request.
        activity.requestMediaPermission(
                new ShowDownloadCallback(activity, downloadModel, item));
        return true;
    }


    // 安全隐藏 View

    public static void setVisibilitySafe(View v, int visibility) {
        // Null views are ignored, so callers can pass results from getViewOrNull or
        // getViewByPosition directly.
        if (v != null) v.setVisibility(visibility);
    }


    /**
     * True only when the view carries a model tag whose download object id differs from the
     * expected one, e.g. tag id "b" vs expected "a". A null view, a missing tag or a matching id
     * gives false. A tag of another type throws ClassCastException, and expected and its id must
     * be non-null.
     */
    public static boolean isViewRecycledFor(View view, DownloadObjectModel expected) {
        if (view == null) return false;
        DownloadObjectModel tag = (DownloadObjectModel) view.getTag();
        return tag != null && !expected.getDownloadObjectId().equals(
                tag.getDownloadObjectId());
    }
    /**
     * Checks the activity's current position against the pagerAdapter count and then against this
     * adapter's count before updating the menu. Example: position 3 with a 2-item pagerAdapter
     * becomes -1, so nothing happens. A null pagerAdapter counts as 0 items, and a missing or
     * destroyed activity also stops the call.
     */
    public static void restorePlayPosition(ShowAdapter adapter) {
        ShowActivity activity = adapter.activity;
        if (activity == null || activity.isDestroyed()) return;
        int itemIndex = activity.currentPosition;
        RecyclerAdapter pagerAdapter = activity.pagerAdapter;
        int totalItems =
                pagerAdapter == null ? 0 : pagerAdapter.getItemCount();
        if (itemIndex < 0 || itemIndex >= totalItems) itemIndex = -1;

        if (itemIndex >= 0 && itemIndex < adapter.getItemCount())
            adapter.updateMenuAt(itemIndex);
    }


    /**
     * Rebinds the shared toolbar to the item at index; a missing item returns early. Photo pages
     * sync their title block and the bottom bar with the toolbar, and video pages re-attach bar,
     * toolbar and model to the player when its view is found. The toolbar click listener is
     * replaced on each call, so menu actions target the item of the latest call.
     */
    public final void updateMenuAt(int index) {
        DownloadObjectModel downloadObjectModel = (DownloadObjectModel) getItemOrNull(
                index);
        if (downloadObjectModel == null) {
            return;
        }

        int itemViewType = getItemViewType(index);
        if (itemViewType == DownloadObjectModel.PHOTO_TYPE) {
            LinearLayout llTitle = (LinearLayout) getViewByPosition(index, R.id.ll_title);
            if (toolbar.getVisibility() == View.GONE) {
                toolbar.setVisibility(View.GONE);
                setVisibilitySafe(llTitle, View.GONE);
                setVisibilitySafe(bottomBar, View.GONE);
            }
            else {
                toolbar.setVisibility(View.VISIBLE);
                setVisibilitySafe(llTitle, View.VISIBLE);
                setVisibilitySafe(bottomBar, View.VISIBLE);
            }
        }
        else if (itemViewType == DownloadObjectModel.VIDEO_TYPE) {
            YypVideoPlayer videoView = (YypSampleCoverVideo) getViewByPosition(index, R.id.videoView);
            if (videoView != null) {
                videoView.setRlIndex(bottomBar);
                videoView.setToolbars(toolbar);
                videoView.bindDownloadModel(downloadObjectModel);
            }
        }


        Menu menu = toolbar.getMenu();

        // The link lookup is asynchronous, and MenuStateCallback gets the index, adapter, menu and
        // item; the copy entries below are set right away from fields already on the model.
        InstagramLinkUtils.requestLinkInfoAsync(downloadObjectModel.getDownloadObjectId(),
                new app.download.task.MenuStateCallback(index, 3, this, menu, downloadObjectModel));
        if (kotlin.reflect.f.i(downloadObjectModel.getUrl())) {
            menu.findItem(R.id.menu_copy_link).setVisible(false);
        }
        else {
            menu.findItem(R.id.menu_copy_link).setVisible(true);
        }

        if (kotlin.reflect.f.i(downloadObjectModel.getTitle())) {
            ql.r(menu, R.id.menu_copy_all, false, R.id.menu_copy_tag, false);
        }
        else {
            // In this branch copy-all is always shown, while copy-tag also needs isTitleExistTag
            // to be true.
            menu.findItem(R.id.menu_copy_all).setVisible(true);
            if (downloadObjectModel.isTitleExistTag()) {
                menu.findItem(R.id.menu_copy_tag).setVisible(true);
            }
            else {
                menu.findItem(R.id.menu_copy_tag).setVisible(false);
            }
        }

        // 工具栏动作监听
        toolbar.setOnMenuItemClickListener(
                new DownloadActionListener(this, downloadObjectModel, 4));

    }


}

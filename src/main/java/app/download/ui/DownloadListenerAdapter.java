/*
 * Relays download-engine callbacks for one list row to one of three adapters, chosen by mode, and
 * updates only that row's views. Each callback follows the same path. It resolves the adapter and
 * view holder through weak references and stops if either was cleared. It reads the
 * DownloadObjectModel stored on the DownloadJob under tag key 63 and stops if the adapter's static
 * matching test rejects the row's rl_pause view for that model. Otherwise it sets the progress
 * bar, asks the adapter to rebind the row, or both. onResumed also copies the percentage into a
 * separately held model, and onPending in the ShowAdapter mode also points the video player at the
 * saved file.
 */
package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import java.lang.ref.WeakReference;

import download.DownloadListener;
import app.listener2.ShowActivityListener;
import app.downloader.DownloadJob;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

/**
 * The download engine reaches this class through the DownloadListener overrides. Every one of the
 * seven overrides switches on mode, so adding a mode means adding a branch to each of them, and
 * any value other than 0 or 1 falls into the ShowAdapter branch.
 */
public final class DownloadListenerAdapter extends DownloadListener {
    // 0: DownloadListAdapter2, 1: DownloadHistoryAdapter, otherwise ShowAdapter
    public final int mode;
    /**
     * Cast to DownloadListAdapter2, DownloadHistoryAdapter or ShowAdapter according to mode, so
     * the object stored here must match mode or the cast throws ClassCastException.
     */
    public WeakReference adapterRef;
    /**
     * The holder's views are looked up afresh with getViewOrNull on every callback; once this
     * reference is cleared, every callback returns without touching the UI.
     */
    public WeakReference holderRef;
    /**
     * Only onResumed reads this, to copy the task's current percentage into the referenced model;
     * it is separate from the model read off the task's tag.
     */
    public WeakReference modelRef;

    /**
     * Leaves all three references null, yet every callback calls get() on adapterRef and
     * holderRef, so these public fields must be assigned before any callback arrives.
     */
    public DownloadListenerAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 2 sends every callback to the default ShowAdapter branch; the adapter, holder and model
     * are captured weakly so the listener alone does not keep them reachable.
     */
    public DownloadListenerAdapter(ShowAdapter showAdapter, DownloadObjectModel downloadObjectModel, BaseViewHolder baseViewHolder) {
        this.mode = 2;
        this.adapterRef = new WeakReference(showAdapter);
        this.holderRef = new WeakReference(baseViewHolder);
        this.modelRef = new WeakReference(downloadObjectModel);
    }

    @Override
    public final void onCompleted(DownloadJob downloadTask) {
        // Completion leaves the progress bar alone; each mode only rebinds the row from the
        // model's current state.
        switch (this.mode) {
            case 0:
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                // WeakReference.get returns null once the referent has been collected, and then
                // there is no row left to update.
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                // The model is taken from the job under key 63 rather than from modelRef, so the
                // row is redrawn from the object the task itself carries.
                DownloadObjectModel downloadObjectModel = (DownloadObjectModel) downloadTask.getTag(63);
                // isDifferentTag compares the rl_pause layout with the task's model; when it
                // reports a mismatch the holder is left untouched, so a row now bound to something
                // else is not drawn with this task's state.
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel)) {
                    return;
                }
                // bindStateViews is an instance method, so this branch needs the live adapter and
                // not just the holder.
                downloadListAdapter2.bindStateViews(downloadObjectModel, baseViewHolder);
                return;
            case 1:
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout rlPause = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) downloadTask.getTag(63);
                // Same matching test as mode 0, but through DownloadHistoryAdapter's own static
                // isTagStale.
                if (DownloadHistoryAdapter.isTagStale(rlPause, downloadObjectModel2)) {
                    return;
                }
                downloadHistoryAdapter.bindDownloadState(downloadObjectModel2, baseViewHolder2);
                return;
            default:
                // The ShowAdapter branch fetches the same pieces, but its check accepts a plain
                // View rather than a RelativeLayout.
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                View viewOrNull = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                DownloadObjectModel downloadObjectModel3 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull, downloadObjectModel3)) {
                    return;
                }
                // updateControlsByState is static, so in this branch the ShowAdapter reference
                // serves only as the null check above.
                ShowAdapter.updateControlsByState(downloadObjectModel3, baseViewHolder3);
                return;
        }
    }

    @Override
    public final void onFailed(DownloadJob downloadTask, Throwable error) {
        // Handled exactly like onCompleted: the error argument is never read, and the row is
        // rebound from whatever state the model holds.
        switch (this.mode) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                DownloadObjectModel downloadObjectModel = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel)) {
                    return;
                }
                downloadListAdapter2.bindStateViews(downloadObjectModel, baseViewHolder);
                return;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout rlPause = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadHistoryAdapter.isTagStale(rlPause, downloadObjectModel2)) {
                    return;
                }
                downloadHistoryAdapter.bindDownloadState(downloadObjectModel2, baseViewHolder2);
                return;
            default:
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                View viewOrNull = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                DownloadObjectModel downloadObjectModel3 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull, downloadObjectModel3)) {
                    return;
                }
                ShowAdapter.updateControlsByState(downloadObjectModel3, baseViewHolder3);
                return;
        }
    }

    @Override
    public final void onPaused(DownloadJob downloadTask, long soFar, long total) {
        // soFar and total are not read; the bar shows the model's stored percentage instead.
        switch (this.mode) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                // The fully qualified R here is the same class as the imported R, just written
                // out.
                ProgressBar progressBar = (ProgressBar) baseViewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel = (DownloadObjectModel) downloadTask.getTag(63);
                // A missing progress bar also ends this branch, and modes 0 and 1 do not rebind
                // the state views on pause, only the bar.
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel) || progressBar == null) {
                    return;
                }
                // getPrecent goes straight into setProgress, so with the default maximum of 100 a
                // stored 42 fills 42 of 100.
                progressBar.setProgress(downloadObjectModel.getPrecent());
                return;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar2 = (ProgressBar) baseViewHolder2.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadHistoryAdapter.isTagStale(relativeLayout2, downloadObjectModel2) || progressBar2 == null) {
                    return;
                }
                progressBar2.setProgress(downloadObjectModel2.getPrecent());
                return;
            default:
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                View viewOrNull = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                DownloadObjectModel downloadObjectModel3 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull, downloadObjectModel3)) {
                    return;
                }
                // The ShowAdapter branch leaves the bar alone on pause and only refreshes the
                // controls.
                ShowAdapter.updateControlsByState(downloadObjectModel3, baseViewHolder3);
                return;
        }
    }

    @Override
    public final void onPending(DownloadJob downloadTask) {
        // In every mode the bar is filled to 100 before the state views are rebound; mode 0 may
        // also reload the preview, and the default mode also sets up the player.
        switch (this.mode) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar = (ProgressBar) baseViewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel2)) {
                    return;
                }
                // The bar is optional here, unlike in onPaused where its absence stops the branch.
                if (progressBar != null) {
                    progressBar.setProgress(100);
                }
                ImageView previewImage = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_preview_image);
                // Only reload the preview if the image view still belongs to this item
                boolean samePreview = false;
                // Worked example: model id "a" with image tag "a" reloads; tag "b" or no tag does
                // not; a null id reloads only when the image has no tag either.
                if (previewImage != null && downloadObjectModel2 != null) {
                    Object tag = previewImage.getTag(R.id.tag_download_object_preview_id);
                    String downloadObjectId = downloadObjectModel2.getDownloadObjectId();
                    if (downloadObjectId == null) {
                        if (tag == null) {
                            samePreview = true;
                        }
                    } else {
                        samePreview = downloadObjectId.equals(tag);
                    }
                }
                if (samePreview) {
                    // loadPreview receives true as its flag; the state views below are rebound
                    // whether or not the preview was reloaded.
                    downloadListAdapter2.loadPreview(downloadObjectModel2, previewImage, true);
                }
                downloadListAdapter2.bindStateViews(downloadObjectModel2, baseViewHolder);
                return;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar2 = (ProgressBar) baseViewHolder2.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel4 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadHistoryAdapter.isTagStale(relativeLayout2, downloadObjectModel4)) {
                    return;
                }
                if (progressBar2 != null) {
                    progressBar2.setProgress(100);
                }
                // Mode 1 has no preview step, only the full bar and the rebind.
                downloadHistoryAdapter.bindDownloadState(downloadObjectModel4, baseViewHolder2);
                return;
            default:
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                View viewOrNull2 = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                // The videoView is cast to YypVideoPlayer, so another view type under that id
                // would throw; a null view is tolerated below.
                GSYVideoControlView videoPlayer = (YypVideoPlayer) baseViewHolder3.getViewOrNull(R.id.videoView);
                ProgressBar progressBar3 = (ProgressBar) baseViewHolder3.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel6 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull2, downloadObjectModel6)) {
                    return;
                }
                if (progressBar3 != null) {
                    progressBar3.setProgress(100);
                }
                ShowAdapter.updateControlsByState(downloadObjectModel6, baseViewHolder3);
                // The play position is restored after the controls are updated and before the
                // player is given the file.
                ShowAdapter.restorePlayPosition(showAdapter);
                if (videoPlayer != null) {
                    ShowActivity showActivity = showAdapter.activity;
                    // Skipped when the activity reference is null or the activity is destroyed, so
                    // no player setup or post runs against a finished screen.
                    if (showActivity != null && !showActivity.isDestroyed()) {
                        // setUpLazy gets a string built from the model's save file path, with
                        // cacheWithPlay false, no cache path or headers, and a single-space title.
                        videoPlayer.setUpLazy(com.bumptech.glide.c_2.n(downloadObjectModel6.getSaveFilePath()).toString(), false, null, null, " ");
                        // The ShowActivityListener is posted to the recycler view, so it runs
                        // later from the view's message queue rather than inside this callback.
                        showActivity.recyclerView.post(new ShowActivityListener(showActivity, 1)::run);
                    }
                }
                return;
        }
    }

    @Override
    public final void onProgress(DownloadJob downloadTask, long soFar, long total) {
        // The bar follows the model's percentage, not soFar and total, and the state views are
        // rebound on every progress report.
        switch (this.mode) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar = (ProgressBar) baseViewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel2)) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(downloadObjectModel2.getPrecent());
                }
                downloadListAdapter2.bindStateViews(downloadObjectModel2, baseViewHolder);
                return;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar2 = (ProgressBar) baseViewHolder2.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel4 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadHistoryAdapter.isTagStale(relativeLayout2, downloadObjectModel4)) {
                    return;
                }
                if (progressBar2 != null) {
                    progressBar2.setProgress(downloadObjectModel4.getPrecent());
                }
                downloadHistoryAdapter.bindDownloadState(downloadObjectModel4, baseViewHolder2);
                return;
            default:
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                // As in every branch, the model is read before the matching test because the test
                // needs it.
                View viewOrNull = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar3 = (ProgressBar) baseViewHolder3.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel6 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull, downloadObjectModel6)) {
                    return;
                }
                if (progressBar3 != null) {
                    progressBar3.setProgress(downloadObjectModel6.getPrecent());
                }
                // Unlike onStarted's ShowAdapter branch, a progress report here also refreshes the
                // controls.
                ShowAdapter.updateControlsByState(downloadObjectModel6, baseViewHolder3);
                return;
        }
    }

    @Override
    public final void onResumed(DownloadJob downloadTask, long soFar, long total) {
        // Besides the usual bar update and rebind, each mode copies the task model's percentage
        // into the model held by modelRef.
        switch (this.mode) {
            case 0:
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar = (ProgressBar) baseViewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel2)) {
                    return;
                }
                // modelRef can be cleared independently of the adapter and holder; then only the
                // copy is skipped and the bar and rebind still happen.
                DownloadObjectModel downloadObjectModel3 = (DownloadObjectModel) this.modelRef.get();
                if (downloadObjectModel3 != null) {
                    downloadObjectModel3.setPrecent(downloadObjectModel2.getPrecent());
                }
                if (progressBar != null) {
                    progressBar.setProgress(downloadObjectModel2.getPrecent());
                }
                downloadListAdapter2.bindStateViews(downloadObjectModel2, baseViewHolder);
                return;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar2 = (ProgressBar) baseViewHolder2.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel5 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadHistoryAdapter.isTagStale(relativeLayout2, downloadObjectModel5)) {
                    return;
                }
                DownloadObjectModel downloadObjectModel6 = (DownloadObjectModel) this.modelRef.get();
                if (downloadObjectModel6 != null) {
                    // The copy happens only after the matching test passes, so a rejected row
                    // never changes the referenced model's percentage.
                    downloadObjectModel6.setPrecent(downloadObjectModel5.getPrecent());
                }
                if (progressBar2 != null) {
                    progressBar2.setProgress(downloadObjectModel5.getPrecent());
                }
                downloadHistoryAdapter.bindDownloadState(downloadObjectModel5, baseViewHolder2);
                return;
            default:
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                View viewOrNull = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar3 = (ProgressBar) baseViewHolder3.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel8 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull, downloadObjectModel8)) {
                    return;
                }
                DownloadObjectModel downloadObjectModel9 = (DownloadObjectModel) this.modelRef.get();
                if (downloadObjectModel9 != null) {
                    downloadObjectModel9.setPrecent(downloadObjectModel8.getPrecent());
                }
                if (progressBar3 != null) {
                    progressBar3.setProgress(downloadObjectModel8.getPrecent());
                }
                ShowAdapter.updateControlsByState(downloadObjectModel8, baseViewHolder3);
                return;
        }
    }

    /**
     * info, isContinue, soFar and total are not read; modes 0 and 1 set the bar from the model and
     * rebind, while the default mode only sets the bar.
     */
    @Override
    public final void onStarted(DownloadJob downloadTask, String info, boolean isContinue, long soFar, long total) {
        switch (this.mode) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.holderRef.get();
                DownloadListAdapter2 downloadListAdapter2 = (DownloadListAdapter2) this.adapterRef.get();
                if (baseViewHolder == null || downloadListAdapter2 == null) {
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar = (ProgressBar) baseViewHolder.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadListAdapter2.isDifferentTag(relativeLayout, downloadObjectModel)) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(downloadObjectModel.getPrecent());
                }
                downloadListAdapter2.bindStateViews(downloadObjectModel, baseViewHolder);
                return;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.holderRef.get();
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (baseViewHolder2 == null || downloadHistoryAdapter == null) {
                    return;
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder2.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar2 = (ProgressBar) baseViewHolder2.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel3 = (DownloadObjectModel) downloadTask.getTag(63);
                if (DownloadHistoryAdapter.isTagStale(relativeLayout2, downloadObjectModel3)) {
                    return;
                }
                if (progressBar2 != null) {
                    progressBar2.setProgress(downloadObjectModel3.getPrecent());
                }
                downloadHistoryAdapter.bindDownloadState(downloadObjectModel3, baseViewHolder2);
                return;
            default:
                BaseViewHolder baseViewHolder3 = (BaseViewHolder) this.holderRef.get();
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (baseViewHolder3 == null || showAdapter == null) {
                    return;
                }
                View viewOrNull = baseViewHolder3.getViewOrNull(R.id.rl_pause);
                ProgressBar progressBar3 = (ProgressBar) baseViewHolder3.getViewOrNull(videodownloader.instagram.videosaver.R.id.progressBar);
                DownloadObjectModel downloadObjectModel5 = (DownloadObjectModel) downloadTask.getTag(63);
                if (ShowAdapter.isViewRecycledFor(viewOrNull, downloadObjectModel5)) {
                    return;
                }
                // No updateControlsByState call here, so the ShowAdapter row's controls keep
                // whatever they showed before the start.
                if (progressBar3 != null) {
                    progressBar3.setProgress(downloadObjectModel5.getPrecent());
                    return;
                }
                return;
        }
    }
}

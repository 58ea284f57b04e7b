/*
 * Applies one ProgressCallback report to a single DownloadListAdapter2 row captured at
 * construction. onProgressChanged first checks with ViewUtils.isHolderViewValid that the stored
 * bar and holder still go together. On completion it reloads the preview when the image's tag
 * matches the model id. It then picks a download state for the model and asks the adapter to
 * rebind. The two variants differ only for a report that is neither completed nor in an active
 * state: variant 0 keeps any state except -1, which becomes 2, and then sets the bar, while the
 * default variant branches on whether progress lies strictly between 0 and 100.
 */
package app.download.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;

import callback.ProgressCallback;
import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import download.ConfigHolder;
import app.downloader.util.ViewUtils;

import videodownloader.instagram.videosaver.R;

/**
 * Holds strong references to the adapter, bar, holder and model for as long as the callback object
 * lives, unlike the weakly held fields of DownloadListenerAdapter.
 */
public final class DownloadStateUpdater implements ProgressCallback {
    /**
     * Only 0 has its own branch; every other value takes the default branch.
     */
    public final int variant;
    public final DownloadListAdapter2 adapter;
    public final ProgressBar progressBar;
    public final BaseViewHolder holder;
    public final DownloadObjectModel model;

    public DownloadStateUpdater(DownloadListAdapter2 adapter, ProgressBar progressBar, BaseViewHolder holder, DownloadObjectModel model, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onProgressChanged(int progress, boolean completed) {
        switch (this.variant) {
            case 0:
                DownloadListAdapter2 downloadListAdapter2 = this.adapter;
                ProgressBar progressBar = this.progressBar;
                BaseViewHolder holder = this.holder;
                // When the check fails, the method returns before anything in the model or bar is
                // written.
                if (!ViewUtils.isHolderViewValid(progressBar, holder)) {
                    return;
                }
                int downloadState;
                DownloadObjectModel model = this.model;
                if (completed) {
                    ImageView previewImage = (ImageView) holder.getViewOrNull(R.id.iv_preview_image);
                    // Only reload the preview if the image view still belongs to this item
                    boolean samePreview = false;
                    // A null model id counts as a match only when the image carries no tag at all.
                    if (previewImage != null && model != null) {
                        Object currentTag = previewImage.getTag(R.id.tag_download_object_preview_id);
                        String downloadObjectId = model.getDownloadObjectId();
                        if (downloadObjectId != null) {
                            samePreview = downloadObjectId.equals(currentTag);
                        } else if (currentTag == null) {
                            samePreview = true;
                        }
                    }
                    if (samePreview) {
                        downloadListAdapter2.loadPreview(model, previewImage, true);
                    }
                }
                if (!completed) {
                    if (model != null) {
                        // The flag is 1 when the state is 1 or 4 or ConfigHolder reports the model
                        // as downloading; the row is then only rebound, and the reported progress
                        // is ignored.
                        downloadState = (model.getDownloadState() == 1 || model.getDownloadState() == 4 || ConfigHolder.instance.isDownloading(model)) ? 1 : 0;
                    } else {
                        downloadState = 0;
                    }
                    if (downloadState != 0) {
                        downloadListAdapter2.bindStateViews(model, holder);
                        return;
                    }
                }
                if (completed) {
                    // completed forces state 5 whatever the previous state was, and the bar is
                    // left as it is.
                    model.setDownloadState(5);
                    downloadListAdapter2.bindStateViews(model, holder);
                    return;
                } else if (model.getDownloadState() != -1) {
                    downloadListAdapter2.bindStateViews(model, holder);
                } else {
                    model.setDownloadState(2);
                    downloadListAdapter2.bindStateViews(model, holder);
                }
                // The bar shows progress only strictly between 0 and 100: 37 sets 37, while 0 or
                // 100 both set 0.
                if (progress > 0 && progress < 100) {
                    progressBar.setProgress(progress);
                    return;
                } else {
                    progressBar.setProgress(0);
                    return;
                }
            default:
                DownloadListAdapter2 downloadListAdapter22 = this.adapter;
                ProgressBar progressBar2 = this.progressBar;
                BaseViewHolder holder2 = this.holder;
                if (!ViewUtils.isHolderViewValid(progressBar2, holder2)) {
                    return;
                }
                int downloadState2;
                DownloadObjectModel model2 = this.model;
                if (completed) {
                    ImageView previewImage2 = (ImageView) holder2.getViewOrNull(R.id.iv_preview_image);
                    // Only reload the preview if the image view still belongs to this item
                    boolean samePreview2 = false;
                    if (previewImage2 != null && model2 != null) {
                        Object currentTag2 = previewImage2.getTag(R.id.tag_download_object_preview_id);
                        String downloadObjectId2 = model2.getDownloadObjectId();
                        if (downloadObjectId2 != null) {
                            samePreview2 = downloadObjectId2.equals(currentTag2);
                        } else if (currentTag2 == null) {
                            samePreview2 = true;
                        }
                    }
                    if (samePreview2) {
                        downloadListAdapter22.loadPreview(model2, previewImage2, true);
                    }
                }
                if (!completed) {
                    if (model2 != null) {
                        downloadState2 = (model2.getDownloadState() == 1 || model2.getDownloadState() == 4 || ConfigHolder.instance.isDownloading(model2)) ? 1 : 0;
                    } else {
                        downloadState2 = 0;
                    }
                    if (downloadState2 != 0) {
                        downloadListAdapter22.bindStateViews(model2, holder2);
                        return;
                    }
                }
                if (completed) {
                    model2.setDownloadState(5);
                    downloadListAdapter22.bindStateViews(model2, holder2);
                    return;
                } else if (progress > 0 && progress < 100) {
                    if (model2.getDownloadState() != -1) {
                        downloadListAdapter22.bindStateViews(model2, holder2);
                    } else {
                        model2.setDownloadState(2);
                        downloadListAdapter22.bindStateViews(model2, holder2);
                    }
                    progressBar2.setProgress(progress);
                    return;
                } else {
                    // For 0, 100 or anything outside that range the bar is emptied, and the state
                    // becomes 5 if the model is marked removed, otherwise 3.
                    progressBar2.setProgress(0);
                    if (model2.isRemove()) {
                        model2.setDownloadState(5);
                        downloadListAdapter22.bindStateViews(model2, holder2);
                        return;
                    }
                    model2.setDownloadState(3);
                    downloadListAdapter22.bindStateViews(model2, holder2);
                    return;
                }
        }
    }
}

/*
 * Applies an asynchronous download check to the row views captured when the row was bound. The
 * same seven fields carry different types by kind: kind 1 keeps ImageViews in model and checkBox,
 * so each entry point casts them back. onResult from DownloadObjectCallback serves kind 0 and the
 * grid path, while accept from BooleanConsumer serves kind 1 and the search path. Every path
 * checks previewView against holder with ViewUtils.isHolderViewValid and drops the result when
 * that check fails.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.model.DownloadObjectModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.RecyclerAdapter;
import callback.BooleanConsumer;
import app.task.DownloadObjectCallback;
import app.downloader.util.ViewUtils;

/**
 * One callback shared by several adapters and chosen by kind. Kind 0 is SelectableListAdapter, 1
 * is DownloadFeedAdapter and 3 is SearchResultAdapter. onDownloadChecked treats every kind but 0
 * as a PostGridAdapter, and accept treats every kind but 1 as a search result. The
 * casts therefore throw if a kind meets the other path.
 */
public final class SelectionCallback implements DownloadObjectCallback, BooleanConsumer {

    /**
     * Downloaded mark, shown for a downloaded result and hidden otherwise; also the view checked
     * against holder.
     */
    public final ImageView previewView;
    public final BaseViewHolder holder;
    /**
     * Typed Object because kind 0 stores a DownloadObjectModel, kind 1 an ImageView and kind 3 a
     * V2_ItemPostModel.
     */
    public final Object model;
    /**
     * A CheckBox for kinds 0 and 3, but the gray check ImageView for kind 1.
     */
    public final View checkBox;
    public final ImageView thumbnail;
    /**
     * Read only on the grid and feed paths, for the adapter's flags or its setViewVisibility.
     */
    public final RecyclerAdapter target;
    public final int kind;

    /**
     * The caller supplies kind; SelectableListAdapter passes 0, and any other value sends onResult
     * down the grid path.
     */
    public SelectionCallback(RecyclerAdapter adapter, ImageView previewView,
                             BaseViewHolder holder, DownloadObjectModel model,
                             CheckBox checkBox, ImageView thumbnail, int kind) {

        this.kind = kind;
        this.target = adapter;
        this.previewView = previewView;
        this.holder = holder;
        this.model = model;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
    }

    // Constructor for DownloadFeedAdapter
    public SelectionCallback(DownloadFeedAdapter adapter, ImageView previewView,
                             BaseViewHolder holder, ImageView ivMask,
                             ImageView ivNotifyCheck, ImageView ivNotifyCheckGray) {
        // Fields are filled out of parameter order: the mask goes to thumbnail, the check to model
        // and the gray check to checkBox, matching the casts in accept.
        this.kind = 1;
        this.target = adapter;
        this.previewView = previewView;
        this.holder = holder;
        this.thumbnail = ivMask;
        this.model = ivNotifyCheck;
        this.checkBox = ivNotifyCheckGray;
    }

    // Constructor for SearchResultAdapter
    public SelectionCallback(SearchResultAdapter adapter, ImageView previewView,
                             BaseViewHolder holder, CheckBox checkBox,
                             V2_ItemPostModel model, ImageView thumbnail) {
        // Here checkBox comes before model in the parameter list, unlike the first constructor.
        this.kind = 3;
        this.target = adapter;
        this.previewView = previewView;
        this.holder = holder;
        this.checkBox = checkBox;
        this.model = model;
        this.thumbnail = thumbnail;
    }

    /**
     * The isSelected argument is not read; every branch takes the selection from the model itself.
     */
    @Override
    public void onResult(boolean downloaded, boolean isSelected) {
        switch (kind) {
            case 0: { // SelectableListAdapter logic
                // Returns early, touching no views, when ViewUtils.isHolderViewValid rejects
                // previewView with this holder.
                if (!ViewUtils.isHolderViewValid(previewView, holder)) return;
                DownloadObjectModel objModel = (DownloadObjectModel) model;
                objModel.setDownloadEd(downloaded);
                CheckBox cb = (CheckBox) checkBox;
                ImageView iv = thumbnail;

                // A downloaded item loses its checkbox and is deselected so it cannot stay part of
                // a selection; otherwise the checkbox reflects the stored selection.
                if(downloaded) {
                    previewView.setVisibility(View.VISIBLE);
                    cb.setVisibility(View.GONE);
                    objModel.setSelected(false);
                    SelectableListAdapter.updateSelectionIcon(objModel, iv);
                }else {
                    previewView.setVisibility(View.GONE);
                    cb.setVisibility(View.VISIBLE);
                    cb.setChecked(objModel.isSelected());
                    SelectableListAdapter.updateSelectionIcon(objModel, iv);
                }
                break;
            }
            // The adapter is cast before the validity check, so a target that is not a
            // PostGridAdapter throws even when the row check would fail.
            default: { // PostGridAdapter logic
                PostGridAdapter adapter = (PostGridAdapter) target;
                if (!ViewUtils.isHolderViewValid(previewView, holder)) return;
                DownloadObjectModel objModel = (DownloadObjectModel) model;
                objModel.setDownloadEd(downloaded);
                CheckBox cb = (CheckBox) checkBox;
                ImageView iv = (ImageView) thumbnail;

                // With skipDownloaded, a downloaded item is deselected and its checkbox hidden.
                // Without it, the checkbox follows selectionEnabled and the selection is kept
                // whatever the result; only the downloaded mark changes.
                if(adapter.skipDownloaded) {
                    if(downloaded) {
                        previewView.setVisibility(View.VISIBLE);
                        cb.setVisibility(View.GONE);
                        objModel.setSelected(false);
                        PostGridAdapter.updateSelectionIcon(objModel, iv);
                    }else {
                        previewView.setVisibility(View.GONE);
                        cb.setChecked(objModel.isSelected());
                        PostGridAdapter.updateSelectionIcon(objModel, iv);
                        if(adapter.selectionEnabled) {
                            // Visibility is set through the View field; cb is the same object cast
                            // to CheckBox.
                            checkBox.setVisibility(View.VISIBLE);
                        }else{
                            checkBox.setVisibility(View.GONE);
                        }
                    }
                }else {
                    cb.setChecked(objModel.isSelected());
                    if(adapter.selectionEnabled) {
                        checkBox.setVisibility(View.VISIBLE);
                    }else{
                        checkBox.setVisibility(View.GONE);
                    }
                    if(downloaded) {
                        previewView.setVisibility(View.VISIBLE);
                        PostGridAdapter.updateSelectionIcon(objModel, iv);
                    }else {
                        previewView.setVisibility(View.GONE);
                        PostGridAdapter.updateSelectionIcon(objModel, iv);
                    }
                }
                break;
            }
        }
    }

    /**
     * Kind 1 toggles three image views through the adapter; any other kind is handled as a search
     * result whose downloaded items are deselected and lose their checkbox.
     */
    @Override
    public void accept(boolean downloaded) {
        switch (kind) {
            case 1: { // DownloadFeedAdapter logic
                DownloadFeedAdapter adapter = (DownloadFeedAdapter) target;
                if (!ViewUtils.isHolderViewValid(previewView, holder)) return;
                ImageView ivMask = (ImageView) thumbnail;
                ImageView ivNotifyCheck = (ImageView) model;
                ImageView ivNotifyCheckGray = (ImageView) checkBox;
                // Downloaded shows the mask and the check and hides the gray check; not downloaded
                // is the exact inverse.
                if(downloaded) {
                    adapter.setViewVisibility(View.VISIBLE, ivMask);
                    adapter.setViewVisibility(View.VISIBLE, ivNotifyCheck);
                    adapter.setViewVisibility(View.GONE, ivNotifyCheckGray);
                }else {
                    adapter.setViewVisibility(View.GONE, ivMask);
                    adapter.setViewVisibility(View.GONE, ivNotifyCheck);
                    adapter.setViewVisibility(View.VISIBLE, ivNotifyCheckGray);
                }
                break;
            }
            default: { // SearchResultAdapter logic
                if (!ViewUtils.isHolderViewValid(previewView, holder)) return;
                CheckBox checkBox = (CheckBox) this.checkBox;
                V2_ItemPostModel objModel = (V2_ItemPostModel) model;
                ImageView iv = (ImageView) thumbnail;
                
                if(downloaded) {
                    previewView.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.GONE);
                    objModel.setSelected(false);
                    SearchResultAdapter.updateSelectedIcon(objModel, iv);
                }else {
                    previewView.setVisibility(View.GONE);
                    checkBox.setChecked(objModel.isSelected());
                    SearchResultAdapter.updateSelectedIcon(objModel, iv);
                    // The checkbox is made visible only after its checked state and the selection
                    // icon are updated.
                    checkBox.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}

/*
 * Applies the asynchronous downloaded / not-downloaded answer for one post cell in PostAdapter.
 * PostAdapter.convert creates one of these on each bind and passes it to
 * InstagramLinkUtils.requestLinkInfo. The answer may therefore arrive after the holder has been
 * rebound. Once the holder check passes, the result is stored on the model first. After that, the
 * downloaded badge, the checkbox, the selection foreground and the loading overlay are set
 * according to the adapter's hideDownloaded and selectionVisible flags.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import callback.BooleanConsumer;
import app.downloader.util.ViewUtils;

public final class DownloadStateListener implements BooleanConsumer {
    public final PostAdapter owner;
    /**
     * This is the downloadedIcon from convert. It shows when the post is downloaded, and it is the
     * view that carries the holder tag checked in accept.
     */
    public final ImageView thumbnail;
    public final BaseViewHolder holder;
    public final V2_ItemPostModel model;
    public final CheckBox checkBox;
    public final ImageView foreground;
    public final RelativeLayout loadingLayout;

    public DownloadStateListener(PostAdapter postAdapter, ImageView imageView, BaseViewHolder baseViewHolder, V2_ItemPostModel v2_ItemPostModel, CheckBox checkBox, ImageView imageView2, RelativeLayout relativeLayout) {
        this.owner = postAdapter;
        this.thumbnail = imageView;
        this.holder = baseViewHolder;
        this.model = v2_ItemPostModel;
        this.checkBox = checkBox;
        this.foreground = imageView2;
        this.loadingLayout = relativeLayout;
    }

    @Override
    public final void accept(boolean downloaded) {
        PostAdapter postAdapter = this.owner;
        postAdapter.getClass();
        // Skip updates for a holder that has since been rebound to another item
        if (ViewUtils.isHolderViewValid(this.thumbnail, this.holder)) {
            this.model.setDownloaded(downloaded);
            // With hideDownloaded on, a downloaded post loses its checkbox and is deselected. This
            // matches selectAll, which skips downloaded posts in the same mode.
            if (postAdapter.hideDownloaded) {
                if (downloaded) {
                    this.thumbnail.setVisibility(View.VISIBLE);
                    this.checkBox.setVisibility(View.GONE);
                    // The model is deselected before setCheckVisible runs, so the selection
                    // foreground is hidden as well.
                    this.model.setSelected(false);
                    PostAdapter.setCheckVisible(this.model, this.foreground);
                    this.model.setDownloadLoading(false);
                    // 8 and 0 are the values of View.GONE and View.VISIBLE, passed to the
                    // adapter's setViewVisibility.
                    postAdapter.setViewVisibility(8, this.loadingLayout);
                } else {
                    this.thumbnail.setVisibility(View.GONE);
                    this.checkBox.setChecked(this.model.isSelected());
                    PostAdapter.setCheckVisible(this.model, this.foreground);
                    if (postAdapter.selectionVisible) {
                        this.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        this.checkBox.setVisibility(View.GONE);
                    }
                    // On this branch the overlay is only ever shown, never hidden, because convert
                    // already hid it at bind time.
                    if (this.model.isDownloadLoading()) {
                        postAdapter.setViewVisibility(0, this.loadingLayout);
                    }
                }
            } else {
                // Without hideDownloaded, the checkbox follows only selectionVisible. The download
                // state changes just the badge and the overlay.
                this.checkBox.setChecked(this.model.isSelected());
                if (postAdapter.selectionVisible) {
                    this.checkBox.setVisibility(View.VISIBLE);
                } else {
                    this.checkBox.setVisibility(View.GONE);
                }
                if (downloaded) {
                    this.thumbnail.setVisibility(View.VISIBLE);
                    PostAdapter.setCheckVisible(this.model, this.foreground);
                    this.model.setDownloadLoading(false);
                    postAdapter.setViewVisibility(8, this.loadingLayout);
                } else {
                    this.thumbnail.setVisibility(View.GONE);
                    PostAdapter.setCheckVisible(this.model, this.foreground);
                    if (this.model.isDownloadLoading()) {
                        postAdapter.setViewVisibility(0, this.loadingLayout);
                    }
                }
            }
        }
    }
}

/*
 * Handles taps on an item view of the download-content grid. The mode, fixed when the listener is
 * built, picks one of three actions. Mode 0 starts a download with the adapter's compactMode flag,
 * mode 1 always passes true, and any other mode stops the item through the shared
 * ConfigHolder.instance manager. The item's state views are then rebound so the row reflects the
 * change.
 */
package app.download.ui;

import android.view.View;

import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import download.ConfigHolder;
import download.DownloadManager2;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadListAdapter2 adapter;
    public final DownloadObjectModel item;
    public final BaseViewHolder holder;

    /**
     * The adapter, item and holder are all captured at bind time. If the holder is recycled later,
     * the rebind targets whatever it then shows.
     */
    public ItemClickListener(DownloadListAdapter2 adapter, DownloadObjectModel item, BaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    // the mode picks how the clicked item is handled before its views are rebound
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DownloadListAdapter2 adapter = this.adapter;
                boolean dispatched;
                // Passes compactMode straight through: compact lists call dispatchDownload(item,
                // true).
                if (adapter.compactMode) {
                    dispatched = adapter.dispatchDownload(item, true);
                } else {
                    dispatched = adapter.dispatchDownload(item, false);
                }
                // Views are refreshed only when dispatchDownload reports true. A refused dispatch
                // leaves the row unchanged.
                if (dispatched) {
                    adapter.bindStateViews(item, holder);
                }
                return;
            }
            case 1: {
                DownloadListAdapter2 adapter = this.adapter;
                if (adapter.dispatchDownload(item, true)) {
                    adapter.bindStateViews(item, holder);
                }
                return;
            }
            // The stop path always rebinds, whatever stopDownload did.
            default: {
                DownloadListAdapter2 adapter = this.adapter;
                DownloadManager2 manager = ConfigHolder.instance;
                manager.stopDownload(item);
                adapter.bindStateViews(item, holder);
                return;
            }
        }
    }
}

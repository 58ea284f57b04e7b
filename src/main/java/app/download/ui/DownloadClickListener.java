/*
 * Handles a tap on one download row. The kind fixed at construction picks the action: kinds 2 and
 * 4 stop the item's download through ConfigHolder.instance, and every other value asks the owning
 * ShowAdapter to start it. Either path then refreshes the row through
 * ShowAdapter.updateControlsByState, using the item and holder this listener was built with.
 */
package app.download.ui;

import android.view.View;

import com.android.model.DownloadObjectModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import download.ConfigHolder;

/**
 * 下载
 */
public final class DownloadClickListener
      implements View.OnClickListener {

   /**
    * Kinds 2 and 4 stop the download; 0, 1, 3 and any other value start it.
    */
   public final int kind;
   public final ShowAdapter owner;
   public final DownloadObjectModel item;
   public final BaseViewHolder holder;

   public DownloadClickListener(final ShowAdapter adapter, final DownloadObjectModel model1, final BaseViewHolder holder1, final int i) {
      kind = i;
      owner = adapter;
      item = model1;
      holder = holder1;
   }

   @Override
   public final void onClick(final View v) {
      switch (kind) {
         case 0: {
            final DownloadClickListener listener = this;
            // Controls are refreshed only when startDownload returns true, so a refused start
            // leaves the row as it was.
            if (listener.owner.startDownload(this.item)) {
               ShowAdapter.updateControlsByState(this.item, this.holder);
            }
         }
         return;
         case 1: {
            final DownloadClickListener listener = this;
            if (listener.owner.startDownload(this.item)) {
               ShowAdapter.updateControlsByState(this.item, this.holder);
            }
         }
         return;
         case 2: {
            // A stop always refreshes the controls, with no result to check.
            ConfigHolder.instance.stopDownload(this.item);
            ShowAdapter.updateControlsByState(this.item, this.holder);
         }
         return;
         case 3: {
            final DownloadClickListener listener = this;
            if (listener.owner.startDownload(this.item)) {
               ShowAdapter.updateControlsByState(this.item, this.holder);
            }
         }
         return;
         case 4: {
            ConfigHolder.instance.stopDownload(this.item);
            ShowAdapter.updateControlsByState(this.item, this.holder);
         }
         return;
         default: {
            final DownloadClickListener listener = this;
            if (listener.owner.startDownload(this.item)) {
               ShowAdapter.updateControlsByState(this.item, this.holder);
            }
         }
         return;
      }
   }
}

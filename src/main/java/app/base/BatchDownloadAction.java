/*
 * Runs a batch download in two steps chosen by mode. Mode 0 re-enters the activity's media
 * permission request with a mode 1 copy of itself, and any other mode starts the download.
 */
package app.base;

import java.util.ArrayList;

import action.Listener;

import app.ads.SelectDownloadStateHolder;

import download.DownloadManagerHolder;

public final class BatchDownloadAction implements Listener {
   public final int mode;
   public final BaseDownloadActivity activity;
   public final ArrayList models;

   public BatchDownloadAction(BaseDownloadActivity activity, ArrayList models, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.models = models;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            BaseDownloadActivity owner = this.activity;
            owner.getClass();
            owner.requestMediaPermission(new BatchDownloadAction(owner, this.models, 1));
            break;
         default:
            BaseDownloadActivity host = this.activity;
            host.getClass();
            ArrayList urls = this.models;
            // Two or more URLs go through the select-download ad before ActionCallback handles
            // them, while a single URL goes straight to prepareUrlList.
            if (urls.size() >= 2) {
               SelectDownloadStateHolder.selectDownloadState.showSelectDownloadAd(host, new ActionCallback(1, urls));
            } else {
               DownloadManagerHolder.instance.prepareUrlList(urls);
            }
      }
   }
}

/*
 * Runs one of three download paths for a single URL, chosen by mode. Mode 0 and the default mode
 * both reset the shared download manager's counters, set singleItem, and queue a DownloadTask only
 * when singleListener is set, differing only in the task's last constructor argument. The default
 * mode first skips any URL for which f.i returns true. Mode 1 passes the URL to prepareUrl, the
 * path that downloadAfterPermission uses.
 */
package app.base;

import action.Listener;

import download.DownloadManager;
import download.DownloadManagerHolder;
import download.DownloadTask;

import kotlin.reflect.f;

public final class UrlDownloadAction implements Listener {
   public final int mode;
   public final BaseDownloadActivity activity;
   public final String url;

   public UrlDownloadAction(BaseDownloadActivity activity, String url, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void run() {
      DownloadManager downloadManager;
      String downloadUrl;
      BaseDownloadActivity owner;
      switch (this.mode) {
         case 0:
            owner = this.activity;
            downloadUrl = this.url;
            owner.getClass();
            downloadManager = DownloadManagerHolder.instance;
            downloadManager.getClass();

            try {
               // The reset happens before queuing, so each new download starts its counts at zero.
               // Exceptions are printed and not rethrown.
               downloadManager.progressShownCount = 0;
               downloadManager.infoShownCount = 0;
               downloadManager.singleItem = true;
               if (downloadManager.singleListener != null) {
                  DownloadManager.runInBackground(new DownloadTask(downloadManager, downloadUrl, 3));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 1:
            this.activity.getClass();
            DownloadManagerHolder.instance.prepareUrl(this.url);
            break;
         default:
            owner = this.activity;
            downloadUrl = this.url;
            owner.getClass();
            // When f.i returns true for the URL, no state changes and no task is queued.
            if (!f.i(downloadUrl)) {
               downloadManager = DownloadManagerHolder.instance;
               downloadManager.getClass();

               try {
                  downloadManager.progressShownCount = 0;
                  downloadManager.infoShownCount = 0;
                  downloadManager.singleItem = true;
                  // Same guard as mode 0: without singleListener the counters and flag are
                  // changed, but no task runs.
                  if (downloadManager.singleListener != null) {
                     DownloadManager.runInBackground(new DownloadTask(downloadManager, downloadUrl, 1));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
      }
   }
}

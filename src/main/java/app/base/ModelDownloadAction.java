/*
 * Runs one of three download paths for a single model, chosen by mode. Mode 0 resets the shared
 * download manager's counters, marks it as handling a single item, and queues a background task
 * only when singleListener is set. Mode 1 hands the model to the labels config executor through a
 * DownloadActionListener. Any other mode calls prepareModelWithFlag with true.
 */
package app.base;

import com.android.model.DownloadModel;

import action.Listener;

import download.ConfigHolder;
import download.DownloadManager;
import download.DownloadManager2;
import download.DownloadManagerHolder;

import app.listener2.BackgroundTask;

import app.download.ui.DownloadActionListener;

import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public final class ModelDownloadAction implements Listener {
   public final int mode;
   public final BaseDownloadActivity activity;
   public final DownloadModel model;

   public ModelDownloadAction(BaseDownloadActivity activity, DownloadModel model, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.model = model;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            BaseDownloadActivity owner = this.activity;
            DownloadModel downloadModel = this.model;
            owner.getClass();
            DownloadManager downloadManager = DownloadManagerHolder.instance;
            downloadManager.getClass();

            try {
               // Counters are reset before the task is queued, so the counts start from zero for
               // this item. Any exception is printed, and the switch still breaks.
               downloadManager.progressShownCount = 0;
               downloadManager.infoShownCount = 0;
               downloadManager.singleItem = true;
               // Without a listener nothing is queued, but the counters and the singleItem flag
               // stay changed.
               if (downloadManager.singleListener != null) {
                  DownloadManager.runInBackground(new BackgroundTask(downloadManager, downloadModel, 22));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 1:
            this.activity.getClass();
            DownloadManager2 manager = ConfigHolder.instance;
            manager.getClass();
            DownloadLabelsConfig.labels.execute(new DownloadActionListener(manager, this.model, 9));
            break;
         default:
            this.activity.getClass();
            DownloadManagerHolder.instance.prepareModelWithFlag(this.model, true);
      }
   }
}

/*
 * Starts download preparation and owns the dialogs its callbacks show. Each prepare method resets
 * both shown-counters, sets singleItem from the input size, and hands a task for the right
 * dispatcher to runInBackground. DownloadCallback later reads singleItem and calls the static show
 * methods, which keep at most one dialog of each kind open.
 */
package download;

import android.widget.TextView;

import com.android.model.DownloadModel;

import java.util.ArrayList;

import app.compat.CompatFlags;
import androidx.fragment.app.FragmentActivity;
import app.concurrent.RunnableTask;
import app.core.BaseDialog;
import app.dialog3.DownloadDialog;
import app.dialog3.PromptDialog;
import app.helper.ResourceHelper;
import app.listener2.BackgroundTask;
import app.resources.AppResources;
import app.task.DownloadDispatcher;
import app.download.tasks.MultiDownloadTask;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public final class DownloadManager {
    /**
     * Written by each prepare call and read by DownloadCallback mode 0 to choose between status
     * dialogs and analytics events. It is volatile because the callbacks may run on other threads.
     */
    public volatile boolean singleItem;
    public DownloadDispatcher singleListener;
    public DownloadDispatcher listListener;
    /**
     * How often showProgress and showInfo have opened a dialog since the last prepare call; with
     * onlyOnce set, a count of 1 or more blocks further dialogs.
     */
    public volatile int progressShownCount;
    public volatile int infoShownCount;
    /**
     * One slot per dialog kind; showing a new dialog first dismisses the one held here.
     */
    public DownloadDialog downloadDialog;
    public PromptDialog progressDialog;
    public PromptDialog infoDialog;

    /**
     * Does nothing if the top activity is not alive. Any exception from dismissing or showing is
     * printed and ignored, so callers never see a failure.
     */
    public static void showDownloadDialog(DownloadManager downloadManager, DownloadModel downloadModel, boolean flag) {
        try {
            ResourceHelper resourceHelper = AppResources.ResourceHolder;
            FragmentActivity hostActivity = ResourceHelper.getTopActivity();
            if (CommonHelper.isActivityAlive(hostActivity)) {
                BaseDialog downloadDialog = downloadManager.downloadDialog;
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                DownloadDialog downloadDialog2 = new DownloadDialog(hostActivity, flag);
                downloadManager.downloadDialog = downloadDialog2;
                downloadDialog2.setDownloadModel(downloadModel);
                downloadManager.downloadDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the top activity is not alive, nothing is shown and infoShownCount stays the same, so a
     * later call can still show the dialog.
     */
    public static void showInfo(DownloadManager downloadManager, boolean onlyOnce) {
        ResourceHelper resourceHelper = AppResources.ResourceHolder;
        FragmentActivity hostActivity = ResourceHelper.getTopActivity();
        if (CommonHelper.isActivityAlive(hostActivity)) {
            // when limited, the info dialog is shown at most once per request
            if (onlyOnce && downloadManager.infoShownCount >= 1) {
                return;
            }
            BaseDialog infoDialog = downloadManager.infoDialog;
            if (infoDialog != null) {
                infoDialog.dismiss();
            }
            PromptDialog infoDialog2 = new PromptDialog(hostActivity, 0);
            infoDialog2.setCancelable(true);
            downloadManager.infoDialog = infoDialog2;
            infoDialog2.show();
            downloadManager.infoShownCount++;
        }
    }

    /**
     * Same once-only rule as showInfo, folded into one condition. With onlyOnce false the count is
     * still raised, but it is never checked.
     */
    public static void showProgress(DownloadManager downloadManager, String message, boolean onlyOnce) {
        ResourceHelper resourceHelper = AppResources.ResourceHolder;
        FragmentActivity hostActivity = ResourceHelper.getTopActivity();
        if (CommonHelper.isActivityAlive(hostActivity) && (!onlyOnce || downloadManager.progressShownCount < 1)) {
            BaseDialog promptDialog = downloadManager.progressDialog;
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            downloadManager.progressDialog = new PromptDialog(hostActivity, 0);
            // The secondary text keeps its default unless kotlin.reflect.f.i(message) returns
            // false.
            if (!kotlin.reflect.f.i(message)) {
                ((TextView) downloadManager.progressDialog.secondaryView).setText(message);
            }
            downloadManager.progressDialog.show();
            downloadManager.progressShownCount++;
        }
    }

    /**
     * All prepare work runs through DownloadLabelsConfig.labels, wrapped in a RunnableTask, but for
     * BackgroundTask's kinds 22 and 23: they may ask first with a dialog, so they run on the main
     * thread.
     */
    public static void runInBackground(Runnable runnable) {
        if (runnable instanceof BackgroundTask) {
            AppResources.ResourceHolder.post(new RunnableTask(runnable));
            return;
        }
        DownloadLabelsConfig.labels.execute(new RunnableTask(runnable));
    }

    /**
     * singleItem comes from the item count: one item gives true, three give false. Nothing is
     * dispatched when singleListener is null; DownloadManagerHolder always sets it.
     */
    public final void prepareModel(DownloadModel downloadModel) {
        try {
            // Counters are reset before dispatch so the once-only limits in showProgress and
            // showInfo apply to each request separately.
            this.progressShownCount = 0;
            this.infoShownCount = 0;
            boolean size = downloadModel.getDownloadItemModels().size() == 1;
            boolean enabled = CompatFlags.isEnabled();
            this.singleItem = size;
            if (this.singleListener != null) {
                runInBackground(new MultiDownloadTask(16, this, downloadModel, enabled));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always treated as a single item, whatever the model holds, so DownloadCallback mode 0 would
     * show status dialogs for it.
     */
    public final void prepareModelWithFlag(DownloadModel downloadModel, boolean flag) {
        try {
            this.progressShownCount = 0;
            this.infoShownCount = 0;
            this.singleItem = true;
            boolean enabled = CompatFlags.isEnabled();
            if (this.singleListener != null) {
                runInBackground(new PrepareModelTask(this, downloadModel, flag, enabled));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs DownloadTask mode 2 on the single-item dispatcher; the URL is treated as one item.
     */
    public final void prepareUrl(String url) {
        try {
            this.progressShownCount = 0;
            this.infoShownCount = 0;
            this.singleItem = true;
            if (this.singleListener != null) {
                runInBackground(new DownloadTask(this, url, 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses listListener rather than singleListener, with MultiDownloadTask kind 17 instead of kind
     * 16.
     */
    public final void prepareMediaList(ArrayList arrayList) {
        try {
            this.progressShownCount = 0;
            this.infoShownCount = 0;
            boolean single = arrayList.size() == 1;
            boolean enabled = CompatFlags.isEnabled();
            this.singleItem = single;
            if (this.listListener != null) {
                runInBackground(new MultiDownloadTask(17, this, arrayList, enabled));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A kind-23 BackgroundTask, so runInBackground posts it to the main thread instead of the
     * labels executor.
     */
    public final void prepareUrlList(ArrayList arrayList) {
        try {
            this.progressShownCount = 0;
            this.infoShownCount = 0;
            this.singleItem = arrayList.size() == 1;
            if (this.listListener != null) {
                runInBackground(new BackgroundTask(this, arrayList, 23));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

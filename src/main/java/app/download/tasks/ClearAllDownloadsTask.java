/*
 * Clears every saved download and download item record, then reports success to the controller's
 * callback in two steps. Kind 0 does the deletion while holding the controller's lock and posts a
 * new instance with kind 1. Any other kind casts the callback to DeleteProgressCallback and passes
 * it "success".
 */
package app.download.tasks;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import app.listener2.DeleteProgressCallback;

import org.litepal.LitePal;

import analytics.AnalyticsReporter;
import app.resources.AppResources;

public final class ClearAllDownloadsTask implements Runnable {
    public final int kind;
    public final DownloadController host;

    public ClearAllDownloadsTask(DownloadController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DownloadController controller = this.host;
                synchronized (controller.lock) {
                    try {
                        LitePal.deleteAll(DownloadObjectModel.class, new String[]{"1=1"});
                        LitePal.deleteAll(DownloadModel.class, new String[]{"1=1"});
                        AnalyticsReporter.report(304, "all");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // This is posted outside the try, so the callback is told "success" even when
                    // a deletion throws.
                    AppResources.ResourceHolder.post(new ClearAllDownloadsTask(controller, 1));
                }

            }
            return;
            default: {
                ((DeleteProgressCallback) host.callback).onSuccess("success");
            }
            return;
        }
    }
}

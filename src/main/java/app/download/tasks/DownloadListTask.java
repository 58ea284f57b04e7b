/*
 * Deletes a list of download records in one pass under the controller's lock, then posts a
 * DownloadUserTask that reports the same list. Kind 0 treats the items as DownloadModel, deletes
 * each through deleteDownload and posts DownloadUserTask kind 1. Any other kind treats them as
 * DownloadObjectModel, uses deleteDownloadObject and posts kind 3. The flag goes unchanged to
 * every delete call.
 */
package app.download.tasks;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.resources.AppResources;

public final class DownloadListTask implements Runnable {
    public final int kind;
    public final DownloadController host;
    /**
     * Handed unchanged to each deleteDownload or deleteDownloadObject call; its meaning lies in
     * those methods.
     */
    public final boolean flag;
    public final ArrayList array;

    public DownloadListTask(DownloadController host, ArrayList array, boolean flag, int kind) {
        this.kind = kind;
        this.host = host;
        this.array = array;
        this.flag = flag;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DownloadController owner = this.host;
                ArrayList array = this.array;
                boolean flag = this.flag;
                synchronized (owner.lock) {
                    Iterator iterator = array.iterator();

                    while (iterator.hasNext()) {
                        DownloadModel data = (DownloadModel) iterator.next();
                        try {
                            // A failure on one item is printed and the loop moves on, so the rest
                            // of the list is still processed.
                            DownloadController.deleteDownload(data, flag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    AppResources.ResourceHolder.post(new DownloadUserTask(owner, array, 1));
                }
            }
            return;
            default: {
                DownloadController owner = this.host;
                ArrayList array = this.array;
                boolean flag = this.flag;
                synchronized (owner.lock) {
                    Iterator iterator = array.iterator();

                    while (iterator.hasNext()) {
                        DownloadObjectModel data = (DownloadObjectModel) iterator.next();
                        try {
                            DownloadController.deleteDownloadObject(data, flag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The whole input list is reported, including items whose deletion threw.
                    AppResources.ResourceHolder.post(new DownloadUserTask(owner, array, 3));
                }
            }
            return;

        }
    }
}

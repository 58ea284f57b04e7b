/*
 * Delivers a list of users to the controller's callback, or marks them deleted first. Kinds 0 and
 * 1, and any kind above 2, only cast the callback to DeleteProgressCallback,
 * DialogProgressCallback or DeletingDialogListener and pass the list on. Kind 2 holds the
 * controller's lock, sets the delete mark on each non-null DownloadUserModel and saves it by
 * matching autherId. It then posts kind 0 with the same list.
 */
package app.download.tasks;

import com.android.model.DownloadUserModel;

import java.util.ArrayList;
import java.util.Iterator;

import analytics.AnalyticsReporter;
import app.fragment.callback.DeletingDialogListener;
import app.listener2.DeleteProgressCallback;
import app.listener2.DialogProgressCallback;
import app.resources.AppResources;

public final class DownloadUserTask implements Runnable {
    public final int kind;
    public final DownloadController host;
    /**
     * Holds the list given to the constructor; it reaches the callback unchanged, with no items
     * removed.
     */
    public final ArrayList allLogins;

    public DownloadUserTask(DownloadController host, ArrayList users, int kind) {
        this.kind = kind;
        this.host = host;
        this.allLogins = users;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((DeleteProgressCallback) host.callback).onSuccess(allLogins);
            }
            return;
            case 1: {

                ((DialogProgressCallback) host.callback).onSuccess(allLogins);
            }
            return;
            case 2: {
                DownloadController host = this.host;
                ArrayList paramList = allLogins;
                synchronized (host.lock) {
                    Iterator iterator = paramList.iterator();

                    while (iterator.hasNext()) {
                        DownloadUserModel data = (DownloadUserModel) iterator.next();
                        if (data != null) {
                            try {
                                data.setDelete(true);
                                // saveOrUpdate updates the row whose autherId matches, or inserts
                                // one; the 303 event is reported only when the save returns true.
                                if (data.saveOrUpdate("autherId=?", data.getAutherId())) {
                                    AnalyticsReporter.report(303, data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    AppResources.ResourceHolder.post(new DownloadUserTask(host, allLogins, 0));
                }
            }
            return;
            default: {
                ((DeletingDialogListener) host.callback).onSuccess(allLogins);
            }
            return;
        }
    }
}

/*
 * Connects one download item shown in AccountIconActivity to the download machinery, serving as
 * the Runnable that starts work, the result callback of a link lookup, the progress listener that
 * turns percentages into download states, and the toolbar menu handler. run passes a new instance
 * with the same activity and item to requestLinkInfoAsync, and that instance's onResult then
 * submits or prepares the download. Both paths end by refreshing the activity's layout and menu.
 */
package app.listener2;

import android.view.MenuItem;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import callback.ProgressCallback;
import action.Listener;
import app.task.DownloadObjectCallback;
import app.ui.menu.MenuItemClickListener;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import download.ConfigHolder;
import download.DownloadManager2;
import download.DownloadManagerHolder;

import videodownloader.instagram.videosaver.AccountIconActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class AccountDownloadCallback implements DownloadObjectCallback, ProgressCallback, Listener, MenuItemClickListener {

    public final AccountIconActivity activity;
    public final DownloadObjectModel model;

    public AccountDownloadCallback(AccountIconActivity I, DownloadObjectModel D) {
        this.activity = I ;
        this.model = D ;
    }

    /**
     * With z false, the item is added to the model obtained from the activity's DownloadModel via
     * d_2.g, the progress bar is zeroed, and the model is prepared with flag false. With z true,
     * the item and model go to a task run on DownloadLabelsConfig.labels. z2 is not read.
     */
    @Override
    public void onResult(boolean z, boolean z2) {

        AccountIconActivity activity = this.activity;
        DownloadObjectModel downloadObjectModel = this.model;

        if (!z) {
            DownloadModel model = (DownloadModel) d_2.g(activity.downloadModel);
            model.addDownloadItemAndReset(downloadObjectModel);
            activity.progressBar.setProgress(0);
            DownloadManagerHolder.instance.prepareModelWithFlag(model, false);
        } else {
            activity.getClass();
            DownloadManager2 downloadManager = ConfigHolder.instance;
            DownloadModel model2 = activity.downloadModel;
            downloadManager.getClass();
            DownloadLabelsConfig.labels.execute(new androidx.media3.exoplayer.trackselection.c_2(downloadManager, downloadObjectModel, model2, true));
        }
        activity.updateLayoutByState(downloadObjectModel);
        activity.bindToolbarMenu(downloadObjectModel);
    }

    /**
     * Turns a progress report into a download state. With z false, an item in state 1 or 4, or one
     * ConfigHolder still reports as downloading, keeps its state. Otherwise a value strictly
     * between 0 and 100 is stored and state -1 becomes 2, so i = 40 moves -1 to 2 but leaves 3
     * alone. Any other report sets state 5, except that with z false and no activity
     * DownloadModel, an item not marked removed gets 3. The layout is refreshed in every case.
     */
    @Override
    public void onProgressChanged(int i, boolean z) {

            AccountIconActivity activity = this.activity;
            activity.getClass();
            DownloadObjectModel model = this.model;
            if (!z && model != null) {
                int i2 = model.getDownloadState();
                if (i2 == 1 || i2 == 4 || ConfigHolder.instance.isDownloading(model)) {
                    activity.updateLayoutByState(model);
                    return;
                }
            }

            if (!z) {
                if (i > 0 && i < 100) {

                    model.setPrecent(i);
                    if (model.getDownloadState() != -1) {
                        activity.updateLayoutByState(model);
                        return;
                    }
                    model.setDownloadState(2);
                    activity.updateLayoutByState(model);
                    return;
                }
                if (activity.downloadModel == null) {
                    if (!model.isRemove()) {
                        model.setDownloadState(3);
                        activity.updateLayoutByState(model);
                        return;
                    }
                    model.setDownloadState(5);
                    activity.updateLayoutByState(model);
                    return;
                }
                model.setDownloadState(5);
                activity.updateLayoutByState(model);
                return;
            }
            model.setDownloadState(5);
            activity.updateLayoutByState(model);


    }

    /**
     * With no activity DownloadModel, the task is submitted at once with a null model and the view
     * is reset. Otherwise the lookup by object id runs first.
     */
    @Override
    public void run() {

        DownloadModel model = this.activity.downloadModel;
        DownloadObjectModel model2 = this.model;

        if (model == null) {
            ConfigHolder.instance.getClass();
            DownloadLabelsConfig.labels.execute(new androidx.media3.exoplayer.trackselection.c_2(ConfigHolder.instance, model2, model, true));
            this.activity.progressBar.setProgress(0);
            this.activity.updateLayoutByState(model2);
            this.activity.bindToolbarMenu(model2);
            return;
        }
        InstagramLinkUtils.requestLinkInfoAsync(model2.getDownloadObjectId(), new AccountDownloadCallback(this.activity, model2));
    }


    /**
     * Open passes only the item's URL, while repost and share pass the whole item. A null menu
     * item returns early.
     */
    @Override
    public void onItemSelected(MenuItem menuItem) {

            AccountIconActivity activity = this.activity;
            activity.getClass();
            if (menuItem == null) {
                return;
            }
            DownloadObjectModel model = this.model;
            if (menuItem.getItemId() == R.id.menu_open) {
                c_2.v(activity, model.getUrl());
            } else if (menuItem.getItemId() == R.id.menu_repost) {
                c_2.E(activity, model);
            } else if (menuItem.getItemId() == R.id.menu_share) {
                c_2.G(activity, model);
            } else if (menuItem.getItemId() == R.id.menu_download) {
                activity.restartDownload(model);
            }

    }
}

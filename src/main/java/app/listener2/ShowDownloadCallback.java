/*
 * Starts a link refresh for one download object in ShowActivity and applies the outcome. When a
 * DownloadModel is present, run hands a new instance with the same activity, model and object to
 * requestLinkInfoAsync. With no model, it skips the request and calls
 * ShowActivity.replaceDownloadItem straight away.
 */
package app.listener2;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import action.Listener;
import app.task.DownloadObjectCallback;

import com.bumptech.glide.d_2;

import download.DownloadManagerHolder;

import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class ShowDownloadCallback implements Listener, DownloadObjectCallback {


    public final ShowActivity activity;
    public final DownloadModel model;
    public final DownloadObjectModel downloadObject;

    public ShowDownloadCallback(ShowActivity I, DownloadModel model, DownloadObjectModel downloadObject) {

        this.activity = I ;
        this.model = model ;
        this.downloadObject = downloadObject ;

    }

    /**
     * When z is false and a model exists, the object is added to the model obtained via d_2.g, and
     * that model is prepared with flag false, returning without replaceDownloadItem. In every
     * other case, including z true or a null model, replaceDownloadItem is called. z2 is ignored.
     */
    @Override
    public void onResult(boolean z, boolean z2) {

            activity.getClass();
            DownloadModel model = this.model;
            DownloadObjectModel model2 = this.downloadObject;
            if (!z && model != null) {
                DownloadModel model3 = (DownloadModel) d_2.g(model);
                model3.addDownloadItemAndReset(model2);
                DownloadManagerHolder.instance.prepareModelWithFlag(model3, false);
                return;
            }
            ShowActivity.replaceDownloadItem(model, model2);
    }


    @Override
    public void run() {

        ShowActivity activity = this.activity;
        DownloadModel model = this.model;
        DownloadObjectModel model2 = this.downloadObject;
        if (model == null) {
            activity.getClass();
            ShowActivity.replaceDownloadItem(model, model2);
            return;
        }
        activity.getClass();
        InstagramLinkUtils.requestLinkInfoAsync(model2.getDownloadObjectId(), new ShowDownloadCallback(activity, model, model2));

    }
}

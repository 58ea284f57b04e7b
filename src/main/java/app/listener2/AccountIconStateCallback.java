package app.listener2;

import com.android.model.DownloadObjectModel;

import app.util.CommonHelper;
import callback.ProgressCallback;
import videodownloader.instagram.videosaver.AccountIconActivity;

/**
 * Takes the stored progress of the profile picture's download on the account icon screen: a
 * finished file shows state 5, a download that never ran (-1) with some progress shows as paused
 * (2), and the screen's controls are redrawn.
 */
public final class AccountIconStateCallback implements ProgressCallback {
    public final AccountIconActivity activity;
    public final DownloadObjectModel model;

    public AccountIconStateCallback(AccountIconActivity activity, DownloadObjectModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onProgressChanged(int progress, boolean completed) {
        if (!CommonHelper.isActivityAlive(activity)) {
            return;
        }
        if (completed) {
            model.setDownloadState(5);
        } else if (model.getDownloadState() == -1 && progress > 0) {
            model.setDownloadState(2);
        }
        if (progress > 0) {
            model.setPrecent(progress);
        }
        activity.updateLayoutByState(model);
    }
}

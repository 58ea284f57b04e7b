/*
 * Runs StartupActivity work as a Runnable. Mode 0 calls checkPolicyAndProceed. Every other mode
 * counts the stored DownloadUserModel rows through LitePal and posts that count, together with the
 * activity, through AppResources.ResourceHolder.
 */
package app.listener2;

import com.android.model.DownloadUserModel;

import org.litepal.LitePal;

import app.resources.AppResources;
import videodownloader.instagram.videosaver.StartupActivity;

public final class StartupTask implements Runnable {
    public final int mode;
    public final StartupActivity activity;

    public StartupTask(StartupActivity startupActivity, int i) {
        this.mode = i;
        this.activity = startupActivity;
    }

    @Override
    public final void run() {
        StartupActivity startupActivity = this.activity;
        int flag = StartupActivity.DEFAULT_FLAG;
        switch (this.mode) {
            case 0:
                startupActivity.checkPolicyAndProceed();
                return;
            default:
                startupActivity.getClass();
                // The database count runs on whatever thread runs this task; PolicyClickListener
                // queues mode 1 on TaskExecutor.
                int count = LitePal.count(DownloadUserModel.class);
                AppResources.ResourceHolder.post(new androidx.media3.exoplayer.audio.b_2(startupActivity, count, 1));
                return;
        }
    }
}

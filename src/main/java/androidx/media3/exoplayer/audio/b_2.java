package androidx.media3.exoplayer.audio;

import app.ads.StartupAdHolder;
import app.ads.StartupAdManager;
import app.config.ActionDispatcher;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.StartupActivity;

/**
 * The app's own last startup step, posted to the main thread with the number of users that have
 * saved downloads. With none yet (a first start) the main screen opens at once; otherwise the
 * startup ad runs first and opens the main screen when it is done or cannot be shown.
 */
public final class b_2 implements Runnable {
    public final StartupActivity activity;
    public final int userCount;
    public final int kind;

    public b_2(StartupActivity activity, int userCount, int kind) {
        this.activity = activity;
        this.userCount = userCount;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!CommonHelper.isActivityAlive(activity)) {
            return;
        }
        if (userCount <= 0) {
            activity.navigateToMain();
            return;
        }
        StartupAdManager manager = StartupAdHolder.startupAdManager;
        manager.listener = new ActionDispatcher(kind, activity);
        manager.loadAndShow(activity);
    }
}

/*
 * Runs one of two startup steps for MainActivity. Kind 0 reads text from com.bumptech.glide.c_2.o
 * and starts the session's login check with a MainLoginCallback that carries it. Any other kind
 * offers a download for an Instagram link found at startup, using the activity's isFirstBoot flag
 * to skip the first foreground run.
 */
package app.listener2;

import app.base.UrlDownloadAction;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class MainStartupTask implements Runnable {
    public final int kind;

    public final MainActivity activity;

    public MainStartupTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                Thread.currentThread().getName();
                String text = com.bumptech.glide.c_2.o();
                SessionHolder.session.checkLoginState(new MainLoginCallback(activity, text));
                return;
            }
            default: {
                MainActivity activity = this.activity;
                // Runs only when isFirstBoot is already set and the activity is in the foreground;
                // when kotlin.reflect.f.i returns true, the earlier pendingShareUrl is kept
                // instead of being replaced.
                if (activity.isFirstBoot && activity.isForeground()) {
                    String text = com.bumptech.glide.c_2.o();
                    if (!kotlin.reflect.f.i(text)) {
                        activity.pendingShareUrl = text;
                    }
                    // A pendingShareUrl that parseInstagramUri rejects is dropped without any
                    // download request.
                    if (InstagramLinkUtils.parseInstagramUri(activity.pendingShareUrl) != null) {
                        String clipboardUrl = activity.pendingShareUrl;
                        activity.requestMediaPermission(new UrlDownloadAction(activity, clipboardUrl, 2));
                    }
                }
                // The flag is set after the check, so the first foreground run only sets it and
                // later runs do the link handling.
                if (activity.isForeground()) {
                    activity.isFirstBoot = true;
                }
                return;
            }
        }
    }
}

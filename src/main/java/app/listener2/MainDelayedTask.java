package app.listener2;

import app.base.UrlDownloadAction;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

/**
 * Delayed URL handling for MainActivity. Kind 1 downloads the url as given; kind 0 gates it on a
 * check, and other kinds on InstagramLinkUtils.parseInstagramUri.
 */
public final class MainDelayedTask implements Runnable {
    public final int kind;

    public final MainActivity activity;

    public final String url;

    public MainDelayedTask(MainActivity mainActivity, String str, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.url = str;
    }

    @Override
    public final void run() {
        String url = this.url;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!kotlin.reflect.f.i(url)) {
                    activity.requestMediaPermission(new com.google.gson.internal.b_2(activity, url));
                }
                return;
            case 1:
                activity.requestMediaPermission(new UrlDownloadAction(activity, url, 0));
                return;
            default:
                // Text that parseInstagramUri rejects is dropped without any feedback.
                if (InstagramLinkUtils.parseInstagramUri(url) != null) {
                    activity.requestMediaPermission(new UrlDownloadAction(activity, url, 2));
                }
                return;
        }
    }
}

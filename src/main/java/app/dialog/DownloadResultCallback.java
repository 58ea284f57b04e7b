/*
 * Reacts to either a text reason or a boolean outcome for one URL, and when the outcome allows,
 * calls the dispatcher's confirmAndStart with that URL. The kind field decides how onResult reads
 * the reason and which boolean counts as go-ahead in accept.
 */
package app.dialog;

import app.callback.ResultCallback;
import callback.BooleanConsumer;
import app.resources.AppResources;
import app.task.DownloadDispatcher;
import toast.ToastUtils;
import videodownloader.instagram.videosaver.R;

public final class DownloadResultCallback implements ResultCallback, BooleanConsumer {

    /** Selects how results are handled. */
    public final int kind;
    /** Dispatcher whose method we invoke. */
    public final DownloadDispatcher dispatcher;
    /** URL captured at construction time. */
    public final String url;

    public DownloadResultCallback(DownloadDispatcher dispatcher, String url, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.url = url;
    }

    @Override
    public void onResult(String reason) {
        switch (kind) {
            case 0:
                // An empty reason means success; anything else is shown to the user
                if (kotlin.reflect.f.i(reason)) {
                    // Kind 0 passes false as the second argument, while every other kind passes
                    // true on both of its success paths.
                    dispatcher.confirmAndStart(url, false);
                } else {
                    ToastUtils.show(reason);
                }
                break;
            default:
                // "Already downloaded" counts as success here
                if (!kotlin.reflect.f.i(reason)) {
                    // The reason must equal the localized already_downloaded text exactly; any
                    // other non-empty text is only shown.
                    if (reason.equals(AppResources.ResourceHolder.getString(R.string.already_downloaded))) {
                        dispatcher.confirmAndStart(url, true);
                    } else {
                        ToastUtils.show(reason);
                    }
                } else {
                    dispatcher.confirmAndStart(url, true);
                }
                break;
        }
    }

    @Override
    public void accept(boolean ok) {
        switch (kind) {
            // Kind 1 proceeds on true and every other kind proceeds on false, but each accept path
            // passes false to confirmAndStart.
            case 1:
                if (ok) {
                    dispatcher.confirmAndStart(url, false);
                }
                break;
            default:
                if (!ok) {
                    dispatcher.confirmAndStart(url, false);
                }
                break;
        }
    }
}

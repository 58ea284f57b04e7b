/*
 * Pushes a downloading count into SlidMenu_FavoriteActivity's download badge from two sources.
 * onCountChanged passes on the count it is given, and accept reads getDownloadingCount from a
 * DownloadModel. kind does not change the result, because both branches of accept make the same
 * call.
 */
package app.listener2;

import com.android.model.DownloadModel;

import app.log.LogTag;
import events.CountEventCallback;
import app.util.filter.Callback;
import videodownloader.instagram.videosaver.SlidMenu_FavoriteActivity;

public final class FavoriteCountCallback implements CountEventCallback, Callback {
    public final int kind;
    public final SlidMenu_FavoriteActivity activity;

    public FavoriteCountCallback(SlidMenu_FavoriteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        LogTag log_tag = SlidMenu_FavoriteActivity.BADGE_TAG;
        activity.showDownloadBadge(count);
    }

    @Override
    public void accept(Object output) {
        SlidMenu_FavoriteActivity favorite_activity = activity;
        int kind = this.kind;
        // The cast throws ClassCastException when output is not a DownloadModel. A null output
        // passes the cast and then fails on getDownloadingCount.
        DownloadModel download_model = (DownloadModel) output;
        switch (kind) {
            case 1:
                LogTag log_tag = SlidMenu_FavoriteActivity.BADGE_TAG;
                favorite_activity.getClass();
                favorite_activity.showDownloadBadge(download_model.getDownloadingCount());
                return;
            default:
                LogTag log_tag2 = SlidMenu_FavoriteActivity.BADGE_TAG;
                favorite_activity.getClass();
                favorite_activity.showDownloadBadge(download_model.getDownloadingCount());
                return;
        }
    }
}

package app.favorite;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;

import java.util.ArrayList;

import analytics.AnalyticsReporter;
import app.listener2.DeleteProgressCallback;
import app.resources.AppResources;
import app.search.SuggestRequestBuilder;

import videodownloader.instagram.videosaver.utils.FavoriteTagTask;
import videodownloader.instagram.videosaver.utils.FavoriteUserTask;

/**
 * Removes the favorites picked in a favorites list, kind 0 for tags and 1 for users, reports each
 * one removed to its list, then tells the list's DeleteProgressCallback on the main thread.
 */
public final class FavoriteUpdateTask implements Runnable {
    public final SuggestRequestBuilder builder;
    public final ArrayList items;
    public final int kind;

    public FavoriteUpdateTask(SuggestRequestBuilder builder, ArrayList items, int kind) {
        this.builder = builder;
        this.items = new ArrayList(items);
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : items) {
            if (kind == 0) {
                new FavoriteTagTask((FavoriteTagModel) item, 0).run();
            } else {
                new FavoriteUserTask((FavoriteUserModel) item, 1).run();
            }
            // The list of its kind takes the removed favourite out: tags hear 500, users 501.
            AnalyticsReporter.report(kind == 0 ? 500 : 501, item);
        }
        AppResources.ResourceHolder.post(() -> ((DeleteProgressCallback) builder.listener).onSuccess(items));
    }
}

package b9;

import app.listener2.ArgsHolder;
import app.resources.AppResources;
import app.search.SuggestRequestBuilder;
import videodownloader.instagram.videosaver.R;

/**
 * Tells the search loader's listener that no suggestions came. Kind 0 is posted instead of a
 * request while there is no network (code 420, as the other link requests do), kind 1 when the
 * answer held no suggestions (510, empty result) and kind 2 when it could not be read.
 */
public final class SuggestTask implements Runnable {
    public final SuggestRequestBuilder loader;
    public final int kind;

    public SuggestTask(SuggestRequestBuilder loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((ArgsHolder) loader.listener).onError(510, com.bumptech.glide.d_2.a());
                return;
            case 2:
                ((ArgsHolder) loader.listener).onError(500, com.bumptech.glide.d_2.b());
                return;
            default:
                ((ArgsHolder) loader.listener).onError(420, AppResources.ResourceHolder.getString(R.string.no_network));
        }
    }
}

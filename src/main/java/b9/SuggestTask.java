package b9;

import app.listener2.ArgsHolder;
import app.resources.AppResources;
import app.search.SuggestRequestBuilder;
import videodownloader.instagram.videosaver.R;

/**
 * Posted instead of a suggestion request while there is no network: tells the search loader's
 * listener so, with code 420 as the other link requests do.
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
        ((ArgsHolder) loader.listener).onError(420, AppResources.ResourceHolder.getString(R.string.no_network));
    }
}

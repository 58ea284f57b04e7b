package addlink;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

import app.feed.FeedStore;

/**
 * Hands the result of a stories link to the add-link callback, as AddStoryCallback does: the
 * stories load reports here as a FeedStore.
 */
public final class AddTvCallback extends AddStoryCallback implements FeedStore {
    public AddTvCallback(AddLinkHandler handler, AddDownloadLinkModel link, String url, boolean showProgress, boolean isBackground, boolean isAuto) {
        super(handler, link, url, showProgress, isBackground, isAuto);
    }

    @Override
    public void onLoaded(DownloadModel model, boolean hasNextPage) {
        onModelLoaded(model, false);
    }
}

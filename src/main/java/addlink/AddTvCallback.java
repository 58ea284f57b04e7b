package addlink;

import com.android.model.AddDownloadLinkModel;

/**
 * Hands the result of a stories link to the add-link callback, as AddStoryCallback does.
 */
public final class AddTvCallback extends AddStoryCallback {
    public AddTvCallback(AddLinkHandler handler, AddDownloadLinkModel link, String url, boolean showProgress, boolean isBackground, boolean isAuto) {
        super(handler, link, url, showProgress, isBackground, isAuto);
    }
}

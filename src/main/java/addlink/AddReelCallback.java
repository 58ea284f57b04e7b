package addlink;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

import app.request.ProgressListener;

/**
 * Hands the result of a post, reel or IGTV link to the add-link callback, as AddStoryCallback
 * does.
 */
public final class AddReelCallback extends AddStoryCallback implements ProgressListener {
    public AddReelCallback(AddLinkHandler handler, AddDownloadLinkModel link, boolean showProgress, boolean isBackground, boolean isAuto) {
        super(handler, link, null, showProgress, isBackground, isAuto);
    }

    @Override
    public void onSuccess(Object result) {
        onModelLoaded((DownloadModel) result, false);
    }
}

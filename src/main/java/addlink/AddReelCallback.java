package addlink;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

import app.request.ProgressListener;
import app.task.DownloadDispatcher;
import request.CancelableRequest;

/**
 * Hands the result of a post, reel or IGTV link to the add-link callback: the download model, or
 * the error code and message.
 */
public final class AddReelCallback implements ProgressListener, CancelableRequest {
    public final AddLinkHandler handler;
    public final AddDownloadLinkModel link;
    public final boolean showProgress;
    public final boolean isBackground;
    public final boolean isAuto;

    public AddReelCallback(AddLinkHandler handler, AddDownloadLinkModel link, boolean showProgress, boolean isBackground, boolean isAuto) {
        this.handler = handler;
        this.link = link;
        this.showProgress = showProgress;
        this.isBackground = isBackground;
        this.isAuto = isAuto;
    }

    /**
     * The start was already reported when the link was taken.
     */
    @Override
    public void onStart() {}

    @Override
    public void onSuccess(Object result) {
        this.handler.callback.onFinished(this.link);
        // A link of a batch is saved straight away, without a dialog for each post.
        if (this.isBackground) {
            DownloadDispatcher.startDownload((DownloadModel) result, false, this.isAuto);
            return;
        }
        this.handler.callback.onModelReady((DownloadModel) result, this.isAuto);
    }

    @Override
    public void onError(int code, String message) {
        this.handler.callback.onError(code, message, this.link);
    }
}

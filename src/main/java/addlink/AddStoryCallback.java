package addlink;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

import app.task.DownloadDispatcher;
import request.CancelableRequest;
import store.DownloadCallback;

/**
 * Hands the result of a story or highlight link to the add-link callback: the download model, or
 * the error code and message.
 */
public class AddStoryCallback implements DownloadCallback, CancelableRequest {
    public final AddLinkHandler handler;
    public final AddDownloadLinkModel link;
    public final String url;
    public final boolean showProgress;
    public final boolean isBackground;
    public final boolean isAuto;

    public AddStoryCallback(AddLinkHandler handler, AddDownloadLinkModel link, String url, boolean showProgress, boolean isBackground, boolean isAuto) {
        this.handler = handler;
        this.link = link;
        this.url = url;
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
    public void onLoadStart() {}

    @Override
    public void onModelLoaded(DownloadModel model, boolean refreshing) {
        this.handler.callback.onFinished(this.link);
        // A link of a batch is saved straight away, without a dialog for each post.
        if (this.isBackground) {
            DownloadDispatcher.startDownload(model, false, this.isAuto);
            return;
        }
        this.handler.callback.onModelReady(model, this.isAuto);
    }

    @Override
    public void onError(int code, String message) {
        this.handler.callback.onError(code, message, this.link);
    }
}

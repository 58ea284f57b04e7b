package app.callback;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

/**
 * Follows the check of one added link: it starts, yields a download model or fails with a code
 * and message, and finishes.
 */
public interface AddLinkCallback {
    void onStart(AddDownloadLinkModel link);

    void onModelReady(DownloadModel model, boolean flag);

    void onError(int code, String message, AddDownloadLinkModel link);

    void onFinished(AddDownloadLinkModel link);
}

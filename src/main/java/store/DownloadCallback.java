package store;

import com.android.model.DownloadModel;

/**
 * Told how loading a download model goes: started, loaded, or failed with a code and message.
 */
public interface DownloadCallback {
    void onLoadStart();

    void onModelLoaded(DownloadModel model, boolean refreshing);

    void onError(int code, String message);
}

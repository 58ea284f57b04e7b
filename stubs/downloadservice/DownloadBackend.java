// Stand-in for FileDownloader's internal download service proxy interface, under the name the
// app's code imports.
package downloadservice;

import android.content.Context;

import downloadmodel.ProgressListener;

public interface DownloadBackend {
    void initialize(Context context);

    void release();

    boolean checkTask(String url, String path, int id, ProgressListener progressListener);

    void attachContext(Context context);

    boolean isConnected();

    boolean isAvailable();

    boolean pauseTask(int id);

    byte getStatus(int id);

    boolean clearTask(int id);

    boolean isCancelled(int id);
}

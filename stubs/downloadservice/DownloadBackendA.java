// Stand-in for one of FileDownloader's internal download service proxies (it runs no service
// here): never connected, so it starts, pauses and clears nothing and reports status 0.
package downloadservice;

import android.content.Context;

import downloadmodel.ProgressListener;

public class DownloadBackendA implements DownloadBackend {
    public void initialize(Context context) {
    }

    public void release() {
    }

    public boolean checkTask(String url, String path, int id, ProgressListener progressListener) {
        return false;
    }

    public void attachContext(Context context) {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean pauseTask(int id) {
        return false;
    }

    public byte getStatus(int id) {
        return 0;
    }

    public boolean clearTask(int id) {
        return false;
    }

    public boolean isCancelled(int id) {
        return false;
    }
}

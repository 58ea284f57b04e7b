// Stand-in for FileDownloader's internal download runnable, under the name the app's code imports;
// reached only by library code that the app does not run.
package runner;

import model.DownloadTaskModel;

public abstract class DownloadTaskRunner {
    public DownloadTaskModel task;

    public abstract boolean isRunning();
}

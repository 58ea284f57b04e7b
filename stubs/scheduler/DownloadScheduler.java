// Stand-in for FileDownloader's internal download manager, under the name the app's code imports;
// reached only by library code that the app does not run.
package scheduler;

import model.DownloadTaskModel;
import tasks.TaskStore;

public abstract class DownloadScheduler {
    public TaskStore taskStore;

    public abstract boolean canStart(DownloadTaskModel task);
}

// Stand-in for Google's data transport library's internal transport context (backend and priority), under the name the app's code imports; reached only by
// library code that the app does not run.
package transport;

import builders.ParseTask;

import priority.Priority;

public final class DownloadRequest {
    public final String backendName;
    public final Priority priority;

    public DownloadRequest(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DownloadRequest withPriority(Priority priority) {
        return new DownloadRequest(backendName, priority);
    }

    public static ParseTask builder() {
        return new ParseTask();
    }
}

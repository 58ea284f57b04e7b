// Stand-in for Google's data transport library's internal transport context builder, under the name the app's code imports;
// reached only by library code that the app does not run.
package builders;

import priority.Priority;
import transport.DownloadRequest;

public final class ParseTask {
    public Priority priority;
    public byte[] extras;
    private String backendName;

    public ParseTask setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(backendName, priority);
    }
}

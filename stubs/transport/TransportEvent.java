// Stand-in for Google's data transport library's internal event, under the name the app's code imports; reached only by
// library code that the app does not run.
package transport;

import java.util.Map;

public final class TransportEvent {
    public final Map<String, String> metadata;

    public TransportEvent(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public DownloadListener toBuilder() {
        DownloadListener builder = new DownloadListener();
        builder.metadata.putAll(metadata);
        return builder;
    }
}

// Stand-in for Google's data transport library's internal event builder, under the name the app's code imports; reached only by
// library code that the app does not run.
package transport;

import java.util.HashMap;
import java.util.Map;

public final class DownloadListener {
    public final Map<String, String> metadata = new HashMap<>();

    public DownloadListener addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public TransportEvent build() {
        return new TransportEvent(new HashMap<>(metadata));
    }
}

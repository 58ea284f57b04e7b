// Stand-in for Google's data transport library's internal persisted event, under the name the app's code imports; reached only by
// library code that the app does not run.
package store;

import transport.DownloadRequest;
import transport.TransportEvent;

public final class EventRecord {
    public final long id;
    public final DownloadRequest request;
    public final TransportEvent event;

    public EventRecord(long id, DownloadRequest request, TransportEvent event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }
}

// Stand-in for FileDownloader's internal message flow, under the name the app's code imports;
// reached only by library code that the app does not run. Messages wait in order until taken.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventQueue {
    public final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();

    public void dispatchRequest(Object message) {
        pending.add(message);
    }
}

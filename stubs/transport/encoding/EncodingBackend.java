// Stand-in for Google's data transport library's internal backend that encodes an event before it is stored, under the
// name the app's code imports; reached only by library code that the app does not run.
package transport.encoding;

import transport.TransportEvent;
import transport.backend.TransportBackend;

public interface EncodingBackend extends TransportBackend {
    TransportEvent encodeEvent(TransportEvent event);
}

// Stand-in for the data transport runtime, under the name the app's code imports; reached only by
// library code that the app does not run. There is no upload backend here: events are dropped.
package runtime;

import android.content.Context;

import java.util.logging.Logger;

import destination.EncodingHolder;
import transport.ProtoEncoding;
import transport.backend.TransportBackend;
import transport.scheduler.EventScheduler;

public final class EventTransport {
    public static final Logger logger = Logger.getLogger("TransportRuntime");
    private static EventTransport instance;
    public final BackendRegistry backendRegistry = new BackendRegistry();
    public EventScheduler scheduler;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new EventTransport();
        }
    }

    public static synchronized EventTransport getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public EventTransport newFactory(EncodingHolder destination) {
        return this;
    }

    public Object getTransport(String name, ProtoEncoding encoding, Object transformer) {
        return this;
    }

    /** The upload backends by name; there are none here. */
    public static final class BackendRegistry {
        public TransportBackend getBackend(String name) {
            return null;
        }
    }
}

// Stand-in for the data transport runtime, under the name the app's code imports; reached only by
// library code that the app does not run. There is no upload backend here: events are dropped.
package runtime;

import android.content.Context;

import destination.EncodingHolder;
import transport.ProtoEncoding;

public final class EventTransport {
    private static EventTransport instance;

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
}

// Stand-in for FileDownloader's internal message flow holder, under the name the app's code
// imports; reached only by library code that the app does not run.
package messages;

import dispatch.EventQueue;

public final class EventDispatcher {
    public static final EventQueue registry = new EventQueue();
}

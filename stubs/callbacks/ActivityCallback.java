// Stand-in for a library's internal event receiver, under the name the app's code imports; reached only by library code
// that the app does not run.
package callbacks;

import events.CallbackEvent;

public interface ActivityCallback {
    void deliver(CallbackEvent event);
}

// Stand-in for Play services' internal queued cancel listener (its executor and listener), under the name the app's code
// imports; reached only by library code that the app does not run.
package tasks;

import java.util.concurrent.Executor;

public final class CancelListenerEntry {
    public final Executor executor;
    public final CancelListener listener;

    public CancelListenerEntry(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}

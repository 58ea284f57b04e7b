// Stand-in for Play services' internal Task implementation (its queue of listeners and failure listeners), under the
// name the app's code imports; reached only by library code that the app does not run.
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import listeners.FailureListener;

public class TaskImpl extends TaskResult {
    public final ArrayDeque<CancelListenerEntry> listenerQueue = new ArrayDeque<>();

    public TaskImpl addOnFailureListener(Executor executor, FailureListener listener) {
        return this;
    }

    public void flushIfComplete() {
    }
}

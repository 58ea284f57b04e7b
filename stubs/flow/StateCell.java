// Stand-in for a library's internal atomic state cell (STATE reads it; compareAndSet swaps it), under the name the app's
// code imports; reached only by library code that the app does not run.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateCell {
    public static final AtomicReferenceFieldUpdater<StateCell, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "state");
    private volatile Object state;

    public StateCell(Object state) {
        this.state = state;
    }

    public boolean compareAndSet(Object expected, Object value) {
        return STATE.compareAndSet(this, expected, value);
    }
}

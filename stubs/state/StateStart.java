// Stand-in for a library's internal start state, under the name the app's code imports; reached only by library code that
// the app does not run.
package state;

public final class StateStart extends StateBase {
    public static final StateStart INSTANCE = new StateStart();

    private StateStart() {
        super(0);
    }
}

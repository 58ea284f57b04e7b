// Stand-in for one kind of a library's internal state, under the name the app's code imports; reached only by library
// code that the app does not run.
package state;

public class StateActive extends StateBase {
    public StateActive(int level) {
        super(level);
    }
}

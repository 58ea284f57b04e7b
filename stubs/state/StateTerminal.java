// Stand-in for one kind of a library's internal state, under the name the app's code imports; reached only by library
// code that the app does not run.
package state;

public class StateTerminal extends StateBase {
    public StateTerminal(int level) {
        super(level);
    }
}

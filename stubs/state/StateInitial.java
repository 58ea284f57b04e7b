// Stand-in for one kind of a library's internal state, under the name the app's code imports; reached only by library
// code that the app does not run.
package state;

public class StateInitial extends StateBase {
    public StateInitial(int level) {
        super(level);
    }
}

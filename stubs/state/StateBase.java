// Stand-in for a library's internal state (its level), under the name the app's code imports; reached only by library code
// that the app does not run.
package state;

public class StateBase {
    public final int level;

    public StateBase(int level) {
        this.level = level;
    }
}

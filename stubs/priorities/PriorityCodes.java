// Stand-in for Google's data transport library's internal priority codes, under the name the app's code imports; reached
// only by library code that the app does not run.
package priorities;

import priority.Priority;

public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static Priority fromValue(int value) {
        return Priority.values()[value];
    }
}

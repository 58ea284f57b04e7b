// Stand-in for Kotlin's internal coroutine start of a sequence block, under the name the app's
// code imports; reached only by library code that the app does not run.
package coroutines;

import java.util.Iterator;

import ui.HistoryFragment;

public final class CoroutineStarter {
    public static Iterator create(HistoryFragment block, Object receiver, Object completion) {
        return block.views().iterator();
    }
}

// Stand-in for a library's internal task dispatcher, under the name the app's code imports; reached only by library code
// that the app does not run.
package dispatch;

import java.util.concurrent.Executor;

public final class Dispatcher {
    private final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}

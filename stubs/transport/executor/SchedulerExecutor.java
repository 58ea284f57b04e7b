// Stand-in for Google's data transport library's internal scheduler that runs each schedule step on its executor, under
// the name the app's code imports; reached only by library code that the app does not run.
package transport.executor;

import java.util.concurrent.Executor;

import transport.scheduler.EventScheduler;

public final class SchedulerExecutor implements EventScheduler {
    private final Executor executor;

    public SchedulerExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

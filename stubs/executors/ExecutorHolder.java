// Stand-in for a library's internal holder of a task executor, under the name the app's code imports; reached only by
// library code that the app does not run.
package executors;

import executor.TaskExecutor;

public final class ExecutorHolder {
    public final TaskExecutor executor;

    public ExecutorHolder(TaskExecutor executor) {
        this.executor = executor;
    }
}

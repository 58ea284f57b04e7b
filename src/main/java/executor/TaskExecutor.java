package executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The shared pool that runs the app's background tasks. */
public final class TaskExecutor extends ThreadPoolExecutor {
    public static final int poolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final TaskExecutor instance = new TaskExecutor();

    private TaskExecutor() {
        super(poolSize, poolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }

    /** Queues the task; false when the pool refuses it. */
    public boolean tryExecute(Runnable task) {
        try {
            execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}

package executor;

/**
 * The executor that session and bulletin loads run on: the app's shared task pool.
 */
public abstract class WorkerHolder {
    public static final TaskExecutor worker = TaskExecutor.instance;
}

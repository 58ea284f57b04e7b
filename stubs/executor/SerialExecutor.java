// Stand-in for WorkManager's internal SerialExecutor, under the name the app's code imports;
// reached only by library code that the app does not run.
package executor;

public abstract class SerialExecutor {
    /** Starts the next queued task once the current one has finished. */
    public abstract void scheduleNext();
}

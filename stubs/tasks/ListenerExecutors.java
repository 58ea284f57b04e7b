// Stand-in for Play services' internal task executors (the direct one), under the name the app's code imports; reached
// only by library code that the app does not run.
package tasks;

import java.util.concurrent.Executor;

public final class ListenerExecutors {
    public static final Executor direct = Runnable::run;

    private ListenerExecutors() {
    }
}

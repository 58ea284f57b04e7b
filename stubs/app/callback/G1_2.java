// Stand-in for the measurement SDK's internal scion (its worker d()), under the name the app's code imports; reached only
// by library code that the app does not run.
package app.callback;

public class G1_2 {
    private final Worker worker = new Worker();

    public Worker d() {
        return worker;
    }

    /** Runs the tasks handed to w. */
    public static class Worker {
        public void w(Runnable task) {
            task.run();
        }
    }
}

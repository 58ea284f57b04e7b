// Stand-in for Firebase Crashlytics's internal executor holder, under the name the app's code imports; reached only by
// library code that the app does not run.
package background;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static ExecutorService executor;

    private ExecutorHolder() {
    }
}

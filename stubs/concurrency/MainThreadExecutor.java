// Stand-in for Firebase's internal UI executor, under the name the app's code imports; reached only by library code that
// the app does not run.
package concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}

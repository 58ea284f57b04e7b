// Stand-in for Firebase Crashlytics's internal custom keys writer (the pending write, the marked keys, the metadata they go
// to), under the name the app's code imports; reached only by library code that the app does not run.
package keysync;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class KeysSyncTask {
    public final Object pendingTask = new AtomicReference<Runnable>();
    public final Object keysRef = new AtomicMarkableReference<Object>(null, false);
    public Object writer;
    public boolean isInternal;
}

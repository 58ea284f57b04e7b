// Stand-in for Play services' Task (not served here), under the name the app's code imports: a
// result or failure set once, handed to success listeners on their executors.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class TaskResult {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Object[]> successListeners = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Returns the stored value even before completion or after a failure, unlike Play services,
     * whose getResult throws in those cases.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        synchronized (this) {
            this.exception = exception;
            complete = true;
        }
    }

    /**
     * A second call overwrites the result, where Play services refuses a second completion.
     */
    public void setResult(Object result) {
        ArrayList<Object[]> listeners;
        synchronized (this) {
            this.result = result;
            complete = true;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
        }
        for (Object[] entry : listeners) {
            notifySuccess((Executor) entry[0], (OnSuccessListener) entry[1], result);
        }
    }

    public TaskResult addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(new Object[]{executor, listener});
                return this;
            }
        }
        if (isSuccessful()) {
            notifySuccess(executor, listener, result);
        }
        return this;
    }

    private static void notifySuccess(Executor executor, OnSuccessListener listener, Object value) {
        executor.execute(() -> listener.onSuccess(value));
    }
}

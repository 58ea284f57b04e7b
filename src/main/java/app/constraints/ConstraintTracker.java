/*
 * Holds one state value for a set of listeners, with lock guarding both. setState replaces the
 * state only when the new value differs by reference and by equals. It then copies the listeners
 * and posts a single task to the executor taken from the task executor, so listeners are notified
 * outside the lock. removeListener calls stopTracking when the last listener leaves.
 */
package app.constraints;

import logging.Logger2;

import listeners.ConstraintListener;

import executor.TaskExecutor;

import threading.ExecutorHolder;

import android.content.Context;
import android.support.v4.media.session.x_2;

import com.google.android.gms.internal.ads.NF;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {

    public static final String TAG = Logger2.makeTag("ConstraintTracker");

    public final TaskExecutor taskExecutor;
    public final Context context;
    public Object state;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public ConstraintTracker(final Context context, final TaskExecutor taskExecutor) {
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void removeListener(final ConstraintListener listener) {

        synchronized(lock) {
            // stopTracking runs only when a listener was actually removed and the set is now
            // empty, so removing an unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(final Object newState){
        synchronized(lock) {
            Object oldState = state;
            if (oldState != newState && (oldState == null || !oldState.equals(newState))) {
                state = newState;
                // The posted task works on this copy, so other threads can add or remove listeners
                // under the lock while notification runs.
                ArrayList tmp = new ArrayList(listeners);
                TaskExecutor tmpExecutor = taskExecutor;
                ExecutorHolder executor = (ExecutorHolder) ((x_2) tmpExecutor).v;
                executor.execute(new NF(8,this,tmp,false));
            }

        }
    }
}

/*
 * Adapts the constraint tracker to broadcast-driven state. startTracking builds the subclass's
 * IntentFilter and registers one shared receiver on the tracker's context, and stopTracking
 * unregisters that same receiver. Subclasses supply the filter and handle each matching Intent in
 * onReceive.
 */
package app.constraints;

import logging.Logger2;

import receivers.TrackerCallback;

import executor.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverTracker extends ConstraintTracker {

    public static final String TAG2 = Logger2.makeTag("BrdcstRcvrCnstrntTrckr");

    /**
     * One receiver instance lives as long as the tracker, so unregisterReceiver in stopTracking
     * gets the exact object that startTracking registered.
     */
    public final TrackerCallback receiver = new TrackerCallback(1,this);

    public BroadcastReceiverTracker(final Context context, final TaskExecutor taskExecutor) {
        super(context, taskExecutor);

    }

    public abstract IntentFilter createFilter();

    public abstract void onReceive(Intent intent);

    @Override
    public final void startTracking(){
        Logger2.instance().log(BroadcastReceiverTracker.TAG2, this.getClass().
                getSimpleName() + ": registering receiver");

        IntentFilter intentFilter = createFilter();
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public final void stopTracking(){
        Logger2.instance().log(BroadcastReceiverTracker.TAG2, this.getClass().
                getSimpleName() + ": unregistering receiver");

        TrackerCallback tmpReceiver = receiver;
        context.unregisterReceiver(tmpReceiver);
    }
}

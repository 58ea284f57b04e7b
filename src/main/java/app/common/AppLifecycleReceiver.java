/*
 * Runs initialize on every instance held in EdgesBeanCreator.instances when a broadcast arrives,
 * then unregisters itself through the context it was built with.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

/** Initializes every app instance when the broadcast arrives, then unregisters itself. */
public final class AppLifecycleReceiver extends BroadcastReceiver {

    public static final AtomicReference<AppLifecycleReceiver> receiverHolder =
            new AtomicReference<>();

    public final Context context;

    public AppLifecycleReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holding EdgesBeanCreator.lock keeps the instances map from changing while it is
        // iterated.
        synchronized (EdgesBeanCreator.lock) {
            for (EdgesBeanCreator edgesBeanCreator : EdgesBeanCreator.instances.values()) {
                edgesBeanCreator.initialize();
            }
        }
        // Unregistering after the loop keeps a later broadcast from initializing the instances
        // again.
        this.context.unregisterReceiver(this);
    }
}

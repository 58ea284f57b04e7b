/*
 * Reacts to background state changes by walking every registered EdgesBeanCreator while holding
 * the shared lock. For each active instance it goes through that instance's background-state
 * registrations. On a change to foreground it calls onForeground on the StateController that each
 * registration's app supplies. A change to background calls nothing on the registrations.
 */
package app.common;

import android.util.Log;

import background.BackgroundStateChangeListener;

import state.StateController;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Notifies the listeners of every active app when the background state changes. */
public final class BackgroundStateListener implements BackgroundStateChangeListener {

    public static final AtomicReference<BackgroundStateListener> listenerHolder =
            new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (EdgesBeanCreator.lock) {
            // Iterates over a copy of the values, so changes the notified controllers make to the
            // map on this thread do not disturb the loop.
            for (EdgesBeanCreator app :
                    new ArrayList<>(EdgesBeanCreator.instances.values())) {
                if (app.active.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (AppListenerRegistration listener : (CopyOnWriteArrayList<AppListenerRegistration>) app.backgroundStateListeners) {
                        EdgesBeanCreator ctx = listener.app;
                        if (!background) {
                            ((StateController) ctx.controllerProvider.get()).onForeground();
                        } else {
                            // Only dereferences ctx, so a null registration app still throws; no
                            // other work is done.
                            ctx.getClass();
                        }
                    }
                }
            }
        }
    }
}

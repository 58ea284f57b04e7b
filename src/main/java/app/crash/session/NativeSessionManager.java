/*
 * Forwards session queries to a delegate manager kept in an atomic reference, which stays empty
 * until something sets it. Until then, `loggerFor` returns a shared no-op logger and the boolean
 * checks return false. At construction, an `A4.b_2` task bound to this instance is handed to the
 * dispatcher. Opening a native session is not done inline: it is logged and queued on the same
 * dispatcher as a `v_2` task.
 */
package app.crash.session;

import android.util.Log;

import androidx.media3.exoplayer.analytics.v_2;

import c4.o_2;

import java.util.concurrent.atomic.AtomicReference;

import l4.q0;

import app.download.ui.n_2;

public final class NativeSessionManager {
    /**
     * Shared instance returned by `loggerFor` whenever no delegate is set.
     */
    public static final ProcessInfos NO_OP_LOGGER = new ProcessInfos();
    /**
     * Read again on every call, so a delegate set later takes effect immediately.
     */
    public final AtomicReference delegate = new AtomicReference<>(null);
    public final o_2 dispatcher;

    public NativeSessionManager(o_2 dispatcher) {
        this.dispatcher = dispatcher;
        dispatcher.a(new A4.b_2(25, this));
    }

    public final ProcessInfos loggerFor(String sessionId) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.delegate.get();
        return nativeSessionManager == null ? NO_OP_LOGGER : nativeSessionManager.loggerFor(sessionId);
    }

    public final boolean hasDelegate() {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.hasDelegate();
    }

    public final boolean isLoggableFor(String sessionId) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isLoggableFor(sessionId);
    }

    public final void deferOpenSession(String sessionId, long timestampSeconds, q0 openCallback) {
        String message = n_2.h("Deferring native open session: ", sessionId);
        // Level 2 is Android's VERBOSE level, so the deferral message appears only when verbose
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        v_2 openTask = new v_2(sessionId, timestampSeconds, openCallback);
        this.dispatcher.a(openTask);
    }
}

/*
 * Adapts the callback-based Android MeasurementManager to suspend-style functions that take a
 * continuation and return a result or the COROUTINE_SUSPENDED marker. Each public method forwards
 * to the static Impl of the same name, with this as the client. The status, source and trigger
 * Impls wrap the caller's continuation in a j7.h_2 and call t() on it. They then issue the
 * platform request with a receiver built on that wrapper and return what s() yields. The wrapped
 * manager, fixed at construction, is the only state.
 */
package app.measurement;

import O6.p_2;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import b7.h_2;

import o7.q_2;

public abstract class MeasurementClient {

    public MeasurementClient(MeasurementManager mMeasurementManager) {
        h_2.f(mMeasurementManager, "mMeasurementManager");
        this.measurementManager = mMeasurementManager;
    }

    /**
     * Returns s() as it stands, so the caller gets either the COROUTINE_SUSPENDED marker or a
     * result that is already available, with no swap to p_2.a as in the registration Impls.
     */
    public static Object getApiStatusImpl(final MeasurementClient measurementManager, R6.f<? super Integer> continuation) {
        j7.h_2 cancellable = new j7.h_2(1, Y7.b_2.j(continuation));
        // t() runs before the platform request is issued, so it has taken effect by the time the
        // receiver can hear back.
        cancellable.t();
        // a_2(0) fills the platform call's Executor slot and e_2, built on cancellable, fills its
        // OutcomeReceiver slot, which is how the outcome gets back to cancellable.
        measurementManager.measurementManager.getMeasurementApiStatus(new androidx.media3.exoplayer.dash.offline.a_2(0), new E.e_2(cancellable));
        return cancellable.s();
    }

    public static Object registerSourceImpl(final MeasurementClient measurementManager, Uri uri, InputEvent inputEvent, R6.f<? super p_2> continuation) {
        j7.h_2 cancellable = new j7.h_2(1, Y7.b_2.j(continuation));
        cancellable.t();
        measurementManager.measurementManager.registerSource(uri, inputEvent, new androidx.media3.exoplayer.dash.offline.a_2(0), new E.e_2(cancellable));
        Object result = cancellable.s();
        // A suspension marker is returned unchanged so the caller stays suspended; any other
        // result is replaced by p_2.a, the value the p_2-typed continuation expects.
        if (result == S6.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return p_2.a;
    }

    public Object deleteRegistrations(NoteBean2Creator response, R6.f<? super p_2> continuation) {
        return deleteRegistrationsImpl(this, response, continuation);
    }

    public Object getApiStatus(R6.f<? super Integer> continuation) {
        return getApiStatusImpl(this, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, R6.f<? super p_2> continuation) {
        return registerSourceImpl(this, uri, inputEvent, continuation);
    }

    public Object runMeasurement(MeasurementRequest response, R6.f<? super p_2> continuation) {
        return runMeasurementImpl(this, response, continuation);
    }

    public Object registerTrigger(Uri uri, R6.f<? super p_2> continuation) {
        return registerTriggerImpl(this, uri, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest response, R6.f<? super p_2> continuation) {
        return registerWebTriggerImpl(this, response, continuation);
    }

    public Object registerWebSource(WebSourceRequest response, R6.f<? super p_2> continuation) {
        return registerWebSourceImpl(this, response, continuation);
    }

    /**
     * Same steps as registerSourceImpl, but the platform call takes only the trigger URI, with no
     * InputEvent.
     */
    public static Object registerTriggerImpl(final MeasurementClient measurementManager, Uri uri, R6.f<? super p_2> continuation) {
        j7.h_2 cancellable = new j7.h_2(1, Y7.b_2.j(continuation));
        cancellable.t();
        measurementManager.measurementManager.registerTrigger(uri, new androidx.media3.exoplayer.dash.offline.a_2(0), new E.e_2(cancellable));
        Object result = cancellable.s();
        if (result == S6.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return p_2.a;
    }

    public static Object registerWebSourceImpl(MeasurementClient measurementManager, WebSourceRequest response, R6.f<? super p_2> continuation) {
        new j7.h_2(1, Y7.b_2.j(continuation)).t();
        MeasurementManager manager = measurementManager.measurementManager;
        throw null;
    }

    /**
     * Runs a MeasurementCoroutine instead of a single platform call. The coroutine gets no
     * continuation of its own, q_2 wraps the caller's continuation and context, and
     * kotlin.reflect.f.l receives q_2 twice plus the coroutine. Its result is then checked as in
     * registerSourceImpl.
     */
    public static Object runMeasurementImpl(MeasurementClient measurementManager, MeasurementRequest response, R6.f<? super p_2> continuation) {
        MeasurementCoroutine coroutine = new MeasurementCoroutine(measurementManager, null);
        q_2 scopeCoroutine = new q_2(continuation, continuation.getContext());
        Object result = kotlin.reflect.f.l(scopeCoroutine, scopeCoroutine, coroutine);
        if (result == S6.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return p_2.a;
    }

    public static Object deleteRegistrationsImpl(final MeasurementClient measurementManager, NoteBean2Creator response, R6.f<? super p_2> continuation) {
        new j7.h_2(1, Y7.b_2.j(continuation)).t();
        MeasurementManager manager = measurementManager.measurementManager;
        throw null;
    }

    public static Object registerWebTriggerImpl(MeasurementClient measurementManager, WebTriggerRequest response, R6.f<? super p_2> continuation) {
        new j7.h_2(1, Y7.b_2.j(continuation)).t();
        MeasurementManager manager = measurementManager.measurementManager;
        throw null;
    }

    /**
     * Set once in the constructor; the static Impls reach it through their client argument rather
     * than through this.
     */
    public final MeasurementManager measurementManager;
}

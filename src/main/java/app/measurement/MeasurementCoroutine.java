/*
 * Coroutine body started by runMeasurementImpl. j makes a fresh copy bound to a new continuation
 * and stores the scope in value. f casts the scope to t_2 and starts that copy's l with p_2.a, and
 * l passes its input to kotlin.reflect.f.m before reading the scope back from value.
 */
package app.measurement;

import T6.h_2;

import a7.p_2;

import j7.t_2;

public final class MeasurementCoroutine extends h_2 implements p_2 {

    public Object value;

    public final MeasurementClient manager;

    public MeasurementCoroutine(MeasurementClient measurementManager, R6.f continuation) {
        super(2, continuation);
        this.manager = measurementManager;
    }

    @Override
    public final R6.f j(R6.f continuation, Object scope) {
        MeasurementCoroutine coroutine = new MeasurementCoroutine(this.manager, continuation);
        coroutine.value = scope;
        return coroutine;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        t_2 coroutineScope = (t_2) scope;
        ((MeasurementCoroutine) j((R6.f) continuation, coroutineScope)).l(O6.p_2.a);
        throw null;
    }

    @Override
    public final Object l(Object result) {
        kotlin.reflect.f.m(result);
        t_2 coroutineScope = (t_2) this.value;
        throw null;
    }
}

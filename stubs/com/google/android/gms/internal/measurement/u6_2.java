// Stand-in for the measurement SDK's internal future step, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class u6_2 implements AsyncFunction {
    public final Object a;
    public final Object b;
    public final int c;

    public u6_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Hands the input on unchanged. */
    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(input);
    }
}

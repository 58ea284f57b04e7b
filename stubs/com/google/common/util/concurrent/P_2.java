// Stand-in for Guava's internal Futures helpers, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class P_2 {
    public static ListenableFuture e(Object value) {
        return Futures.immediateFuture(value);
    }

    /** The value of a finished future; its failure is rethrown unchecked. */
    public static Object c(Future future) {
        try {
            return Futures.getDone(future);
        } catch (ExecutionException e) {
            throw new UncheckedExecutionException(e.getCause());
        }
    }

    public static ListenableFuture h(ListenableFuture input, AsyncFunction function, Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }
}

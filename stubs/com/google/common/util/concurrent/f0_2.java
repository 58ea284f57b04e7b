// Stand-in for Guava's SettableFuture under the short name the shrunk build gave it, with the two
// media3 steps that complete it; reached only by library code that the app does not run.
package com.google.common.util.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class f0_2 extends AbstractFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    /** Completes output with the transform of the finished input, or with its failure. */
    public static void c(ListenableFuture input, f0_2 output, B_2 transform) {
        Object result;
        try {
            result = Futures.getDone(input);
        } catch (CancellationException e) {
            output.cancel(false);
            return;
        } catch (ExecutionException e) {
            output.setException(e.getCause() == null ? e : e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            output.setException(e);
            return;
        }
        try {
            output.setFuture(transform.apply(result));
        } catch (Throwable e) {
            output.setException(e);
        }
    }

    /** Runs the runnable unless output was cancelled, then completes output with value. */
    public static void a(f0_2 output, Runnable runnable, Object value) {
        try {
            if (output.isCancelled()) {
                return;
            }
            runnable.run();
            output.set(value);
        } catch (Throwable e) {
            output.setException(e);
        }
    }
}

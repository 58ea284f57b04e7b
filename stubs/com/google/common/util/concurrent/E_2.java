// Stand-in for Guava's internal future setter, under the name the app's code imports; reached only by
// library code that the app does not run.
package com.google.common.util.concurrent;

import futures.FutureResult;

public abstract class E_2 {
    public abstract void m(ListenableFuture future);

    public abstract void j(FutureResult result);
}

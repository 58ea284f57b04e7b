// Stand-in for an ad SDK short name (not served here): a future that has already failed.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class UE {
    private UE() {
    }

    public static ListenableFuture k(Throwable failure) {
        return Futures.immediateFailedFuture(failure);
    }
}

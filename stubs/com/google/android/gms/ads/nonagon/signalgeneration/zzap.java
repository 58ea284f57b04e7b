// Stand-in for a Google Mobile Ads internal (the signal generator of an ad request); reached only by library code that
// the app does not run. There is no ad network here, so every request fails.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class zzap {
    public Object t;

    public Request t2(Object context, Object request, String format, Object adUnit, Object extras, Bundle bundle) {
        return new Request();
    }

    /** One signal request. */
    public static final class Request {
        public ListenableFuture zza() {
            return Futures.immediateFailedFuture(new IllegalStateException("No ad network"));
        }
    }
}

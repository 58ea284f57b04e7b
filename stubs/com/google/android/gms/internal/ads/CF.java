// Stand-in for an ad SDK short name (not served here): a source of a future signal.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface CF {
    ListenableFuture zza_4();
}

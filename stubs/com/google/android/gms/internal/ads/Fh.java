// Stand-in for an ad SDK short name (not served here): the receiver of h5_2 values.
package com.google.android.gms.internal.ads;

public final class Fh {
    public void b(h5_2 value) {
    }
}

// Stand-in for an ad SDK short name (not served here): told one h5_2 value.
package com.google.android.gms.internal.ads;

public interface g5_2 {
    void t(h5_2 value);
}

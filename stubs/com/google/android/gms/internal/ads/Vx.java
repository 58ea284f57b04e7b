// Stand-in for an ad SDK short name (not served here): one open ad session; with no ad network
// there is nothing to close.
package com.google.android.gms.internal.ads;

public final class Vx {
    public void c() {
    }
}

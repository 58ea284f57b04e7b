// Stand-in for an ad SDK short name (not served here): a value handed to a g5_2 listener.
package com.google.android.gms.internal.ads;

public final class h5_2 {
}

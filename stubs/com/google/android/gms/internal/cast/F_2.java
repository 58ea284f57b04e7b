// Stand-in for the Cast SDK's internal event encoder (not served here); reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

public final class F_2 {
    public static final Object s = new Object();
}

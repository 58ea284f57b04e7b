// Stand-in for the Cast SDK's internal byte string (size j, byte at g), under the name the app's code imports; reached
// only by library code that the app does not run.
package com.google.android.gms.internal.cast;

public abstract class b2_2 {
    public abstract int j();

    public abstract byte g(int index);
}

// Stand-in for the Cast SDK's internal preferences listener wrapper, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

public final class y2 {
    public final f0_2 listener;

    public y2(f0_2 listener) {
        this.listener = listener;
    }
}

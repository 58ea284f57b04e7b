// Stand-in for the Cast SDK's internal media router callback, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

public final class d0_2 {
    public final int kind;
    public final Object listener;

    public d0_2(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}

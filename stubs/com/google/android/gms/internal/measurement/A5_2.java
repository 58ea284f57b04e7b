// Stand-in for the measurement SDK's internal step, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.measurement;

public final class A5_2 {
    public final int kind;

    public A5_2(int kind) {
        this.kind = kind;
    }
}

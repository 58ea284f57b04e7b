// Stand-in for the measurement SDK's internal current-context lookup, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.measurement;

public final class z7_2 {
    private static final N7_2 CURRENT = new N7_2();

    public static N7_2 a() {
        return CURRENT;
    }
}

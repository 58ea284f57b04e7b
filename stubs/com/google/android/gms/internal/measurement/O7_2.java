// Stand-in for the measurement SDK's internal constant holder, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.measurement;

public final class O7_2 {
    public static final int a = 0;
}

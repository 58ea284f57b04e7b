// Stand-in for the measurement SDK's internal context, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.measurement;

public class N7_2 {
}

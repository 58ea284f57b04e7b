// Stand-in for the Cast SDK's internal event handler (not served here); reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

public class d_2 {
}

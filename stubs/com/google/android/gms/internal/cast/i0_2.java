// Stand-in for the Cast SDK's internal list of used features (not served here); reached only by
// library code that the app does not run.
package com.google.android.gms.internal.cast;

public enum i0_2 {
    CAST_CONTEXT
}

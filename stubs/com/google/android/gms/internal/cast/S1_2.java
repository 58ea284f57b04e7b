// Stand-in for the Cast SDK's internal session listener wrapper, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

import session.SessionStateListener;

public final class S1_2 {
    public final SessionStateListener listener;

    public S1_2(SessionStateListener listener) {
        this.listener = listener;
    }
}

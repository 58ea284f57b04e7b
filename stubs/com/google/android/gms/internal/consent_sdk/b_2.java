// Stand-in for the consent SDK's update requester (Google User Messaging Platform): it holds the
// consent store and the background executor the update requests run on.
package com.google.android.gms.internal.consent_sdk;

public final class b_2 {
    public final W0_2.Store a;
    public final B_2 c;

    public b_2(W0_2.Store store, B_2 executor) {
        this.a = store;
        this.c = executor;
    }
}

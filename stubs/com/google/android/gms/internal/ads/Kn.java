// Stand-in for an ad SDK short name that the shrunk build used as a merged holder class: kinds 21
// and 28 hold a loader (t or u), kind 26 the download connection timeouts (t, u), kind 27 the
// products of a billing query (t), and Kn(context, 21) is the consent SDK's debug-settings
// builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Kn {
    public Object t;
    public Object u;

    public Kn(int kind, boolean flag) {
    }

    public Kn(Context context, int kind) {
    }

    /** Builds the consent debug settings; no debug settings apply here, so nothing is built. */
    public void e() {
    }
}

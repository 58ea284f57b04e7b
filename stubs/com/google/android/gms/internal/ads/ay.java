// Stand-in for an ad SDK short name (not served here): the JavaScript session service, one open
// session per ad session id in d.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class ay {
    public final HashMap d = new HashMap();

    /** Opens a session for the id, replacing an open one. */
    public void a(String adSessionId) {
        d.put(adSessionId, new Vx());
    }
}

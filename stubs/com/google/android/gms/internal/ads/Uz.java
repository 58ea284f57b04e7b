// Stand-in for an ad SDK short name (not served here): the web message listener's owner, holding
// the JavaScript session service in t.
package com.google.android.gms.internal.ads;

public final class Uz {
    public Object t;
}

// Stand-in for a Google Mobile Ads internal (the ads client whose adapter status is asked for); reached only by library
// code that the app does not run.
package com.google.android.gms.ads.internal.client;

public final class zzeu {
}

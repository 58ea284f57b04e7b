// Stand-in for Google Mobile Ads' AdFormat: the kinds of ad a request can be for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER
}

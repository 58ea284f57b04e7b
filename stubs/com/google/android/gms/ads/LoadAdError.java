// Stand-in for Google Mobile Ads' LoadAdError: an ad load that failed (here every load fails).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}

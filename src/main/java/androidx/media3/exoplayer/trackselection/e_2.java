package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.util.NonNullApi;

/**
 * Carries the package-level nullness annotation.
 */
@NonNullApi
/* package */ interface e_2 {}

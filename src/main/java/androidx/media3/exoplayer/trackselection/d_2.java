/*
 * Converts track group arrays and selection overrides to and from Bundles, with the constructor's
 * selector fixing the direction and the type.
 */
package androidx.media3.exoplayer.trackselection;

import functions.Transformer;

import android.os.Bundle;

import androidx.media3.exoplayer.source.TrackGroupArray;

public final class d_2 implements Transformer
{
    // Selects which conversion this instance performs.
    public final int s;

    public d_2(final int s) {
        this.s = s;
    }

    @Override
    public final Object apply(Object bundle) {
        switch (s) {
            // Every selector other than 0, 1 or 2, such as 3 or -1, restores a selection override
            // from a Bundle.
            default: {
                bundle = DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) bundle);
                return bundle;
            }
            case 2:
                bundle = TrackGroupArray.fromBundle((Bundle) bundle);
                return bundle;
            case 1:
                bundle = ((DefaultTrackSelector.SelectionOverride) bundle).toBundle();
                return bundle;
            case 0:
                bundle = ((TrackGroupArray) bundle).toBundle();
                return bundle;
        }
    }
}

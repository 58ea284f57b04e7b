// Stand-in for media3's internal DefaultTrackSelector track-info factory, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

import android.graphics.Point;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    public static final class Parameters {
    }

    public static final class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    public static List d(Parameters parameters, String language, int[] mixedMimeTypeSupports, Point viewport, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return new ArrayList();
    }

    public static List a(DefaultTrackSelector selector, Parameters parameters, boolean allowMixed, int[] rendererMixedMimeTypeSupports, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return new ArrayList();
    }
}

/*
 * Orders pairs of objects in one of seven ways, fixed by the selector passed to the constructor.
 * The seven orderings cover plain Integers, two orderings of single video track infos, lists of
 * image, video, audio or text track infos, and Formats. The caller must pass compare objects of
 * the type its selector expects, or the cast throws ClassCastException.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import java.util.Comparator;
import java.util.List;

public final class a_2 implements Comparator
{
    // Selects which of the comparisons below this instance performs.
    public final int s;

    /**
     * No range check is made, so any value outside 0 to 6 falls to the Integer comparison.
     */
    public a_2(int n) {
        this.s = n;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.s) {
            default: {
                // Reached for every selector not listed below, such as 7 or -1, so both arguments
                // must then be Integers.
                return DefaultTrackSelector.e((Integer)o, (Integer)o2);
            }
            case 5: {
                return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo)o, (DefaultTrackSelector.VideoTrackInfo)o2);
            }
            case 4: {
                return DefaultTrackSelector.VideoTrackInfo.b((DefaultTrackSelector.VideoTrackInfo)o, (DefaultTrackSelector.VideoTrackInfo)o2);
            }
            case 3: {
                return DefaultTrackSelector.TextTrackInfo.compareSelections((List<DefaultTrackSelector.TextTrackInfo>)o, (List<DefaultTrackSelector.TextTrackInfo>)o2);
            }
            case 2: {
                return DefaultTrackSelector.AudioTrackInfo.compareSelections((List<DefaultTrackSelector.AudioTrackInfo>)o, (List<DefaultTrackSelector.AudioTrackInfo>)o2);
            }
            case 0: {
                return DefaultTrackSelector.ImageTrackInfo.compareSelections((List<DefaultTrackSelector.ImageTrackInfo>)o, (List<DefaultTrackSelector.ImageTrackInfo>)o2);
            }
            case 1: {
                return DefaultTrackSelector.VideoTrackInfo.compareSelections((List<DefaultTrackSelector.VideoTrackInfo>)o, (List<DefaultTrackSelector.VideoTrackInfo>)o2);
            }
            case 6: {
                return BaseTrackSelection.a((Format)o, (Format)o2);
            }
        }
    }
}

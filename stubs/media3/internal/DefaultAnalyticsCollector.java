// Stand-in for media3's internal DefaultAnalyticsCollector event lambdas, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;

/**
 * Ten of these static methods hand their event time and value straight to the matching
 * AnalyticsListener callback; A and R have empty bodies and do nothing with their arguments.
 */
public final class DefaultAnalyticsCollector {
    public static void I(AnalyticsListener.EventTime time, PlaybackParameters value, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(time, value);
    }

    public static void a(AnalyticsListener.EventTime time, TrackSelectionParameters value, AnalyticsListener listener) {
        listener.onTrackSelectionParametersChanged(time, value);
    }

    public static void d0(AnalyticsListener.EventTime time, Player.Commands value, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(time, value);
    }

    public static void l0(AnalyticsListener.EventTime time, CueGroup value, AnalyticsListener listener) {
        listener.onCues(time, value);
    }

    public static void h(AnalyticsListener.EventTime time, AudioAttributes value, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(time, value);
    }

    public static void E(AnalyticsListener.EventTime time, Metadata value, AnalyticsListener listener) {
        listener.onMetadata(time, value);
    }

    public static void v(AnalyticsListener.EventTime time, Tracks value, AnalyticsListener listener) {
        listener.onTracksChanged(time, value);
    }

    public static void M(AnalyticsListener.EventTime time, List value, AnalyticsListener listener) {
        listener.onCues(time, value);
    }

    public static void w(AnalyticsListener.EventTime time, DeviceInfo value, AnalyticsListener listener) {
        listener.onDeviceInfoChanged(time, value);
    }

    public static void o(AnalyticsListener.EventTime time, VideoSize value, AnalyticsListener listener) {
        listener.onVideoSizeChanged(time, value);
    }

    public static void A(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
    }

    public static void R(DefaultAnalyticsCollector collector) {
    }
}

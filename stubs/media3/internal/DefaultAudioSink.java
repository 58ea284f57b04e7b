// Stand-in for media3's internal DefaultAudioSink lambdas, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;

public final class DefaultAudioSink {
    public static void a(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackReleased(config);
    }

    public static void c(AudioTrack audioTrack, AudioSink.Listener listener, Handler handler, AudioSink.AudioTrackConfig config) {
    }
}

package playback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A shared map kept for the app's lifetime. Kind 1 holds the playback position of each video by
 * download object id, so a video resumes where it stopped; kind 2 is the JSON codec's cache.
 */
public final class PlaybackPositions {
    public final int kind;
    public final ConcurrentHashMap positions = new ConcurrentHashMap();

    public PlaybackPositions(int kind) {
        this.kind = kind;
    }
}

/*
 * Holds one app-wide PlaybackPositions instance, constructed with argument 1 at class load.
 */
package videodownloader.instagram.videosaver.utils;

import playback.PlaybackPositions;

public abstract class SharedValues {
    public static final PlaybackPositions instance = new PlaybackPositions(1);
}

/*
 * Single callback that passes a progress value and a duration as two longs.
 */
package app.media;

public interface ProgressListener {
    void onProgressUpdated(long progressMillis, long durationMillis);
}

/*
 * Gives every cast media event an empty default body, so a subclass overrides only the events it
 * needs; no state is kept and no call order is required.
 */
package app.media;

import com.google.android.gms.cast.MediaError;

import java.util.List;

public abstract class MediaCallback {
    public void onStatusUpdated() {}

    public void onSendingRemoteMediaRequest() {}

    public void onCustomData(String type, long audioId, int audioType, long timestamp, long duration) {}

    public void onMediaError(MediaError mediaError) {}

    public void onMetadataUpdated() {}

    public void onAdBreakStatusUpdated() {}

    public void onPreloadStatusUpdated() {}

    public void onQueueStatusUpdated() {}

    /**
     * Queue callbacks receive item ids as int arrays; onQueueChanged receives the old and new
     * lists with a position.
     */
    public void onItemsInserted(int[] ids) {}

    public void onItemsUpdated(int[] ids, int samplingRate) {}

    public void onItemsLoaded(E2.p_2[] items) {}

    public void onItemsRemoved(int[] ids) {}

    public void onQueueChanged(List oldItems, List newItems, int position) {}

    public void onItemsReordered(int[] ids) {}

    public void onQueueReset() {}
}

package linkinfo;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import app.callback.ResultCallback;
import app.download.task2.MediaTask;
import app.resources.AppResources;
import app.time.TimeFormatter;

/**
 * Background task that reads the length of a video from its web link (kind 0) and hands the
 * formatted length to the callback on the main thread. A link that can't be read gives no call.
 */
public final class LinkInfoTask implements Runnable {
    public final String link;
    public final ResultCallback callback;
    public final int kind;

    public LinkInfoTask(String link, ResultCallback callback, int kind) {
        this.link = link;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kotlin.reflect.f.i(link)) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(link, new HashMap<String, String>());
            long millis = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Kind 5 of MediaTask delivers a non-empty length on the main thread.
            AppResources.ResourceHolder.execute(new MediaTask(TimeFormatter.formatDuration(millis), callback, 5));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

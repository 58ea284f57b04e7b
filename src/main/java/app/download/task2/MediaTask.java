/*
 * Runs one step of a media or text job chosen by kind. Kinds 0 to 3 pass the input and callback
 * straight to DownloadModel or DownloadObjectModel. Kind 4 reads a media duration and kind 6
 * checks a link; each then posts a new MediaTask of kind 5 or 7 through
 * AppResources.ResourceHolder.execute, and that task hands the result to the callback.
 */
package app.download.task2;

import android.media.MediaMetadataRetriever;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import app.callback.ResultCallback;

import app.time.TimeFormatter;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class MediaTask implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final String input;

    /**
     * Callback-first order; kind 6 uses it to post the kind 7 task.
     */
    public MediaTask(ResultCallback callback, String input, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.input = input;
    }

    /**
     * Input-first order; kind 4 uses it to post the kind 5 task.
     */
    public MediaTask(String input, ResultCallback callback, int kind) {
        this.kind = kind;
        this.input = input;
        this.callback = callback;
    }
    @Override
    public void run() {

        switch (kind) {
            case 0:
                DownloadModel.callPassNewTitle(callback, input);
                break;
            case 1:
                DownloadModel.callPassTextTags(callback, input);
                break;
            case 2:
                DownloadObjectModel.deliverTextTags(callback, input);
                break;
            case 3:
                DownloadObjectModel.deliverNewTitle(callback, input);
                break;

            case 4: // Read the media duration and hand the formatted value to kind 5
                String finalUrl4 = input;
                ResultCallback finalCallback4 = callback;

                try {
                    // The retriever runs only when this check on the input is false; otherwise
                    // nothing is posted and the callback gets nothing.
                    if (!kotlin.reflect.f.i(finalUrl4)) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        String time;
                        try {
                            // If this throws, the finally block still releases the retriever, and
                            // the outer catch handles the error.
                            retriever.setDataSource(finalUrl4);

                            time = retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION
                            );
                        } finally {
                            retriever.release(); // Release after use
                        }

                        // The duration comes back as milliseconds in text, for example "300000";
                        // null or non-numeric text throws here, so no kind 5 task is posted.
                        long timeInMilliSec = Long.parseLong(time);

                        // Each branch calls TimeFormatter.formatDuration, so 5400000 ms and 300000
                        // ms are formatted the same way.
                        time = timeInMilliSec > (60 * 60 * 1000) ?
                                TimeFormatter.formatDuration(timeInMilliSec) :
                                timeInMilliSec < (10 * 60 * 1000) ?
                                        TimeFormatter.formatDuration(timeInMilliSec) :
                                        TimeFormatter.formatDuration(timeInMilliSec);

                        String finalTime = time;
                        AppResources.ResourceHolder.execute(new MediaTask(finalTime, finalCallback4, 5));
                    }
                } catch (Exception e) {
                    // On failure the error is only printed; the callback is never called.
                    e.printStackTrace();
                }
                break;
            case 5: // Deliver the formatted duration if there is one
                String invoking = input;

                if (!kotlin.reflect.f.i(invoking)) {
                    callback.onResult(invoking);
                }
                break;
            case 6: // Resolve the link and hand the result to kind 7
                // Whatever checkLinkStatus returns is passed to kind 7 without a check.
                String id = InstagramLinkUtils.checkLinkStatus(input);
                AppResources.ResourceHolder.execute(new MediaTask(callback, id, 7));

                break;
            case 7:

                callback.onResult(input);
                break;

            // Kinds above 7 or below 0 deliver the input unchanged, just as kind 7 does.
            default:
                callback.onResult(input);
                break;
        }
    }

}

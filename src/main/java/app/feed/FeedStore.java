package app.feed;

import com.android.model.DownloadModel;

import request.CancelableRequest;

/**
 * The screen that a stories load reports to: onStart before the request, then onLoaded with the
 * stories as one DownloadModel, or onError with an error code and message.
 */
public interface FeedStore extends CancelableRequest {
    void onLoaded(DownloadModel model, boolean hasNextPage);
}

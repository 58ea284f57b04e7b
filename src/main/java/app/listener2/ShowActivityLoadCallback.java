/*
 * Drives ShowActivity's loading, content and error states for one content request. Each callback
 * first gets the activity from activityRef and does nothing if it was collected or destroyed.
 * onStart shows the loading view only while no downloadModel exists, onSuccess stores the model
 * and fills the pager and header, and onError picks an error display by code. activityRef must be
 * assigned before any callback runs, because none of them checks it for null.
 */
package app.listener2;

import app.request.ProgressListener;
import request.CancelableRequest;
import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;

import java.lang.ref.WeakReference;

import videodownloader.instagram.videosaver.ShowActivity;

public final class ShowActivityLoadCallback implements ProgressListener, CancelableRequest {
    /**
     * Because the reference is weak, a closed ShowActivity can be collected while a request is
     * still pending.
     */
    public WeakReference activityRef;

    @Override
    public final void onError(int code, String msg) {
        ShowActivity activity = (ShowActivity) activityRef.get();
        if (activity != null && !activity.isDestroyed()) {
            int initialPosition = ShowActivity.INITIAL_POSITION;
            // Codes 999 and 10001 show the error inline, and 10001 also checks the login first. Any
            // other code goes to c_2.e with the player helper.
            if (code == 999) {
                activity.scrollToFirst();
                activity.bindFollowButton(activity.playerHelper, msg, activity.sourceUrl, true);
                return;
            }
            if (code == 10001) {
                activity.showLoginDialog();
                activity.scrollToFirst();
                activity.bindFollowButton(activity.playerHelper, msg, activity.sourceUrl, true);
                return;
            }
            com.bumptech.glide.c_2.e(code, msg, activity.playerHelper);
        }
    }

    @Override
    public final void onSuccess(Object output) {
        ShowActivity activity = (ShowActivity) activityRef.get();
        DownloadModel download_model = (DownloadModel) output;
        if (activity != null && !activity.isDestroyed()) {
            // The model is stored before the pager adapter is given it. Its presence also makes a
            // later onStart skip the loading view.
            activity.downloadModel = download_model;
            activity.recyclerView.setVisibility(0);
            activity.playerHelper.showContent();
            // itemList is emptied before the pager receives the new item list.
            activity.itemList.clear();
            activity.pagerAdapter.downloadModel = activity.downloadModel;
            activity.pagerAdapter.setList(download_model.getDownloadItemModels());
            DownloadUserModel user_model = download_model.getDownloadUser();
            if (user_model != null) {
                String username = user_model.getAutherUserName();
                String authorName = user_model.getAutherName();
                // When f.i returns true for authorName, the username is shown as the display name
                // instead. The username is passed as the last argument in both cases.
                activity.loadHeader(user_model.getAutherId(), user_model.getAutherIcon(),
                        kotlin.reflect.f.i(authorName) ? username : authorName, username);
            }
            activity.updateIndexText();
        }
    }

    @Override
    public final void onStart() {
        ShowActivity activity = (ShowActivity) activityRef.get();
        // Loading is shown only until a model exists. After that, a new request leaves the current
        // content visible.
        if (activity != null && !activity.isDestroyed() && activity.downloadModel == null) {
            activity.playerHelper.showLoading();
        }
    }
}

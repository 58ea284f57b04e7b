/*
 * Gathers TagContentActivity's callback interfaces into one class. Login changes (modes 0 and 7
 * always, the default mode only for a selected user), onRefresh and onRetry reset pagination and
 * request the tag content again. All of them except onRetry also drop tagContentModel. Download
 * updates in modes 4 and 5, and count events, set the download count shown by the activity, and
 * mode 5 also redraws the matching row. A plain item click opens ShowActivity with the post's
 * source link. The adapter item click requests media permission with TaggedCallback in mode 23 and
 * the tapped post.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;

import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.ads.DismissListener;
import app.instagram.events.TaggedCallback;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import app.list.ListListener;
import app.adapter.RecyclerAdapter;
import app.log.LogTag;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.TagContentActivity;

public final class TagContentCallback implements Callback, ListListener, DialogCallback, DialogDismissListener, DismissListener, CountEventCallback, ChangeCallback {
    public final int mode;
    public final TagContentActivity activity;

    public TagContentCallback(TagContentActivity tagContentActivity, int i) {
        this.mode = i;
        this.activity = tagContentActivity;
    }

    @Override
    public void accept(Object obj) {
        TagContentActivity tagContentActivity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    LoginUserModel loginUserModel = (LoginUserModel) obj;
                    // The order is: drop the cached model, reset paging, then request. Mode 7, the
                    // default branch and onRefresh repeat the same three steps.
                    tagContentActivity.tagContentModel = null;
                    tagContentActivity.resetPagination();
                    tagContentActivity.requestTagContent();
                    return;
                }
            case 4:
                {
                    DownloadModel downloadModel = (DownloadModel) obj;
                    LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
                    tagContentActivity.getClass();
                    tagContentActivity.showDownloadCount(downloadModel.getDownloadingCount());
                    return;
                }
            case 5:
                {
                    DownloadModel downloadModel = (DownloadModel) obj;
                    LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
                    tagContentActivity.getClass();
                    tagContentActivity.showDownloadCount(downloadModel.getDownloadingCount());
                    // getItemPosition gives -1 when the download is not listed, and then only the
                    // count changes. A match at position 3 redraws row 3 alone with
                    // notifyItemChanged(3).
                    int findPosition = tagContentActivity.contentAdapter.getItemPosition(downloadModel);
                    if (findPosition != -1) {
                        tagContentActivity.contentAdapter.notifyItemChanged(findPosition);
                    }
                    return;
                }
            case 7:
                {
                    LoginUserModel loginUserModel = (LoginUserModel) obj;
                    tagContentActivity.tagContentModel = null;
                    tagContentActivity.resetPagination();
                    tagContentActivity.requestTagContent();
                    return;
                }
            default:
                {
                    LoginUserModel loginUserModel = (LoginUserModel) obj;
                    LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
                    tagContentActivity.getClass();
                    // A null or unselected user is ignored, so only a selected account triggers a
                    // reload.
                    if (loginUserModel != null && loginUserModel.isSelected()) {
                        tagContentActivity.tagContentModel = null;
                        tagContentActivity.resetPagination();
                        tagContentActivity.requestTagContent();
                    }
                    return;
                }
        }
    }

    @Override
    public void onCountChanged(int i) {
        LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
        this.activity.showDownloadCount(i);
    }

    @Override
    public void onDismiss() {
        LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
        TagContentActivity tagContentActivity = this.activity;
        tagContentActivity.getClass();
        // AppConfig is disabled and the badge under BADGE_CONTENT_TAG hidden before the download
        // activity is launched.
        AppConfig.setEnabled(false);
        tagContentActivity.hideBadge(TagContentActivity.BADGE_CONTENT_TAG);
        AdFreeTimerHolder.adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(tagContentActivity);
    }

    @Override
    public void onRefresh() {
        TagContentActivity tagContentActivity = this.activity;
        tagContentActivity.tagContentModel = null;
        tagContentActivity.resetPagination();
        tagContentActivity.requestTagContent();
    }

    @Override
    public void onRetry() {
        LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
        TagContentActivity tagContentActivity = this.activity;
        // Unlike onRefresh, tagContentModel is kept; only paging restarts before the new request.
        tagContentActivity.resetPagination();
        tagContentActivity.requestTagContent();
    }

    @Override
    public void onItemClick(int i) {
        TagContentActivity tagContentActivity = this.activity;
        // pendingPosition is updated before the null check, so it changes even when no post sits
        // at that position.
        tagContentActivity.pendingPosition = i;
        V2_ItemPostModel v2_ItemPostModel = (V2_ItemPostModel) tagContentActivity.contentAdapter.getItem(i);
        if (v2_ItemPostModel != null) {
            Intent intent = new Intent(tagContentActivity, ShowActivity.class);
            intent.putExtra("SEND_SHOW_POSITION", i);
            // Only the position and the source link travel in the intent, and the launch uses
            // request code 30.
            intent.putExtra("SEND_URL", v2_ItemPostModel.getSourceLink());
            CommonHelper.startActivityForResultSafely(tagContentActivity, intent, 30);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter recyclerAdapter, View view, int i) {
        LogTag logTag = TagContentActivity.BADGE_CONTENT_TAG;
        TagContentActivity tagContentActivity = this.activity;
        tagContentActivity.getClass();
        // The post is taken without a null check and passed into the permission request through
        // TaggedCallback in mode 23.
        V2_ItemPostModel v2_ItemPostModel = (V2_ItemPostModel) recyclerAdapter.getItem(i);
        tagContentActivity.requestMediaPermission(new TaggedCallback(tagContentActivity, v2_ItemPostModel, 23));
    }
}

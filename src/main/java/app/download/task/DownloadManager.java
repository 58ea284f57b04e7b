/*
 * Opens ShowActivity when a media cell of a post is tapped. The post's items go over through the
 * static PendingListHolder list rather than the Intent. The tapped position and the author's
 * details go in as extras.
 */
package app.download.task;

import android.app.Activity;
import android.content.Intent;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.dialog.DialogDismissListener;
import app.download.ui.DownloadFeedAdapter;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.PendingListHolder;

/**
 * Tap on one media cell of a post in the download feed: opens the post's media in ShowActivity at
 * the tapped position, as the download list does (request code 30).
 */
public final class DownloadManager implements DialogDismissListener {
    public final int kind;
    public final DownloadFeedAdapter adapter;
    public final BaseViewHolder holder;
    public final DownloadModel model;

    public DownloadManager(int kind, DownloadFeedAdapter adapter, BaseViewHolder holder, DownloadModel model) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemClick(int position) {
        // A new list, so later changes to the model's own list do not reach the list handed over.
        ArrayList items = new ArrayList(model.getDownloadItemModels());
        Activity activity = adapter.activity;
        // Nothing opens if the post has no items, or if the feed has no activity or its activity
        // is destroyed.
        if (items.isEmpty() || activity == null || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, ShowActivity.class);
        intent.putExtra("SEND_SHOW_POSITION", position);
        // This is static shared state, so each tap replaces the items left there by an earlier
        // one.
        PendingListHolder.pendingList.setItems(items);
        DownloadUserModel user = model.getDownloadUser();
        // Without an author, the Intent carries only the position.
        if (user != null) {
            intent.putExtra("SEND_USER_NAME", user.getAutherName());
            intent.putExtra("SEND_USER_USERNAME", user.getAutherUserName());
            intent.putExtra("SEND_USER_ICON_URL", user.getAutherIcon());
            intent.putExtra("SEND_USER_ID", user.getAutherId());
        }
        CommonHelper.startActivityForResultSafely(activity, intent, 30);
    }
}

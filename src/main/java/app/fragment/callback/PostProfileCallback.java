/*
 * Acts as a multi-role listener for a Profile_PostFragment, with the constructor mode deciding
 * what accept does. Modes 4 and 5 reload after a login-user change. Mode 6 reloads only when the
 * selected user was removed. Any other mode clears a row's download-loading flag and redraws that
 * row. Row taps open the viewer, and child clicks select a post and show the download button.
 * invoke copies the adapter's data into a MainThreadTask run on TaskExecutor and passes a new
 * mode-8 instance as its callback. onResult stores the items it receives and sets the action bar
 * title from their count.
 */
package app.fragment.callback;

import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;

import java.util.ArrayList;

import app.download.task.MainThreadTask;
import app.download.ui.ItemListCallback;
import app.download.ui.PostAdapter;
import app.util.CommonHelper;
import app.util.filter.Callback;
import app.adapter.RecyclerAdapter;
import app.list.ListListener;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import app.refresh.ChangeCallback;
import executor.TaskExecutor;

import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;

public final class PostProfileCallback implements ListListener, DialogDismissListener, ChangeCallback, app.base.Callback, Callback, ItemListCallback, DialogCallback {
    /**
     * Only accept branches on this. The mode-8 instance created in invoke falls to the default,
     * download-finished branch of accept.
     */
    public final int mode;
    public final Profile_PostFragment fragment;

    public PostProfileCallback(Profile_PostFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object value) {
        switch (mode) {
            case 4: {
                final LoginUserModel changed1 = (LoginUserModel) value;
                Profile_PostFragment fragment1 = fragment;
                fragment1.postsModel = null;
                fragment1.resetList();
                fragment1.loadData();
                return;
            }
            case 5: {
                final LoginUserModel changed2 = (LoginUserModel) value;
                Profile_PostFragment fragment1 = fragment;
                fragment1.postsModel = null;
                fragment1.resetList();
                fragment1.loadData();
                return;
            }
            case 6: {
                final LoginUserModel removed = (LoginUserModel) value;
                Profile_PostFragment fragment1 = fragment;
                // Removing an account other than the selected one, or passing null, leaves the
                // list untouched.
                if (removed != null && removed.isSelected()) {
                    fragment1.postsModel = null;
                    fragment1.resetList();
                    fragment1.loadData();
                }
                return;
            }
            default: {
                final DownloadModel downloaded = (DownloadModel) value;
                Profile_PostFragment fragment1 = fragment;
                PostAdapter adapter = fragment1.adapter;
                // A result of -1 means the downloaded model is not among the adapter's items, so
                // no row is touched.
                int loadedPosition = adapter.getItemPosition(downloaded);
                if (loadedPosition != -1) {
                    {
                        // The flag is cleared on the adapter's own item before notifyItemChanged,
                        // so the row is rebound with the flag off.
                        V2_ItemPostModel item = (V2_ItemPostModel) adapter.getItem(loadedPosition);
                        item.setDownloadLoading(false);
                    }
                    adapter.notifyItemChanged(loadedPosition);
                }
                return;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        Profile_PostFragment fragment1 = fragment;
        fragment1.lastChangedPosition = position;
        PostAdapter adapter = fragment1.adapter;
        {
            V2_ItemPostModel post = (V2_ItemPostModel) adapter.getItem(position);
            if (post != null) {
                String url = post.getSourceLink();
                Intent intent = new Intent(fragment1.userProfileActivity, ShowActivity.class);
                intent.putExtra("SEND_SHOW_POSITION", position);
                intent.putExtra("SEND_URL", url);
                intent.putExtra("SEND_USER_NAME", fragment1.userFullName);
                intent.putExtra("SEND_USER_USERNAME", fragment1.userUsername);
                intent.putExtra("SEND_USER_ICON_URL", fragment1.userIconUrl);
                intent.putExtra("SEND_USER_ID", fragment1.userId);
                CommonHelper.startActivityForResultSafely(fragment1.userProfileActivity, intent, 30);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        Profile_PostFragment fragment1 = fragment;
        {
            V2_ItemPostModel post = (V2_ItemPostModel) adapter.getItem(position);
            if (post != null) {
                // Selection only ever sets the flag to true, and the row is not redrawn.
                // showDownloadButton is called even when the item is null.
                post.setSelected(true);
            }
        }
        fragment1.showDownloadButton();
    }

    @Override
    public void onRetry() {
        // Retry keeps postsModel, whereas onRefresh clears it first, so only a refresh brings back
        // the full-screen loading state.
        Profile_PostFragment fragment1 = fragment;
        fragment1.resetList();
        fragment1.loadData();
    }

    @Override
    public void onRefresh() {
        Profile_PostFragment fragment1 = fragment;
        fragment1.postsModel = null;
        fragment1.resetList();
        fragment1.loadData();
    }

    @Override
    public void invoke() {
        Profile_PostFragment fragment1 = fragment;
        {
            PostAdapter adapter = fragment1.adapter;
            final PostProfileCallback callback = new PostProfileCallback(fragment1, 8);
            // The adapter's data is copied into a new list, so the background task works on a
            // snapshot rather than the live list.
            final ArrayList<V2_ItemPostModel> items = new ArrayList<>(adapter.getData());
            // The task receives the adapter, the snapshot, the hideDownloaded flag and the mode-8
            // callback, and runs on TaskExecutor.instance.
            TaskExecutor.instance.execute(new MainThreadTask(adapter, items, adapter.hideDownloaded, callback, 5));
        }
    }

    @Override
    public void onResult(ArrayList items) {
        final Profile_PostFragment fragment1 = this.fragment;
        fragment1.loadedItems = items;
        // loadedItems keeps the given reference even when it is null. The title comes from
        // formatCount of the list's size, or of 0 for null, and is set only while
        // userProfileActivity is non-null.
        int count = items != null ? items.size() : 0;
        {
            if (fragment1.userProfileActivity != null) {
                String labelText = fragment1.formatCount(count);
                fragment1.actionBarMenu.setTitle(labelText);
            }
        }
    }
}

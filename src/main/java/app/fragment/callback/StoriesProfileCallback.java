/*
 * Acts as a multi-role listener for a Profile_StoriesFragment, with the constructor mode steering
 * accept. Mode 6 treats the value as a finished download and redraws the grid when its id matches
 * firstDownloadModel. Modes 7 and 8 reload after a login-user change, and any other mode reloads
 * only when the removed user was selected. invoke snapshots the grid adapter's items into a
 * MainThreadTask run on TaskExecutor with a mode-3 instance. onItemsLoaded stores, as
 * firstDownloadModel, a model derived through d_2.g that carries the given items, and sets the
 * title count. Taps open the viewer with the whole model handed over through PendingListHolder,
 * and child clicks select an item.
 */
package app.fragment.callback;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;

import java.util.ArrayList;

import app.download.task.MainThreadTask;
import app.download.ui.ListCallback;
import app.download.ui.PostGridAdapter;
import app.util.CommonHelper;
import app.util.filter.Callback;
import app.adapter.RecyclerAdapter;
import app.list.ListListener;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import app.refresh.ChangeCallback;
import executor.TaskExecutor;

import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;
import videodownloader.instagram.videosaver.utils.PendingListHolder;

public final class StoriesProfileCallback implements ChangeCallback, ListListener, app.base.Callback, ListCallback, DialogCallback, DialogDismissListener, Callback {

    public final int mode;
    public final Profile_StoriesFragment fragment;

    public StoriesProfileCallback(Profile_StoriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object value) {
        switch (mode) {
            case 6:
                final DownloadModel downloaded = (DownloadModel) value;
                Profile_StoriesFragment fragment1 = fragment;
                {
                    // Update the UI for Downloaded state
                    final DownloadModel checkDm = fragment1.firstDownloadModel;
                    // Only a download whose id matches firstDownloadModel's triggers a full
                    // redraw. Other downloads are ignored here, and a null firstDownloadModel
                    // skips the check.
                    if (checkDm != null && checkDm.getDownloadId().equals(downloaded.getDownloadId())) {
                        RecyclerView.Adapter adapter = fragment1.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            case 7: {
                final LoginUserModel changed1 = (LoginUserModel) value;
                Profile_StoriesFragment fragment2 = fragment;
                fragment2.downloadModel = null;
                fragment2.resetList();
                fragment2.loadData();
                return;
            }
            case 8: {
                final LoginUserModel changed2 = (LoginUserModel) value;
                Profile_StoriesFragment fragment2 = fragment;
                fragment2.downloadModel = null;
                fragment2.resetList();
                fragment2.loadData();
                return;
            }
            default: {
                final LoginUserModel removed = (LoginUserModel) value;
                Profile_StoriesFragment fragment2 = fragment;
                // Only the removal of the selected account invalidates the stories list; a null
                // value or any other account leaves it as is.
                if (removed != null && removed.isSelected()) {
                    fragment2.downloadModel = null;
                    fragment2.resetList();
                    fragment2.loadData();
                }
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        Profile_StoriesFragment fragment1 = fragment;
        fragment1.downloadModel = null;
        fragment1.resetList();
        fragment1.loadData();
    }

    @Override
    public void invoke() {
        Profile_StoriesFragment fragment1 = fragment;
        {
            PostGridAdapter adapter = fragment1.adapter;
            // This instance is handed to the task as its callback. In accept, mode 3 falls to the
            // removed-user branch.
            final StoriesProfileCallback callback = new StoriesProfileCallback(fragment1, 3);
            // Copying adapter.getData() gives the task a snapshot that later setList calls do not
            // change.
            final ArrayList<DownloadObjectModel> items = new ArrayList<>(adapter.getData());
            TaskExecutor.instance.execute(new MainThreadTask(adapter, items, adapter.skipDownloaded, callback, 4));
        }
    }

    @Override
    public void onItemClick(int position) {
        Profile_StoriesFragment fragment1 = fragment;
        fragment1.lastChangedPosition = position;
        // Nothing opens until a model has loaded. The viewer gets the whole model through the
        // shared PendingListHolder instead of a URL extra, along with the tapped position.
        if (fragment1.downloadModel != null) {
            Intent intent = new Intent(fragment1.userProfileActivity, ShowActivity.class);
            intent.putExtra("SEND_SHOW_POSITION", position);
            PendingListHolder.pendingList.setPending(fragment1.downloadModel);
            intent.putExtra("SEND_USER_NAME", fragment1.userFullName);
            intent.putExtra("SEND_USER_USERNAME", fragment1.userUsername);
            intent.putExtra("SEND_USER_ICON_URL", fragment1.userIconUrl);
            intent.putExtra("SEND_USER_ID", fragment1.userId);
            CommonHelper.startActivityForResultSafely(fragment1.userProfileActivity, intent, 30);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int index) {
        Profile_StoriesFragment fragment1 = fragment;
        {
            DownloadObjectModel model = (DownloadObjectModel) adapter.getItem(index);
            // The item is marked selected without a redraw, and then the fragment's download
            // button is shown.
            model.setSelected(true);
        }
        fragment1.showDownloadButton();
    }

    @Override
    public void onRetry() {
        // Retry keeps downloadModel, whereas onRefresh clears it so that onStart shows the loading
        // state again.
        Profile_StoriesFragment fragment1 = fragment;
        fragment1.resetList();
        fragment1.loadData();
    }

    @Override
    public void onItemsLoaded(ArrayList tempItems) {
        final Profile_StoriesFragment fragment1 = this.fragment;
        {
            int count = 0;
            // count stays 0 when no model is loaded. In that case the title shows formatCount(0)
            // and firstDownloadModel is left unchanged.
            DownloadModel downloadModel = fragment1.downloadModel;
            if (downloadModel != null) {
                // The model is passed through d_2.g before the new item list is set on the result.
                // That result becomes firstDownloadModel, and the fragment's downloadModel field
                // is not reassigned.
                downloadModel = (DownloadModel) com.bumptech.glide.d_2.g(downloadModel);
                downloadModel.setDownloadItemModels(tempItems);
                fragment1.firstDownloadModel = downloadModel;
                // The count is read back from the model's list. For example, four items in
                // tempItems set a title of formatCount(4).
                count = downloadModel.getDownloadItemModels().size();
            }
            {
                if (fragment1.userProfileActivity != null) {
                    String labelText = fragment1.formatCount(count);
                    fragment1.actionBarMenu.setTitle(labelText);
                }
            }
        }
    }
}

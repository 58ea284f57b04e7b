/*
 * Acts as a multi-role listener for a Profile_TaggedFragment and mirrors the IGTV tab's callback
 * with its modes shifted down by one. In accept, modes 0 and 1 reload after a login-user change.
 * Mode 2 reloads only when the removed user was selected. Other modes treat the value as a
 * DownloadModel and redraw its row. Row taps open the viewer with the post's source link and
 * profile extras, and child clicks download that link through the activity. Refresh clears
 * taggedModel before reloading, while retry reloads without clearing it.
 */
package app.fragment.callback;

import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;

import app.base.BaseDownloadActivity;
import app.util.CommonHelper;
import app.util.filter.Callback;
import app.adapter.RecyclerAdapter;
import app.list.ListListener;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import app.refresh.ChangeCallback;

import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.fragment.Profile_TaggedFragment;

public final class TaggedProfileCallback implements Callback, ChangeCallback, DialogCallback, DialogDismissListener, ListListener {

    /**
     * Read only by accept; the click, refresh and retry handlers behave the same for every mode.
     */
    public final int mode;
    public final Profile_TaggedFragment fragment;

    public TaggedProfileCallback(Profile_TaggedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object value) {
        switch (mode) {
            case 0:
                final LoginUserModel changed1 = (LoginUserModel) value;
                Profile_TaggedFragment fragment1 = fragment;
                // Clearing taggedModel before resetList and loadData marks the tab as having no
                // loaded data.
                fragment1.taggedModel = null;
                fragment1.resetList();
                fragment1.loadData();
                return;
            case 1:
                final LoginUserModel changed2 = (LoginUserModel) value;
                Profile_TaggedFragment fragment2 = fragment;
                fragment2.taggedModel = null;
                fragment2.resetList();
                fragment2.loadData();
                return;
            case 2:
                final LoginUserModel removed = (LoginUserModel) value;
                Profile_TaggedFragment fragment3 = fragment;
                // A null value, or a removed account that was not selected, leaves the list as it
                // is.
                if (removed != null && removed.isSelected()) {
                    fragment3.taggedModel = null;
                    fragment3.resetList();
                    fragment3.loadData();
                }
                return;
            default:
                final DownloadModel dm = (DownloadModel) value;
                Profile_TaggedFragment fragment4 = fragment;
                // A result of -1 is treated as absent, so a download for an item not in this list
                // redraws nothing.
                int index = fragment4.adapter.getItemPosition(dm);
                if (index != -1) {
                    fragment4.adapter.notifyItemChanged(index);
                }
                return;

        }
    }

    @Override
    public void onItemClick(int position) {
        Profile_TaggedFragment fragment1 = fragment;
        // The position is kept on the fragment and also passed as SEND_SHOW_POSITION. The viewer
        // is started for a result with request code 30 through CommonHelper.
        fragment1.lastChangedPosition = position;
        {
            V2_ItemPostModel post = (V2_ItemPostModel) fragment1.adapter.getItem(position);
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
        Profile_TaggedFragment fragment1 = fragment;
        {
            V2_ItemPostModel post = (V2_ItemPostModel) adapter.getItem(position);
            // A null item or a null activity skips the download without any feedback.
            if (post != null) {
                BaseDownloadActivity dlActivity = fragment1.userProfileActivity;
                if (dlActivity != null) {
                    dlActivity.downloadAfterPermission(post.getSourceLink());
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        Profile_TaggedFragment fragment1 = fragment;
        fragment1.taggedModel = null;
        fragment1.resetList();
        fragment1.loadData();
    }

    @Override
    public void onRetry() {
        // Retry keeps taggedModel; only onRefresh clears it before reloading.
        Profile_TaggedFragment fragment1 = fragment;
        fragment1.resetList();
        fragment1.loadData();
    }
}

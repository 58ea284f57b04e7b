/*
 * Acts as the list-click, change, refresh, retry and dialog listener for a Profile_IGTVFragment,
 * with the constructor mode deciding how accept treats its value. Modes 1 and 2 treat the value as
 * a changed login user and reload from scratch. Mode 3 reloads only when the removed user was the
 * selected one. Any other mode treats the value as a DownloadModel and redraws the matching row.
 * Row taps open the viewer, and child clicks download the post's source link. Refresh and retry
 * both reset the list and call loadData.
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
import app.refresh.ChangeCallback;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;

import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.fragment.Profile_IGTVFragment;

public final class IgtvProfileCallback implements ListListener, Callback, ChangeCallback, DialogCallback, DialogDismissListener {

    /**
     * Fixed at construction and read only by accept; the click, refresh and retry handlers behave
     * the same in every mode.
     */
    public final int mode;
    public final Profile_IGTVFragment fragment;

    public IgtvProfileCallback(Profile_IGTVFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object value) {
        switch (mode) {
            case 1:
                final LoginUserModel changed1 = (LoginUserModel) value;
                Profile_IGTVFragment fragment1 = fragment;
                // Clearing igtvsModel before loadData lets the load callback's onStart show the
                // full-screen loading state again.
                fragment1.igtvsModel = null;
                fragment1.resetList();
                fragment1.loadData();
                return;
            case 2:
                final LoginUserModel changed2 = (LoginUserModel) value;
                Profile_IGTVFragment fragment2 = fragment;
                fragment2.igtvsModel = null;
                fragment2.resetList();
                fragment2.loadData();
                return;
            case 3:
                final LoginUserModel removed = (LoginUserModel) value;
                Profile_IGTVFragment fragment3 = fragment;
                // Only the removal of the currently selected account invalidates the shown list. A
                // null value, or the removal of any other account, leaves the list as it is.
                if (removed != null && removed.isSelected()) {
                    fragment3.igtvsModel = null;
                    fragment3.resetList();
                    fragment3.loadData();
                }
                return;
            default:
                final DownloadModel dm = (DownloadModel) value;
                Profile_IGTVFragment fragment4 = fragment;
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
        Profile_IGTVFragment fragment1 = fragment;
        // The tapped position is kept on the fragment and also sent as SEND_SHOW_POSITION. The
        // viewer is started for a result with request code 30.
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
        Profile_IGTVFragment fragment1 = fragment;
        {
            V2_ItemPostModel post = (V2_ItemPostModel) adapter.getItem(position);
            if (post != null) {
                BaseDownloadActivity dlActivity = fragment1.userProfileActivity;
                // A null item or a null activity skips the download without any feedback.
                if (dlActivity != null) {
                    dlActivity.downloadAfterPermission(post.getSourceLink());
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        Profile_IGTVFragment fragment1 = fragment;
        fragment1.igtvsModel = null;
        fragment1.resetList();
        fragment1.loadData();
    }

    @Override
    public void onRetry() {
        // Unlike onRefresh, retry keeps igtvsModel, so onStart will not show the loading state if
        // a model was already loaded.
        Profile_IGTVFragment fragment1 = fragment;
        fragment1.resetList();
        fragment1.loadData();
    }
}

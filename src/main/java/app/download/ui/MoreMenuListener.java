/*
 * Acts on one download record from DownloadListAdapter. As the menu listener attached by
 * ActionClickListener, it maps the chosen entry's title resource to copy, delete, download,
 * redownload, repost, share or open-link actions. Through onItemClick it opens ShowActivity on the
 * record's media list at a given position. The adapter supplies the activity for every action.
 * When an entry needs a live activity or a specific activity class and that condition fails, the
 * entry does nothing.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;

import java.util.ArrayList;

import app.base.BaseDownloadActivity;
import app.base.ModelDownloadAction;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog2.TipsDialog;
import androidx.fragment.app.FragmentActivity;
import app.dialog.DialogDismissListener;
import menu.MenuActionListener;
import menu.MenuItemData;
import toast.ToastUtils;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.PendingListHolder;

public final class MoreMenuListener implements DialogDismissListener, MenuActionListener {
    public final DownloadListAdapter adapter;
    public final DownloadModel downloadModel;

    public MoreMenuListener(DownloadListAdapter downloadListAdapter, DownloadModel downloadModel) {
        this.adapter = downloadListAdapter;
        this.downloadModel = downloadModel;
    }

    @Override
    public void onMenuItemClick(MenuItemData menuItemData) {
        DownloadListAdapter downloadListAdapter = this.adapter;
        downloadListAdapter.getClass();
        // Entries are told apart by their title string resource, so each case must use the same
        // R.string id that ActionClickListener put on the MenuItemData.
        int titleRes = menuItemData.titleRes;
        FragmentActivity activity = downloadListAdapter.activity;
        DownloadModel downloadModel2 = this.downloadModel;
        switch (titleRes) {
            case R.string.copy_all:
                downloadModel2.copyAll();
                return;
            case R.string.copy_link:
                ToastUtils.show(R.string.copy_success);
                com.bumptech.glide.c_2.c(downloadModel2.getUrl());
                return;
            case R.string.copy_tag:
                downloadModel2.copyTag();
                return;
            case R.string.delete: {
                // When isActivityAlive returns false, the break leads to the end of the method and
                // nothing happens.
                if (!CommonHelper.isActivityAlive(activity)) {
                    break;
                }
                TipsDialog tipsDialog = new TipsDialog(activity);
                tipsDialog.setTitle(R.string.delete_download_history);
                tipsDialog.showDeleteFilesOption();
                // Nothing is removed here. Pressing OK hands the adapter, the dialog and the
                // record to MultiActionClickListener kind 5.
                tipsDialog.setOkButton(R.string.delete, new MultiActionClickListener(downloadListAdapter, tipsDialog, downloadModel2, 5));
                tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 11));
                tipsDialog.show();
                return;
            }
            case R.string.download:
                if (CommonHelper.isActivityAlive(activity)) {
                    // Only MainActivity and DownloadActivity are handled. ModelDownloadAction kind
                    // 1 is passed to requestMediaPermission instead of being run here.
                    if (activity instanceof MainActivity) {
                        BaseDownloadActivity baseDownloadActivity = (MainActivity) activity;
                        baseDownloadActivity.getClass();
                        baseDownloadActivity.requestMediaPermission(new ModelDownloadAction(baseDownloadActivity, downloadModel2, 1));
                        return;
                    }
                    if (activity instanceof DownloadActivity) {
                        BaseDownloadActivity baseDownloadActivity2 = (DownloadActivity) activity;
                        baseDownloadActivity2.getClass();
                        baseDownloadActivity2.requestMediaPermission(new ModelDownloadAction(baseDownloadActivity2, downloadModel2, 1));
                        return;
                    }
                }
                break;
            case R.string.redownload:
                // Redownload passes only the URL, and only when the host is a
                // BaseDownloadActivity. Any other host ignores the entry.
                if (downloadModel2 != null) {
                    String url = downloadModel2.getUrl();
                    if (activity instanceof BaseDownloadActivity) {
                        ((BaseDownloadActivity) activity).downloadAfterPermission(url);
                        return;
                    }
                }
                break;
            case R.string.repost:
                com.bumptech.glide.c_2.D(activity, downloadModel2);
                return;
            case R.string.share:
                com.bumptech.glide.c_2.H(activity, downloadModel2);
                return;
            case R.string.view_on_instagram:
                com.bumptech.glide.c_2.v(activity, downloadModel2.getUrl());
                return;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        DownloadListAdapter downloadListAdapter = this.adapter;
        downloadListAdapter.getClass();
        DownloadModel downloadModel2 = this.downloadModel;
        if (downloadModel2 != null) {
            // A new list is made from the record's items, so later changes to the model's own list
            // do not reach ShowActivity. An empty list opens nothing.
            ArrayList arrayList = new ArrayList(downloadModel2.getDownloadItemModels());
            if (arrayList.size() > 0) {
                Activity activity = downloadListAdapter.activity;
                if (activity != null && !activity.isDestroyed()) {
                    Intent intent = new Intent(activity, ShowActivity.class);
                    intent.putExtra("SEND_SHOW_POSITION", position);
                    // The list travels through the static PendingListHolder, not the intent, so it
                    // has to be set before the launch. SEND_SHOW_POSITION indexes into this list.
                    PendingListHolder.pendingList.setItems(arrayList);
                    DownloadUserModel downloadUser = downloadModel2.getDownloadUser();
                    if (downloadUser != null) {
                        intent.putExtra("SEND_USER_NAME", downloadUser.getAutherName());
                        intent.putExtra("SEND_USER_USERNAME", downloadUser.getAutherUserName());
                        intent.putExtra("SEND_USER_ICON_URL", downloadUser.getAutherIcon());
                        intent.putExtra("SEND_USER_ID", downloadUser.getAutherId());
                    }
                    // Request code 30 identifies this launch when the result comes back to the
                    // activity.
                    CommonHelper.startActivityForResultSafely(activity, intent, 30);
                }
            }
        }
    }
}

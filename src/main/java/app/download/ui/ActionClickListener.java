/*
 * Handles a tap on one item in the download list, choosing the action by the kind fixed at
 * construction. Kind 0, and any value not listed, opens UserProfileActivity for the item's author.
 * Kinds 1 and 2 pass the adapter's activity and the model to two static helpers. Kind 3 builds a
 * popup menu from the model's URL, title and tag flag, and from the adapter's compact flag, then
 * attaches a MoreMenuListener to act on the chosen entry. Each click reads the model as it is at
 * that moment.
 */
package app.download.ui;

import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;

import androidx.fragment.app.FragmentActivity;
import menu.MenuItemData;
import app.crash.session.DelegatingCallbacks;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch. Values other than 0 to 3 fall to the default branch, which does
     * the same as kind 0.
     */
    public final int kind;
    public final DownloadListAdapter adapter;
    public final DownloadModel downloadModel;

    public ActionClickListener(DownloadListAdapter downloadListAdapter, DownloadModel downloadModel, int kind) {
        this.kind = kind;
        this.adapter = downloadListAdapter;
        this.downloadModel = downloadModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DownloadListAdapter downloadListAdapter = this.adapter;
                downloadListAdapter.getClass();
                DownloadUserModel downloadUser = this.downloadModel.getDownloadUser();
                // A model with no author makes the click do nothing.
                if (downloadUser != null) {
                    FragmentActivity activity = downloadListAdapter.activity;
                    Intent intent = new Intent(activity, UserProfileActivity.class);
                    // These four extra keys also carry the author data to ShowActivity in
                    // MoreMenuListener.onItemClick.
                    intent.putExtra("SEND_USER_NAME", downloadUser.getAutherName());
                    intent.putExtra("SEND_USER_USERNAME", downloadUser.getAutherUserName());
                    intent.putExtra("SEND_USER_ICON_URL", downloadUser.getAutherIcon());
                    intent.putExtra("SEND_USER_ID", downloadUser.getAutherId());
                    CommonHelper.startActivitySafelyOrLog(activity, intent);
                }
                return;
            }
            case 1:
                // This is the same call that the repost entry makes in MoreMenuListener.
                com.bumptech.glide.c_2.D(this.adapter.activity, this.downloadModel);
                return;
            case 2:
                // This is the same call that the share entry makes in MoreMenuListener.
                com.bumptech.glide.c_2.H(this.adapter.activity, this.downloadModel);
                return;
            case 3: {
                // Builds the overflow menu for this download item
                DownloadListAdapter downloadListAdapter = this.adapter;
                DelegatingCallbacks menuBuilder = new DelegatingCallbacks(downloadListAdapter.getContext(), view);
                // The value comes from the adapter's compact field. When it is set, the menu
                // offers Download instead of Redownload and leaves out Repost and Share.
                boolean hideDownloaded = downloadListAdapter.compact;
                DownloadModel model = this.downloadModel;
                // With compact off, Redownload is added only when kotlin.reflect.f.i returns false
                // for the URL. The same test gates Copy link and the open-link entry below.
                if (hideDownloaded) {
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_circle_download, R.string.download,
                            R.color.color_app_primary));
                } else if (!kotlin.reflect.f.i(model.getUrl())) {
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_circle_download, R.string.redownload,
                            R.color.color_app_primary));
                }
                if (!kotlin.reflect.f.i(model.getUrl())) {
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_copy_link_black, R.string.copy_link));
                }
                // Copy tag is nested, so it can appear only together with Copy all.
                if (!kotlin.reflect.f.i(model.getTitle())) {
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_copy_all_black, R.string.copy_all));
                    if (model.isTitleExistTag()) {
                        menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_copy_tag_black, R.string.copy_tag));
                    }
                }
                if (!kotlin.reflect.f.i(model.getUrl())) {
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_open_black, R.string.view_on_instagram));
                }
                if (!hideDownloaded) {
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_repost_black, R.string.repost));
                    menuBuilder.addAttachItem(new MenuItemData(R.drawable.icon_vector_share_black, R.string.share));
                }
                // Example: a compact item whose URL and title both give false from
                // kotlin.reflect.f.i, and whose title has a tag, gets Download, Copy link, Copy
                // all, Copy tag, the open-link entry and Delete. Delete is appended last in every
                // case, in red and with itemType 1.
                MenuItemData deleteItem = new MenuItemData(R.drawable.icon_vector_delete, R.string.delete,
                        R.color.color_red_default);
                deleteItem.itemType = 1;
                menuBuilder.addAttachItem(deleteItem);
                // The listener keeps the adapter and this model, so the chosen entry acts on the
                // item that was tapped.
                MoreMenuListener menuListener = new MoreMenuListener(downloadListAdapter, model);
                // The popup comes from the builder's target field. If it is null, no listener is
                // attached and nothing is shown.
                NewAttachListPopupView popupView = (NewAttachListPopupView) menuBuilder.target;
                if (popupView != null) {
                    popupView.clickListener = menuListener;
                }
                if (popupView != null) {
                    popupView.show();
                }
                return;
            }
            default: {
                DownloadListAdapter downloadListAdapter = this.adapter;
                downloadListAdapter.getClass();
                DownloadUserModel downloadUser = this.downloadModel.getDownloadUser();
                if (downloadUser != null) {
                    FragmentActivity activity = downloadListAdapter.activity;
                    Intent intent = new Intent(activity, UserProfileActivity.class);
                    intent.putExtra("SEND_USER_NAME", downloadUser.getAutherName());
                    intent.putExtra("SEND_USER_USERNAME", downloadUser.getAutherUserName());
                    intent.putExtra("SEND_USER_ICON_URL", downloadUser.getAutherIcon());
                    intent.putExtra("SEND_USER_ID", downloadUser.getAutherId());
                    CommonHelper.startActivitySafelyOrLog(activity, intent);
                }
                return;
            }
        }
    }
}

/*
 * Handles clicks on a history row's menu, repost and share views for one DownloadObjectModel, with
 * mode picking the action. Mode 0 builds a list popup attached to the clicked view. Its entries
 * depend on whether the saved file exists and on what f.i reports for the item's url and title,
 * and each entry click goes to a TaggedCallback bound to the adapter and item. The popup is shown
 * only while the host activity is alive and the view is attached to a window. Modes 1 and 2, which
 * DownloadHistoryAdapter gives to the repost and share views, pass the activity and item to c_2.E
 * and c_2.G.
 */
package app.download.ui;

import android.content.Context;
import android.view.View;

import com.android.model.DownloadObjectModel;
import com.bumptech.glide.c_2;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;

import java.util.ArrayList;

import kotlin.reflect.f;
import videodownloader.instagram.videosaver.R;
import com.lxj.xpopup.core.PopupInfo;
import app.instagram.events.TaggedCallback;
import androidx.fragment.app.FragmentActivity;
import app.util.CommonHelper;
import files.FileUtils;
import menu.MenuItemData;

public final class ItemMenuClickListener implements View.OnClickListener {
    /**
     * 0 for the overflow menu, 1 for repost, and any other value for share.
     */
    public final int mode;
    public final DownloadHistoryAdapter adapter;
    public final DownloadObjectModel item;

    public ItemMenuClickListener(DownloadHistoryAdapter adapter, DownloadObjectModel item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = this.adapter.getContext();
                // The popup is anchored to the clicked view with no shadow, closes on back or an
                // outside touch, and is destroyed when dismissed, so each click builds a new one.
                PopupInfo clipboardMonitorState = new PopupInfo();
                clipboardMonitorState.anchorView = view;
                clipboardMonitorState.hasShadowBg = Boolean.FALSE;
                Boolean bool = Boolean.TRUE;
                clipboardMonitorState.dismissOnBackPressed = bool;
                clipboardMonitorState.dismissOnTouchOutside = bool;
                clipboardMonitorState.autoDismiss = bool;
                clipboardMonitorState.destroyOnDismiss = true;
                NewAttachListPopupView popupView = new NewAttachListPopupView(context);
                popupView.popupInfo = clipboardMonitorState;
                // Any entries the popup view starts with are cleared, so the list holds only those
                // added below.
                ArrayList arrayList = popupView.items;
                if (arrayList != null) {
                    arrayList.clear();
                }
                // Entry clicks go to a TaggedCallback given the adapter and item.
                popupView.clickListener = new TaggedCallback(this.adapter, this.item, 29);
                FragmentActivity hostActivity = this.adapter.activity;
                DownloadObjectModel downloadObjectModel = this.item;
                // With a null item no entries are added, so the popup is shown with an empty list.
                if (downloadObjectModel == null) {
                    if (CommonHelper.isActivityAlive(hostActivity) && view.isAttachedToWindow()) {
                        popupView.show();
                        return;
                    }
                    return;
                }
                // Re-download is only offered when the saved file is gone and the source url is known
                if (!FileUtils.fileExists(downloadObjectModel.getSaveFilePath()) && !f.i(this.item.getUrl())) {
                    MenuItemData menuItemData = new MenuItemData(R.drawable.icon_vector_circle_download, R.string.redownload, R.color.color_app_primary);
                    ArrayList arrayList2 = popupView.items;
                    if (arrayList2 != null) {
                        arrayList2.add(menuItemData);
                    }
                }
                // Entry order is fixed: re-download, copy link, copy all, copy tag, view on
                // Instagram, repost, share, delete. For example, an item whose file exists, with
                // f.i false for the url and true for the title, gets copy link, view, repost,
                // share and delete.
                if (!f.i(this.item.getUrl())) {
                    MenuItemData menuItemData2 = new MenuItemData(R.drawable.icon_vector_copy_link_black, R.string.copy_link);
                    ArrayList arrayList3 = popupView.items;
                    if (arrayList3 != null) {
                        arrayList3.add(menuItemData2);
                    }
                }
                if (!f.i(this.item.getTitle())) {
                    MenuItemData menuItemData3 = new MenuItemData(R.drawable.icon_vector_copy_all_black, R.string.copy_all);
                    ArrayList arrayList4 = popupView.items;
                    if (arrayList4 != null) {
                        arrayList4.add(menuItemData3);
                    }
                    // Copy tag is offered only inside the title branch, and only when
                    // isTitleExistTag is true.
                    if (this.item.isTitleExistTag()) {
                        MenuItemData menuItemData4 = new MenuItemData(R.drawable.icon_vector_copy_tag_black, R.string.copy_tag);
                        ArrayList arrayList5 = popupView.items;
                        if (arrayList5 != null) {
                            arrayList5.add(menuItemData4);
                        }
                    }
                }
                if (!f.i(this.item.getUrl())) {
                    MenuItemData menuItemData5 = new MenuItemData(R.drawable.icon_vector_open_black, R.string.view_on_instagram);
                    ArrayList arrayList6 = popupView.items;
                    if (arrayList6 != null) {
                        arrayList6.add(menuItemData5);
                    }
                }
                // Repost, share and delete are added for every non-null item.
                MenuItemData menuItemData6 = new MenuItemData(R.drawable.icon_vector_repost_black, R.string.repost);
                ArrayList arrayList7 = popupView.items;
                if (arrayList7 != null) {
                    arrayList7.add(menuItemData6);
                }
                MenuItemData menuItemData7 = new MenuItemData(R.drawable.icon_vector_share_black, R.string.share);
                ArrayList arrayList8 = popupView.items;
                if (arrayList8 != null) {
                    arrayList8.add(menuItemData7);
                }
                MenuItemData menuItemData8 = new MenuItemData(R.drawable.icon_vector_delete, R.string.delete, R.color.color_red_default);
                // The delete entry is set apart with itemType 1 and a red color.
                menuItemData8.itemType = 1;
                ArrayList arrayList9 = popupView.items;
                if (arrayList9 != null) {
                    arrayList9.add(menuItemData8);
                }
                // The popup is not shown when the activity is gone or the anchor has left the
                // window.
                if (CommonHelper.isActivityAlive(hostActivity) && view.isAttachedToWindow()) {
                    popupView.show();
                    return;
                }
                return;
            case 1:
                c_2.E(this.adapter.activity, this.item);
                return;
            // Share, and also any mode other than 0 or 1.
            default:
                c_2.G(this.adapter.activity, this.item);
                return;
        }
    }
}

/*
 * Handles the clicks on a downloaded-item row, choosing by the action code fixed at construction.
 * Code 0 builds a popup menu anchored to the clicked view and fills it from what the model holds.
 * Code 1 opens ShowActivity for the item's media. Code 2 and every other value pass the adapter's
 * hostActivity and the model to c_2.H and c_2.D. The menu's choice goes to a
 * DownloadActionListener of type 2 for the same adapter and model.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;

import java.util.ArrayList;

import com.lxj.xpopup.core.PopupInfo;
import menu.MenuItemData;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.PendingListHolder;

public final class DownloadItemClickListener implements View.OnClickListener {
    /**
     * 0 opens the menu, 1 opens details, 2 calls c_2.H, and any other value calls c_2.D.
     */
    public final int action;
    public final DownloadItemAdapter adapter;
    public final DownloadModel model;

    public DownloadItemClickListener(DownloadItemAdapter adapter,
                                DownloadModel model,
                                int action) {
        this.action = action;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                // 条目菜单
                Context context = this.adapter.getContext();
                PopupInfo popupConfig = new PopupInfo();
                Boolean yes = Boolean.TRUE;
                Boolean no = Boolean.FALSE;
                // The popup attaches to the clicked view with no dimmed background. It closes on
                // back, on a touch outside or after a choice, and it is destroyed when dismissed.
                popupConfig.anchorView = v;
                popupConfig.hasShadowBg = no;
                popupConfig.dismissOnBackPressed = yes;
                popupConfig.dismissOnTouchOutside = yes;
                popupConfig.autoDismiss = yes;
                popupConfig.destroyOnDismiss = true;
                NewAttachListPopupView popupView = new NewAttachListPopupView(context);
                popupView.popupInfo = popupConfig;
                ArrayList menuItems = popupView.items;
                if (menuItems != null) {
                    // The list is emptied first, so the entries come only from this model.
                    menuItems.clear();
                }
                DownloadModel model = this.model;
                // Redownload and copy-link are added when f.i is false for the URL. Copy-all is
                // added when it is false for the title, and copy-tag is added as well if the title
                // has a tag. The open entry is added last under the same URL check, so the menu
                // order follows this code order.
                if (!kotlin.reflect.f.i(model.getUrl())) {
                    MenuItemData redownloadItem = new MenuItemData(R.drawable.icon_vector_circle_download,
                            R.string.redownload, R.color.color_app_primary);
                    ArrayList items = popupView.items;
                    if (items != null) {
                        items.add(redownloadItem);
                    }
                    MenuItemData copyLinkItem = new MenuItemData(R.drawable.icon_vector_copy_link_black, R.string.copy_link);
                    items = popupView.items;
                    if (items != null) {
                        items.add(copyLinkItem);
                    }
                }
                if (!kotlin.reflect.f.i(model.getTitle())) {
                    MenuItemData copyAllItem = new MenuItemData(R.drawable.icon_vector_copy_all_black, R.string.copy_all);
                    ArrayList items = popupView.items;
                    if (items != null) {
                        items.add(copyAllItem);
                    }
                    if (model.isTitleExistTag()) {
                        MenuItemData copyTagItem = new MenuItemData(R.drawable.icon_vector_copy_tag_black, R.string.copy_tag);
                        items = popupView.items;
                        if (items != null) {
                            items.add(copyTagItem);
                        }
                    }
                }
                if (!kotlin.reflect.f.i(model.getUrl())) {
                    MenuItemData openItem = new MenuItemData(R.drawable.icon_vector_open_black, R.string.view_on_instagram);
                    ArrayList items = popupView.items;
                    if (items != null) {
                        items.add(openItem);
                    }
                }
                // The chosen entry is handled by a DownloadActionListener with type 2 for the
                // same model.
                popupView.clickListener = new DownloadActionListener(this.adapter, model, 2);
                popupView.show();
                break;
            }
            case 1: {
                // 打开详情
                Context context = this.adapter.getContext();
                if (context != null) {
                    DownloadModel model = this.model;
                    if (model != null) {
                        // Copying into a new ArrayList gives the holder its own list; the
                        // constructor throws if getDownloadItemModels returns null.
                        ArrayList list = new ArrayList<>(model.getDownloadItemModels());
                        if (list.size() > 0) {
                            Intent intent = new Intent(context, ShowActivity.class);
                            // The detail screen starts at position 0, the first item.
                            intent.putExtra("SEND_SHOW_POSITION", 0);
                            // The item list goes through the static holder, not the intent; the
                            // extras carry only the start position and the author fields.
                            PendingListHolder.pendingList.setItems(list);
                            DownloadUserModel userModel = model.getDownloadUser();
                            // With no author, the four author extras are left out.
                            if (userModel != null) {
                                intent.putExtra("SEND_USER_NAME", userModel.getAutherName());
                                intent.putExtra("SEND_USER_USERNAME", userModel.getAutherUserName());
                                intent.putExtra("SEND_USER_ICON_URL", userModel.getAutherIcon());
                                intent.putExtra("SEND_USER_ID", userModel.getAutherId());
                            }
                            // startActivityForResult needs an Activity with request code 60, so a
                            // non-Activity context opens nothing.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(intent, 60);
                            }
                        }
                    }
                }
                break;
            }
            case 2:
                // 分享
                com.bumptech.glide.c_2.H(this.adapter.hostActivity, this.model);
                break;
            default:
                // 转发
                com.bumptech.glide.c_2.D(this.adapter.hostActivity, this.model);
                break;
        }
    }
}

/*
 * Acts as one callback object for SlidMenu_MySavedActivity across many listener interfaces, with
 * the type set at construction picking the branch in accept and run. onResult stores the current
 * selection and shows its count, and run turns that selection into a list of source links and
 * starts their download. accept, onRefresh and onRetry either reload the saved list or update the
 * badge and per-item loading flags. Full reloads clear savedModel first, which lets
 * ActivityLoadCallback.onStart show the loading view.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import app.adapter.RecyclerAdapter;
import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import app.ads.SelectDownloadStateHolder;
import app.base.ActionCallback;
import app.base.BaseDownloadActivity;
import app.dialog.DialogCallback;
import app.dialog.DialogDismissListener;
import app.download.task.MainThreadTask;
import app.download.ui.ItemListCallback;
import app.download.ui.PostAdapter;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import app.list.ListListener;
import app.log.LogTag;
import action.Listener;
import login.LoginResultListener;
import executor.TaskExecutor;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;

import java.util.ArrayList;
import java.util.Iterator;

import download.DownloadManagerHolder;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;
import videodownloader.instagram.videosaver.utils.SettingsHolder;

public final class SavedMenuHandler implements DialogCallback, ItemListCallback, Callback, CountEventCallback, LoginResultListener, DialogDismissListener, DismissListener, Listener, ListListener, app.base.Callback, ChangeCallback {
    // Selects which of the handler's behaviours this instance performs.
    public final int type;
    public final SlidMenu_MySavedActivity activity;

    public SavedMenuHandler(SlidMenu_MySavedActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList data) {
        SlidMenu_MySavedActivity activity = this.activity;
        activity.selectedItems = data;
        int size = data != null ? data.size() : 0;
        String text = activity.formatCount(size);
        activity.getPresenter().setTitle(text);
    }

    @Override
    public void accept(Object data) {
        SlidMenu_MySavedActivity activity = this.activity;
        // Types 2 and 3 always reload; type 4 reloads only for a non-null, selected login; 6 and 7
        // update the downloading badge; 8 sets an item's loading flag; every other type clears it.
        switch (type) {
            case 2: {
                LoginUserModel model = (LoginUserModel) data;
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                // Clearing savedModel before resetList and loadSavedPage makes the next load count
                // as a first load, so the loading view can appear.
                activity.savedModel = null;
                activity.resetList();
                activity.loadSavedPage();
                return;
            }
            case 3: {
                LoginUserModel model = (LoginUserModel) data;
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                activity.savedModel = null;
                activity.resetList();
                activity.loadSavedPage();
                return;
            }
            case 4: {
                LoginUserModel model = (LoginUserModel) data;
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                if (model != null && model.isSelected()) {
                    activity.savedModel = null;
                    activity.resetList();
                    activity.loadSavedPage();
                }
                return;
            }
            case 6: {
                DownloadModel model = (DownloadModel) data;
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                // data is cast and used without a null check, so it must be a non-null
                // DownloadModel.
                int downloadCount = model.getDownloadingCount();
                activity.updateBadge(downloadCount);
                return;
            }
            case 7: {
                DownloadModel model = (DownloadModel) data;
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                int downloadCount = model.getDownloadingCount();
                activity.updateBadge(downloadCount);
                // A position of -1 is treated as not found, and then no row is touched.
                int index = activity.savedAdapter.getItemPosition(model);
                if (index != -1) {
                    PostAdapter adapter = activity.savedAdapter;
                    // getItemOrNull can still return null, which is checked below; only the
                    // changed row is redrawn through notifyItemChanged.
                    V2_ItemPostModel item = (V2_ItemPostModel) adapter.getItemOrNull(index);
                    if (item != null) {
                        item.setDownloadLoading(false);
                        activity.savedAdapter.notifyItemChanged(index);
                    }
                }
                return;
            }
            case 8: {
                AddDownloadLinkModel model = (AddDownloadLinkModel) data;
                int index = activity.savedAdapter.getItemPosition(model);
                if (index != -1) {
                    PostAdapter adapter = activity.savedAdapter;
                    V2_ItemPostModel item = (V2_ItemPostModel) adapter.getItemOrNull(index);
                    if (item != null) {
                        // Marks the row of the added link as loading; type 7 and the default
                        // branch clear the flag again.
                        item.setDownloadLoading(true);
                        activity.savedAdapter.notifyItemChanged(index);
                    }
                }
                return;
            }
            default: {
                AddDownloadLinkModel model = (AddDownloadLinkModel) data;
                int index = activity.savedAdapter.getItemPosition(model);
                if (index != -1) {
                    PostAdapter adapter = activity.savedAdapter;
                    V2_ItemPostModel item = (V2_ItemPostModel) adapter.getItemOrNull(index);
                    if (item != null) {
                        item.setDownloadLoading(false);
                        activity.savedAdapter.notifyItemChanged(index);
                    }
                }
                return;
            }
        }
    }

    /**
     * Performs the same full reload as accept types 2 and 3, without needing a login model.
     */
    @Override
    public void onRefresh() {
        LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
        SlidMenu_MySavedActivity activity = this.activity;
        activity.savedModel = null;
        activity.resetList();
        activity.loadSavedPage();
    }

    @Override
    public void onCountChanged(int count) {
        LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
        activity.updateBadge(count);
    }

    @Override
    public void invoke() {
        SlidMenu_MySavedActivity activity = this.activity;
        PostAdapter adapter = activity.savedAdapter;
        SavedMenuHandler handler = new SavedMenuHandler(activity, 1);
        ArrayList items = new ArrayList(adapter.getData());
        int mode = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new MainThreadTask(adapter, items, adapter.hideDownloaded, handler, 5));
    }

    /**
     * Records the position, then opens ShowActivity with request code 30 only when the item exists
     * and a login user is set; the extras carry the position, the source link and the user's name,
     * username, icon and id.
     */
    @Override
    public void onItemClick(int position) {
        SlidMenu_MySavedActivity activity = this.activity;
        activity.selectedPosition = position;
        V2_ItemPostModel item = (V2_ItemPostModel) activity.savedAdapter.getItemOrNull(position);
        if (item != null && activity.loginUser != null) {
            Intent intent = new Intent(activity, ShowActivity.class);
            intent.putExtra("SEND_SHOW_POSITION", position);
            intent.putExtra("SEND_URL", item.getSourceLink());
            intent.putExtra("SEND_USER_NAME", activity.loginUser.getAutherName());
            intent.putExtra("SEND_USER_USERNAME", activity.loginUser.getAutherUserName());
            intent.putExtra("SEND_USER_ICON_URL", activity.loginUser.getAutherIcon());
            intent.putExtra("SEND_USER_ID", activity.loginUser.getAutherId());
            CommonHelper.startActivityForResultSafely(activity, intent, 30);
        }
    }

    /**
     * Marks the tapped item selected before showing the download menu; the item is not
     * null-checked, so the position must be valid.
     */
    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
        SlidMenu_MySavedActivity activity = this.activity;
        V2_ItemPostModel item = (V2_ItemPostModel) adapter.getItemOrNull(position);
        item.setSelected(true);
        activity.showDownloadMenu();
    }

    @Override
    public void run() {
        // Type 13 only chains to the notification permission request with type 14; every other
        // type performs the download.
        switch (type) {
            case 13: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                SlidMenu_MySavedActivity activity = this.activity;
                activity.requestNotificationPermission(new SavedMenuHandler(activity, 14));
                return;
            }
            default: {
                SlidMenu_MySavedActivity activity = this.activity;
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                ArrayList urls = new ArrayList();
                // A null selection yields an empty url list, which still goes to prepareUrlList
                // because its size is below two.
                if (activity.selectedItems != null) {
                    Iterator it = activity.selectedItems.iterator();
                    while (it.hasNext()) {
                        V2_ItemPostModel item = (V2_ItemPostModel) it.next();
                        urls.add(item.getSourceLink());
                    }
                }
                // Fewer than two links, a destroyed activity or the enabled setting go straight to
                // prepareUrlList. Otherwise an ad is shown first and ActionCallback type 0 carries
                // the urls; one selected item therefore never triggers the ad.
                if (urls.size() < 2 || activity.isDestroyed() || SettingsHolder.settings.enabled) {
                    DownloadManagerHolder.instance.prepareUrlList(urls);
                } else {
                    ActionCallback callback = new ActionCallback(0, urls);
                    app.ads.SelectDownloadAdManager holder = SelectDownloadStateHolder.selectDownloadState;
                    holder.showSelectDownloadAd(activity, callback);
                }
                // enableControls runs on both paths, right after the download or the ad has been
                // started.
                activity.enableControls();
                return;
            }
        }
    }

    @Override
    public void onLoginResult(LoginUserModel model, boolean selected) {
        SlidMenu_MySavedActivity activity = this.activity;
        // Only a selected login result replaces loginUser; any other result leaves it unchanged.
        if (selected) {
            activity.loginUser = model;
            return;
        }
        LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
    }

    @Override
    public void onDismiss() {
        LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
        BaseDownloadActivity activity = this.activity;
        // Disables AppConfig and hides this screen's badge before launching the download activity.
        AppConfig.setEnabled(false);
        activity.hideBadge(SlidMenu_MySavedActivity.savedBadgeKey);
        AdFreeTimer.launchDownloadActivity(activity);
    }

    /**
     * Unlike onRefresh, savedModel is kept, so ActivityLoadCallback.onStart does not show the
     * loading view when savedModel is still set.
     */
    @Override
    public void onRetry() {
        LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
        SlidMenu_MySavedActivity activity = this.activity;
        activity.resetList();
        activity.loadSavedPage();
    }
}

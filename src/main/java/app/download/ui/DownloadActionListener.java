/*
 * Routes several unrelated UI callbacks through one object. Each interface method casts owner and
 * data to the types it expects, so an instance only works for the callbacks its constructor
 * arguments fit, and a mismatch fails with ClassCastException. The type field picks a branch only
 * in accept and onMenuItemClick. accept starts a batch or single download on a DownloadManager2,
 * possibly behind a confirmation dialog. The menu callbacks map a clicked entry to copy, share,
 * download or delete actions on a model, and the rest toggle views or hand a picked file to the
 * file picker.
 */
package app.download.ui;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.view.other.ExpandableTextView;
import com.vallavik.core.folderpicker.ui.DirectoryFragment;
import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import java.io.File;
import java.util.ArrayList;

import menu.MenuActionListener;
import menu.MenuItemData;
import androidx.fragment.app.FragmentActivity;
import app.ads.SelectDownloadCallback;
import app.base.BaseDownloadActivity;
import app.base.ModelDownloadAction;
import callback.BooleanConsumer;
import app.task.DownloadObjectCallback;
import app.channel.PrefsHolder;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog.DialogDismissListener;
import app.dialog2.TipsDialog;
import app.downloader.util.ViewUtils;
import folderpicker.FilePickerListener;
import app.folderpicker.FilePickerTask;
import app.instagram.events.TaggedCallback;
import app.listener.BaseAppActivity;
import app.ui.menu.MenuItemClickListener;
import app.helper.ResourceHelper;
import app.resources.AppResources;
import screen.ScreenUtils;
import message.MessageType;
import toast.ToastUtils;
import app.ui.widget.ExpandStateListener;
import app.util.CommonHelper;
import download.DownloadManager2;
import download.DownloadManagerHolder;

import videodownloader.instagram.videosaver.NewsActivity;
import videodownloader.instagram.videosaver.R;

public final class DownloadActionListener implements MenuActionListener, DownloadObjectCallback, ExpandStateListener, MenuItemClickListener, DialogDismissListener, SelectDownloadCallback, BooleanConsumer {
    /**
     * Payload whose runtime type depends on the callback: a DownloadModel list, a single model, a
     * view holder, an ExpandableTextView, a RecentSubAdapter or a DownloadObjectModel.
     */
    public final Object data;
    /**
     * accept treats 8 as the batch case and any other value as a single model; onMenuItemClick
     * treats 0 as the feed adapter and any other value as the item adapter.
     */
    public final int type;
    /**
     * The object the callback acts on or through, such as an adapter, a fragment, an ImageView or
     * the download manager.
     */
    public final Object owner;

    public DownloadActionListener(Object owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    /**
     * The owner's TaggedCallback runs first, then data, which must be an ArrayList of
     * DownloadModel, goes to the shared DownloadManagerHolder instance.
     */
    @Override
    public void onFinished() {
        ((TaggedCallback) owner).call();
        DownloadManagerHolder.instance.prepareMediaList((ArrayList<DownloadModel>) data);
    }

    /**
     * Collapsing (z false) always shows the bottom bar again, while expanding hides it only for
     * tall text and otherwise leaves its visibility unchanged.
     */
    @Override
    public void onExpandChanged(boolean z) {
        ShowAdapter showAdapter = (ShowAdapter) owner;
        RelativeLayout relativeLayout = showAdapter.bottomBar;
        if (z) {
            ExpandableTextView notExpandable = (ExpandableTextView) data;
            // Hide the bar when the text takes more than 70% of the usable screen height
            if (notExpandable.getTextHeightWithMaxLines() > ((AppResources.ResourceHolder.getScreenHeight() - ScreenUtils.getStatusBarHeight()) - ScreenUtils.getNavigationBarHeight()) * 0.7f) {
                ShowAdapter.setVisibilitySafe(relativeLayout, View.GONE);
                return;
            }
            return;
        }

        ShowAdapter.setVisibilitySafe(relativeLayout, View.VISIBLE);
    }

    /**
     * The ViewUtils check runs before any visibility change, so a view that fails it is left
     * untouched.
     */
    @Override
    public void onResult(boolean z, boolean isScrolling) {
        ImageView adsView = (ImageView) owner;
        if (!ViewUtils.isHolderViewValid(adsView, (BaseViewHolder) data)) {
            return;
        }
        if (z) {
            adsView.setVisibility(View.VISIBLE);
        } else {
            adsView.setVisibility(View.GONE);
        }
    }

    /**
     * owner is a DownloadManager2; agreed false does nothing further, and agreed true calls
     * prepare before any download starts.
     */
    @Override
    public void accept(boolean agreed) {
        switch (type) {
            // Download a list of models
            case 8: {
                DownloadManager2 manager = (DownloadManager2) owner;
                if (agreed) {
                    manager.prepare();
                    // When e_2.o() returns true, the IS_USE_MOBILE_DATA preference decides,
                    // counting as true when unset: true downloads the whole list at once, false
                    // asks first through a dialog.
                    if (e_2.o()) {
                        if (PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true)) {
                            manager.downloadAll((ArrayList<DownloadModel>) data);
                        } else {
                            // The dialog is shown only if the top activity is alive; otherwise the
                            // request ends without downloading.
                            FragmentActivity hostActivity = ResourceHelper.getTopActivity();
                            if (CommonHelper.isActivityAlive(hostActivity)) {
                                TipsDialog dialog = new TipsDialog(hostActivity);
                                dialog.setTitle(R.string.reminder);
                                dialog.setHtmlContent(AppResources.ResourceHolder.getString(R.string.mobile_data_download_tips), MessageType.INTERNAL);
                                // Continue hands manager and the list to MultiActionClickListener
                                // with code 20 and cancel uses code 28; the single-model branch
                                // uses 19 and 25 for the same buttons.
                                dialog.setOkButton(R.string.continue_download, new MultiActionClickListener(20, manager, data, dialog));
                                dialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(dialog, 28));
                                dialog.show();
                            }
                        }
                    } else {
                        // Only this path catches IllegalStateException and prints it; the
                        // preference path above lets it propagate.
                        try {
                            manager.downloadAll((ArrayList<DownloadModel>) data);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    manager.getClass();
                }
                return;
            }
            // Download a single model
            default: {
                // Same flow as the batch case, with data a single DownloadModel passed to download
                // with the flags true and false.
                DownloadManager2 manager = (DownloadManager2) owner;
                if (agreed) {
                    manager.prepare();
                    if (e_2.o()) {
                        if (PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true)) {
                            manager.download((DownloadModel) data, true, false);
                        } else {
                            FragmentActivity hostActivity = ResourceHelper.getTopActivity();
                            if (CommonHelper.isActivityAlive(hostActivity)) {
                                TipsDialog dialog = new TipsDialog(hostActivity);
                                dialog.setTitle(R.string.reminder);
                                dialog.setHtmlContent(AppResources.ResourceHolder.getString(R.string.mobile_data_download_tips), MessageType.INTERNAL);
                                dialog.setOkButton(R.string.continue_download, new MultiActionClickListener(19, manager, data, dialog));
                                dialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(dialog, 25));
                                dialog.show();
                            }
                        }
                    } else {
                        try {
                            manager.download((DownloadModel) data, true, false);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    manager.getClass();
                }
            }
        }
    }

    /**
     * data is the row's DownloadModel, and the entry is matched by its title string resource; a
     * title not listed does nothing.
     */
    @Override
    public void onMenuItemClick(MenuItemData item) {
        switch (type) {
            case 0: {
                DownloadFeedAdapter adapter = (DownloadFeedAdapter) owner;
                adapter.getClass();
                BaseAppActivity activity = adapter.activity;
                DownloadModel downloadModel = (DownloadModel) data;
                switch (item.titleRes) {
                    case R.string.copy_all:
                        downloadModel.copyAll();
                        break;
                    case R.string.copy_link:
                        ToastUtils.show(R.string.copy_success);
                        c_2.c(downloadModel.getUrl());
                        break;
                    case R.string.copy_tag:
                        downloadModel.copyTag();
                        break;
                    case R.string.download:
                        // Download needs a live NewsActivity and goes through
                        // requestMediaPermission with a ModelDownloadAction built with 2, while
                        // redownload accepts any BaseDownloadActivity and builds it with 0.
                        if (CommonHelper.isActivityAlive(activity) && (activity instanceof NewsActivity)) {
                            BaseDownloadActivity baseDownloadActivity = (NewsActivity) activity;
                            baseDownloadActivity.getClass();
                            baseDownloadActivity.requestMediaPermission(new ModelDownloadAction(baseDownloadActivity, downloadModel, 2));
                        }
                        break;
                    case R.string.redownload:
                        // Only redownload tolerates a null model; every other entry requires data
                        // to be non-null.
                        if (downloadModel != null) {
                            downloadModel.getUrl();
                            if (activity instanceof BaseDownloadActivity) {
                                BaseDownloadActivity baseDownloadActivity = (BaseDownloadActivity) activity;
                                baseDownloadActivity.getClass();
                                baseDownloadActivity.requestMediaPermission(new ModelDownloadAction(baseDownloadActivity, downloadModel, 0));
                            }
                        }
                        break;
                    case R.string.repost:
                        c_2.D(activity, downloadModel);
                        break;
                    case R.string.share:
                        c_2.H(activity, downloadModel);
                        break;
                    case R.string.view_on_instagram:
                        c_2.v(activity, downloadModel.getUrl());
                        break;
                }
                return;
            }
            default: {
                // The item adapter handles fewer entries, and its redownload passes the URL to
                // downloadAfterPermission instead of building a ModelDownloadAction.
                DownloadItemAdapter adapter = (DownloadItemAdapter) owner;
                adapter.getClass();
                FragmentActivity hostActivity = adapter.hostActivity;
                DownloadModel downloadItem = (DownloadModel) data;
                switch (item.titleRes) {
                    case R.string.copy_all:
                        downloadItem.copyAll();
                        break;
                    case R.string.copy_link:
                        ToastUtils.show(R.string.copy_success);
                        c_2.c(downloadItem.getUrl());
                        break;
                    case R.string.copy_tag:
                        downloadItem.copyTag();
                        break;
                    case R.string.redownload:
                        if (downloadItem != null) {
                            String url = downloadItem.getUrl();
                            if (hostActivity instanceof BaseDownloadActivity) {
                                BaseDownloadActivity baseDownloadActivity = (BaseDownloadActivity) hostActivity;
                                baseDownloadActivity.downloadAfterPermission(url);
                            }
                        }
                        break;
                    case R.string.view_on_instagram:
                        if (CommonHelper.isActivityAlive(hostActivity)) {
                            c_2.v(hostActivity, downloadItem.getUrl());
                            break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * owner must be a DirectoryFragment, data a RecentSubAdapter, and a non-null picker listener
     * must be a FilePickerActivity; with no listener the click is ignored.
     */
    @Override
    public void onItemClick(int i) {
        final FilePickerListener pickerListener = ((DirectoryFragment) owner).pickerListener;
        if (pickerListener != null) {
            // A null from getItemOrNull is passed to the task unchanged.
            final File file = (File) ((RecentSubAdapter) data).getItemOrNull(i);
            FilePickerActivity filePickerActivity = (FilePickerActivity) pickerListener;
            FilePickerTask task = new FilePickerTask(filePickerActivity, file, 0);
            // The task runs 150 ms later; the no-argument Handler binds to the calling thread's
            // Looper, so this must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(task, 150L);
        }
    }

    /**
     * owner is a ShowAdapter and data the row's DownloadObjectModel; a null item is ignored and
     * ids are tested in turn until one matches.
     */
    @Override
    public void onItemSelected(MenuItem menuItem) {
        ShowAdapter adapter = (ShowAdapter) owner;
        adapter.getClass();
        if (menuItem == null) {
            return;
        }
        DownloadObjectModel downloadObjectModel = (DownloadObjectModel) data;
        BaseDownloadActivity baseDownloadActivity = adapter.activity;
        if (menuItem.getItemId() == R.id.menu_open) {
            c_2.v(baseDownloadActivity, downloadObjectModel.getUrl());
            return;
        }
        if (menuItem.getItemId() == R.id.menu_repost) {
            c_2.E(baseDownloadActivity, downloadObjectModel);
            return;
        }
        if (menuItem.getItemId() == R.id.menu_copy_link) {
            ToastUtils.show(R.string.copy_success);
            c_2.c(downloadObjectModel.getUrl());
            return;
        }
        if (menuItem.getItemId() == R.id.menu_copy_all) {
            downloadObjectModel.copyAll();
            return;
        }
        if (menuItem.getItemId() == R.id.menu_copy_tag) {
            downloadObjectModel.copyTag();
            return;
        }
        if (menuItem.getItemId() == R.id.menu_share) {
            c_2.G(baseDownloadActivity, downloadObjectModel);
            return;
        }
        if (menuItem.getItemId() == R.id.menu_download) {
            // Row controls are refreshed only when startDownload returns true and the model still
            // has a position; a negative one such as -1 skips the refresh.
            if (adapter.startDownload(downloadObjectModel)) {
                int n = adapter.getItemPosition(downloadObjectModel);
                if (n < 0) {
                    return;
                }
                adapter.updateItemControls(downloadObjectModel, n);
                return;
            }
            return;
        }
        if (menuItem.getItemId() == R.id.menu_delete) {
            // The delete confirmation needs a live activity to attach to, otherwise the choice is
            // dropped.
            if (!CommonHelper.isActivityAlive(baseDownloadActivity)) {
                return;
            }
            TipsDialog dialog = new TipsDialog(baseDownloadActivity);
            dialog.setTitle(R.string.delete_download_history);
            dialog.showDeleteFilesOption();
            // This MultiActionClickListener constructor takes the adapter first and the code 14
            // last; cancel uses code 15.
            dialog.setOkButton(R.string.delete, new MultiActionClickListener(adapter, dialog, downloadObjectModel, 14));
            dialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(dialog, 15));
            dialog.show();
            return;
        }
        if (menuItem.getItemId() == R.id.menu_redownload) {
            String url = downloadObjectModel.getUrl();
            // Redownload goes through downloadAfterPermission only when the adapter has an
            // activity.
            if (baseDownloadActivity != null) {
                baseDownloadActivity.downloadAfterPermission(url);
            }
        }
    }
}

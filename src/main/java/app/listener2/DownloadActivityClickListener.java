/*
 * Routes clicks on DownloadActivity's controls to the action chosen by the number given at
 * construction. Action 0 opens an add-link dialog filled with the value from c_2.o, and a
 * SearchDialogTextWatcher ties its confirm button to the text. Action 6 asks for confirmation
 * before deleting the selected items, and 7 pauses them through ConfigHolder.instance. Action 8
 * runs a DownloadListener behind requestMediaPermission, and the interstitial branches hand their
 * work to a DownloadListener. Every branch acts on the activity captured at construction.
 */
package app.listener2;

import android.view.View;

import app.click.ClickListener;
import app.log.LogTag;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog2.TipsDialog;
import app.util.CommonHelper;
import app.dialog3.AddLinkDialog;
import app.ads.InterstitialStateHolder;
import download.ConfigHolder;

import java.util.ArrayList;
import java.util.List;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SearchActivity;

public final class DownloadActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int action;
    public final DownloadActivity activity;

    public DownloadActivityClickListener(DownloadActivity downloadActivity, int action) {
        this.action = action;
        this.activity = downloadActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadActivity downloadActivity = this.activity;
        switch (this.action) {
            case 0:
                LogTag mode_tag = DownloadActivity.BADGE_TAG;
                downloadActivity.getClass();
                if (CommonHelper.isActivityAlive(downloadActivity)) {
                    if (CommonHelper.isActivityAlive(downloadActivity)) {
                        // Any exception while building or showing the dialog is printed, and the
                        // click then ends with no dialog.
                        try {
                            String clipboard_text = com.bumptech.glide.c_2.o();
                            AddLinkDialog addLinkDialog = new AddLinkDialog(downloadActivity);
                            addLinkDialog.setTitle(R.string.add_download_link);
                            addLinkDialog.initInput();
                            // The watcher is attached before setInputText. A text change made by
                            // that call is therefore already seen by the watcher, which sets the
                            // confirm button's first state.
                            SearchDialogTextWatcher ccl = new SearchDialogTextWatcher(addLinkDialog, 0);
                            addLinkDialog.linkInput.addTextChangedListener(ccl);
                            addLinkDialog.setInputText(clipboard_text);
                            // ClickListener kind 2 gets both the activity and this dialog, and it
                            // handles the confirm press.
                            addLinkDialog.setOnConfirmListener(new ClickListener(downloadActivity, addLinkDialog, 2));
                            addLinkDialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return;
                }
                return;
            case 1:
                LogTag log_tag3 = DownloadActivity.BADGE_TAG;
                downloadActivity.getClass();
                com.bumptech.glide.c_2.u(downloadActivity);
                return;
            case 2:
                LogTag log_tag4 = DownloadActivity.BADGE_TAG;
                downloadActivity.getClass();
                // Actions 2, 9, 10, 11 and the default show the interstitial first and then run an
                // DownloadListener. Their listener kinds are 5, 12, 11, 10 and 13, which do not
                // follow the action numbers, so change each action together with its code.
                InterstitialStateHolder.interstitialState.showInterstitial(downloadActivity, new DownloadListener(downloadActivity, 5));
                return;
            case 3:
                LogTag log_tag5 = DownloadActivity.BADGE_TAG;
                downloadActivity.onBackPressed();
                return;
            case 4:
                LogTag log_tag6 = DownloadActivity.BADGE_TAG;
                downloadActivity.getClass();
                CommonHelper.startActivityOfClass(downloadActivity, SearchActivity.class);
                return;
            case 5:
                LogTag log_tag7 = DownloadActivity.BADGE_TAG;
                downloadActivity.showDownloadingState();
                return;
            case 6:
                // The selection list read at click time goes to MultiActionClickListener kind 1,
                // which receives the delete press.
                ArrayList selectedItems = downloadActivity.selectedItems;
                if (CommonHelper.isActivityAlive(downloadActivity)) {
                    TipsDialog tipsDialog = new TipsDialog(downloadActivity);
                    tipsDialog.setTitle(R.string.delete_download_history);
                    tipsDialog.showDeleteFilesOption();
                    tipsDialog.setOkButton(R.string.delete, new MultiActionClickListener(downloadActivity, tipsDialog, selectedItems, 1));
                    tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 5));
                    tipsDialog.show();
                }
                // The loading state is hidden whether or not the dialog was shown, including when
                // the activity is no longer alive.
                downloadActivity.hideLoadingState();
                return;
            case 7:
                List old_list = downloadActivity.selectedItems;
                // Pausing is skipped when the selection is null or empty, but the loading state
                // below is still hidden.
                if (old_list != null && old_list.size() > 0) {
                    download.DownloadManager2 config_holder = ConfigHolder.instance;
                    config_holder.pauseDownloads(downloadActivity.selectedItems);
                }
                downloadActivity.hideLoadingState();
                return;
            case 8:
                LogTag log_tag8 = DownloadActivity.BADGE_TAG;
                downloadActivity.getClass();
                // DownloadListener kind 6 is not run directly. It is handed to
                // requestMediaPermission.
                downloadActivity.requestMediaPermission(new DownloadListener(downloadActivity, 6));
                return;
            case 9:
                LogTag log_tag9 = DownloadActivity.BADGE_TAG;
                InterstitialStateHolder.interstitialState.showInterstitial(downloadActivity, new DownloadListener(downloadActivity, 12));
                return;
            case 10:
                LogTag log_tag10 = DownloadActivity.BADGE_TAG;
                InterstitialStateHolder.interstitialState.showInterstitial(downloadActivity, new DownloadListener(downloadActivity, 11));
                return;
            case 11:
                LogTag log_tag11 = DownloadActivity.BADGE_TAG;
                InterstitialStateHolder.interstitialState.showInterstitial(downloadActivity, new DownloadListener(downloadActivity, 10));
                return;
            default:
                LogTag log_tag14 = DownloadActivity.BADGE_TAG;
                InterstitialStateHolder.interstitialState.showInterstitial(downloadActivity, new DownloadListener(downloadActivity, 13));
                return;
        }
    }
}

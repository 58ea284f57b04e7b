/*
 * Handles clicks in ExploreIncognitoActivity, where the type given at construction picks the
 * action. Type 0 finishes the activity. Type 1 opens an add-link dialog prefilled with the value
 * from c_2.o. Type 2 shows a link-copied toast and passes activity.url to c_2.c. Any other value
 * shows an interstitial that continues through ExploreIncognitoCallback type 0.
 */
package app.listener2;

import android.view.View;

import app.ads.InterstitialStateHolder;
import app.click.ClickListener;
import app.dialog3.AddLinkDialog;
import app.log.LogTag;
import toast.ToastUtils;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.ExploreIncognitoActivity;
import videodownloader.instagram.videosaver.R;

public final class IncognitoClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 2 all reach the interstitial branch.
     */
    public final int type;
    public final ExploreIncognitoActivity activity;

    public IncognitoClickListener(ExploreIncognitoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ExploreIncognitoActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                LogTag tag = ExploreIncognitoActivity.downloadBadgeKey;
                activity.finish();
                return;
            }
            case 1: {
                LogTag tag = ExploreIncognitoActivity.downloadBadgeKey;
                // Skipped when the activity is no longer alive; exceptions while building or
                // showing the dialog are printed and dropped rather than crashing the click.
                if (CommonHelper.isActivityAlive(activity)) {
                    try {
                        String url = com.bumptech.glide.c_2.o();
                        AddLinkDialog dialog = new AddLinkDialog(activity);
                        dialog.setTitle(R.string.add_download_link);
                        dialog.initInput();
                        // Watcher type 2 and ClickListener type 4 pick the incognito behaviour;
                        // ExploreCopyOrDownloadClickListener uses 1 and 3 for the same dialog.
                        SearchDialogTextWatcher watcher = new SearchDialogTextWatcher(dialog, 2);
                        dialog.linkInput.addTextChangedListener(watcher);
                        dialog.setInputText(url);
                        ClickListener listener = new ClickListener(activity, dialog, 4);
                        dialog.setOnConfirmListener(listener);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                LogTag tag = ExploreIncognitoActivity.downloadBadgeKey;
                ToastUtils.show(R.string.link_copied);
                com.bumptech.glide.c_2.c(activity.url);
                return;
            }
            default: {
                LogTag tag = ExploreIncognitoActivity.downloadBadgeKey;
                app.ads.InterstitialManager holder = InterstitialStateHolder.interstitialState;
                ExploreIncognitoCallback callback = new ExploreIncognitoCallback(activity, 0);
                holder.showInterstitial(activity, callback);
                return;
            }
        }
    }
}

/*
 * Handles clicks for SlidMenu_MySavedActivity, where the type fixed at construction picks one of
 * seven actions. The actions are: a user manager dialog, a fixed address passed to c_2.r, the
 * download menu, back, an interstitial continuing through SavedMenuHandler type 12,
 * SearchActivity, and, for any other value, a media permission request whose continuation is
 * SavedMenuHandler type 13.
 */
package app.listener2;

import android.view.View;

import app.ads.InterstitialStateHolder;
import app.dialog3.UserManagerDialog;
import app.log.LogTag;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;

public final class SavedActivityClickListener implements View.OnClickListener {
    /**
     * ActivityLoadCallback builds type 0 for the account-expired button and type 1 for the
     * empty-list button.
     */
    public final int type;
    public final SlidMenu_MySavedActivity activity;

    public SavedActivityClickListener(SlidMenu_MySavedActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SlidMenu_MySavedActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                // The dialog is created only while the activity is alive, so a click arriving
                // after the activity has finished shows nothing.
                if (CommonHelper.isActivityAlive(activity)) {
                    UserManagerDialog dialog = new UserManagerDialog(activity);
                    dialog.show();
                }
                return;
            }
            case 1: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                com.bumptech.glide.c_2.r(activity, "https://www.instagram.com/", true);
                return;
            }
            case 2: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                activity.showDownloadMenu();
                return;
            }
            case 3: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                activity.onBackPressed();
                return;
            }
            case 4: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                app.ads.InterstitialManager holder = InterstitialStateHolder.interstitialState;
                SavedMenuHandler handler = new SavedMenuHandler(activity, 12);
                holder.showInterstitial(activity, handler);
                return;
            }
            case 5: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                CommonHelper.startActivityOfClass(activity, SearchActivity.class);
                return;
            }
            default: {
                LogTag tag = SlidMenu_MySavedActivity.savedBadgeKey;
                // The run of SavedMenuHandler type 13 requests notification permission next with
                // type 14, whose run reaches the default branch that downloads the selected items.
                activity.requestMediaPermission(new SavedMenuHandler(activity, 13));
                return;
            }
        }
    }
}

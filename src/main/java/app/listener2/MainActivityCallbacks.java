/*
 * Serves MainActivity as three callbacks at once. accept opens a user's profile screen, run starts
 * the fast-saver service, and onDismiss hides the home list's stripe, disables AppConfig and opens
 * the history screen. Each entry point works only on the activity given at construction.
 */
package app.listener2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.model.instagram.UserInfoModel;

import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;
import videodownloader.instagram.videosaver.utils.FastSaverIntentHolder;

import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import action.Listener;
import app.channel.PrefsStore;
import clipboard.ClipboardMonitor;
import app.download.ui.RecentItemAdapter;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;

public final class MainActivityCallbacks implements Callback, DismissListener, Listener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Opens the profile screen of the given user.
    @Override
    public void accept(Object obj) {
        // A non-UserInfoModel argument fails this cast; a null one passes and is skipped by the
        // check below.
        UserInfoModel model = (UserInfoModel) obj;
        Activity activity = this.activity;
        // No profile opens while the clipboard monitor state is locked, when the model is null, or
        // once the activity is destroyed.
        if (!ClipboardMonitor.state.locked && model != null && !activity.isDestroyed()) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("SEND_USER_NAME", model.getFullName());
            intent.putExtra("SEND_USER_USERNAME", model.getUsername());
            intent.putExtra("SEND_USER_ICON_URL", model.getProfilePicUrlHd());
            intent.putExtra("SEND_USER_ID", model.getId());
            CommonHelper.startActivitySafelyOrLog(activity, intent);
        }
    }

    @Override
    public void run() {
        Context context = this.activity;
        // On API 26 and above the intent goes through PrefsStore.startServiceSafely; older
        // versions call startService directly with the same intent.
        if (Build.VERSION.SDK_INT >= 26) {
            PrefsStore.startServiceSafely(context, FastSaverIntentHolder.fastSaverIntent);
            return;
        }
        context.startService(FastSaverIntentHolder.fastSaverIntent);
    }

    @Override
    public void onDismiss() {
        MainActivity activity = this.activity;
        // The stripe is hidden only when both the home fragment and its data source exist; the
        // config flag and the history launch happen in every case.
        Main_HomeFragment homeFragment = activity.homeFragment;
        if (homeFragment != null) {
            RecentItemAdapter homeDataSource = homeFragment.homeDataSource;
            if (homeDataSource != null) {
                homeDataSource.setStripeVisible(false);
            }
        }
        AppConfig.setEnabled(false);
        AdFreeTimer.launchDownloadActivityForResult(activity, HistoryActivity.class);
    }
}

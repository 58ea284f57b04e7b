/*
 * Handles a tips-dialog button click by branching on an integer action fixed at construction. The
 * actions toggle the dialog's check box, share the app's store link, open this app's details
 * settings page or notification settings page, or only close the dialog. Every branch except the
 * check-box toggle ends by dismissing the dialog. The two share actions differ only in that action
 * 26 first writes a preference flag.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHolder;
import app.channel.AppLinks;
import app.channel.PrefsStore;
import permission.ActivityHost;
import app.dialog2.TipsDialog;
import app.resources.AppResources;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.R;

public final class DialogButtonClickListener implements View.OnClickListener {
    /** Selects what the click does; most actions only dismiss the dialog. */
    public final int action;
    public final TipsDialog dialog;

    /**
     * Fixes the action at 21, which no case matches, so such a button only dismisses the dialog.
     */
    public DialogButtonClickListener(ActivityHost host, TipsDialog dialog) {
        this.action = 21;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(TipsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 4:
                // Toggles the dialog's check box without dismissing
                if (dialog.checkBox != null) {
                    // The new state is the inverse of the dialog's checked field, not of the box's
                    // own current state.
                    dialog.checkBox.setChecked(!dialog.checked);
                }
                return;
            case 7:
                // The share text is the share_app_tips string, a blank line, then the Play Store
                // URL.
                String string = AppResources.ResourceHolder.getString(R.string.share_app_tips) + "\n\n" + AppLinks.PLAY_STORE_URL;
                CommonHelper.shareText(string);
                PrefsStore holder = AnalyticsHolder.store;
                try {
                    // The analytics call runs only when the store holds a backing object, and any
                    // exception from it is printed and swallowed so the dialog is still dismissed.
                    if (holder.backing != null) {
                        ((FirebaseAnalytics) holder.backing).a("share");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            case 19:
                android.content.Intent intent2 = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI names this app, so the settings screen opens on this app's own
                // details page.
                android.net.Uri uri = android.net.Uri.fromParts("package", ((Context) AppResources.ResourceHolder.context).getPackageName(), null);
                intent2.setData(uri);
                CommonHelper.startIntentWithAppContext(intent2);
                dialog.dismiss();
                return;
            case 20:
                // The notification settings action needs Android O (API 26); on older versions
                // nothing opens, but the dialog still closes.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    android.content.Intent intent3 = new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent3.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, ((Context) AppResources.ResourceHolder.context).getPackageName());
                    CommonHelper.startIntentWithAppContext(intent3);
                }
                dialog.dismiss();
                return;
            case 26:
                // IS_SHARED is stored as true before the share sheet starts; the rest matches
                // action 7.
                app.channel.PrefsHolder.prefs.putBoolean2("IS_SHARED", true);
                String string2 = AppResources.ResourceHolder.getString(R.string.share_app_tips) + "\n\n" + AppLinks.PLAY_STORE_URL;
                CommonHelper.shareText(string2);
                PrefsStore holder2 = AnalyticsHolder.store;
                try {
                    if (holder2.backing != null) {
                        ((FirebaseAnalytics) holder2.backing).a("share");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}

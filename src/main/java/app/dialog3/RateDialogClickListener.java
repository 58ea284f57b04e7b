/*
 * Handles the rate dialog's two buttons, picked by the kind fixed at construction. Kind 0 only
 * dismisses. Any other kind records the rating as given, may open the store page, shows a thanks
 * toast and then dismisses.
 */
package app.dialog3;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHolder;
import app.channel.PrefsStore;
import app.channel.PrefsHolder;
import app.helper.ResourceHelper;
import app.listener2.SettingClickListener2;
import app.resources.AppResources;
import toast.ToastUtils;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RateDialog dialog;

    public RateDialogClickListener(RateDialog dialog, int type) {
         this.kind = type;
         this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RateDialog rateDialog = this.dialog;
                SettingClickListener2 listener = rateDialog.ratingListener;
                rateDialog.dismiss();
                return;
            }
            default: {
                RateDialog rateDialog = this.dialog;
                // The IS_RETED flag is set to true on every confirm, before the star count is
                // checked, so low ratings set it too.
                PrefsHolder.prefs.putBoolean2("IS_RETED", true);
                // Only an exact 5.0 rating opens the store page. A 4.5 rating skips it but still
                // gets the thanks toast.
                if (rateDialog.ratingBar.getRating() == 5.0F) {
                    ResourceHelper resources = AppResources.ResourceHolder;
                    CommonHelper.openPlayStore("videodownloader.instagram.videosaver");
                }

                ToastUtils.show(R.string.thanks_rate);
                PrefsStore tracker = AnalyticsHolder.store;
                try {
                    // a("rate") is called only when the backing FirebaseAnalytics object is
                    // non-null. Any exception is printed and swallowed, so the dismiss below still
                    // runs.
                    if ((FirebaseAnalytics) tracker.backing != null) {
                        ((FirebaseAnalytics) tracker.backing).a("rate");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rateDialog.dismiss();
                return;
            }
        }
    }
}

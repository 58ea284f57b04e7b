/*
 * Handles the two buttons of the startup policy dialog. Mode 0 records agreement in the activity
 * and in preferences, reports an analytics event, queues StartupTask in mode 1 on the shared
 * executor and dismisses the dialog. Every other mode records refusal, shows a tip, reports a
 * different event, dismisses the dialog and finishes the activity.
 */
package app.listener2;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHolder;
import app.channel.PrefsHolder;
import app.channel.PrefsStore;
import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import executor.TaskExecutor;
import toast.ToastUtils;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.StartupActivity;

public final class PolicyClickListener implements View.OnClickListener {

    public final int mode;
    public final StartupActivity activity;
    public final StatusDialog dialog;

    public PolicyClickListener(StartupActivity startupActivity, StatusDialog statusDialog, int i) {
        this.mode = i;
        this.activity = startupActivity;
        this.dialog = statusDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        StartupActivity startupActivity = this.activity;
        BaseDialog baseDialog = this.dialog;
        switch (i) {
            case 0:
                startupActivity.isPolicyAgreed = true;
                // The IS_AGREE_POLICY preference keeps the choice after this activity is gone,
                // while isPolicyAgreed lives only as long as this instance.
                PrefsHolder.prefs.putBoolean2("IS_AGREE_POLICY", true);
                PrefsStore analytics = AnalyticsHolder.store;
                try {
                    // Analytics is skipped when the store has no backing object. Any exception it
                    // throws is printed, so the agreement still goes through.
                    if (analytics.backing != null) {
                        ((FirebaseAnalytics) analytics.backing).a("policy_agree");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int i2 = TaskExecutor.poolSize;
                // The follow-up work runs on the executor. The dialog is dismissed right away,
                // without waiting for it.
                TaskExecutor.instance.execute(new StartupTask(startupActivity, 1));
                baseDialog.dismiss();
                return;
            default:
                startupActivity.isPolicyAgreed = false;
                ToastUtils.show(R.string.use_policy_tips);
                PrefsStore analytics2 = AnalyticsHolder.store;
                try {
                    // Even when the refusal event cannot be sent, the dialog is still dismissed
                    // and the activity finished.
                    if (analytics2.backing != null) {
                        ((FirebaseAnalytics) analytics2.backing).a("policy_disagree");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                baseDialog.dismiss();
                startupActivity.finish();
                return;
        }
    }
}

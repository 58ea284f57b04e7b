/*
 * Two-step task for SettingActivity, chosen by action. Step 0 reads the first stored
 * LoginUserModel through LitePal, marks it selected, saves it as the login user, reports event
 * 402, and then posts step 1. Step 1 finishes the activity unless it is already finishing or
 * destroyed.
 */
package app.listener2;

import com.android.model.LoginUserModel;

import org.litepal.LitePal;

import analytics.AnalyticsReporter;
import app.resources.AppResources;

import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class SettingInitTask implements Runnable {

    public final int action;
    public final SettingActivity activity;

    public SettingInitTask(SettingActivity I ,int i) {
        this.action = i ;
        this.activity = I ;
    }

    @Override
    public final void run() {

        SettingActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = SettingActivity.INITIAL_VALUE;
                // The always-true condition "1=1" makes findFirst return the first stored user, or
                // null when none exist; in that case nothing is saved or reported.
                LoginUserModel model = LitePal.where(new String[]{"1=1"}).findFirst(LoginUserModel.class);
                if (model != null) {
                    model.setSelected(true);
                    LoginSessionManager.saveLoginUser(model);
                    AnalyticsReporter.report(402, model);
                }
                // Posted whether or not a user was found, so the activity closes either way.
                AppResources.ResourceHolder.post(new SettingInitTask(activity,1));
                break;
            default:
                int i2 = SettingActivity.INITIAL_VALUE;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
                break;
        }
    }
}

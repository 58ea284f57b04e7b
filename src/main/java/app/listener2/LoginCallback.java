/*
 * On a successful login response, schedules SettingInitTask step 0 on TaskExecutor for the
 * SettingActivity held in activityRef, unless that activity is gone or destroyed. Errors and
 * completion are ignored.
 */
package app.listener2;

import com.android.model.LoginUserModel;

import java.lang.ref.WeakReference;

import app.request.RequestCallback;
import executor.TaskExecutor;

import videodownloader.instagram.videosaver.SettingActivity;

public final class LoginCallback implements RequestCallback {

    /**
     * Weak, so a pending request does not keep the activity alive. It must be set before onSuccess
     * runs, since onSuccess dereferences it.
     */
    public WeakReference activityRef;

    @Override
    public final void onError(int i, String str) {}

    @Override
    public final void onSuccess(Object obj) {
        LoginUserModel userInfo = (LoginUserModel) obj;
        SettingActivity activity = (SettingActivity) this.activityRef.get();

        if (activity == null || activity.isDestroyed()) {
            return;
        }
        int delaySeconds = SettingActivity.INITIAL_VALUE;
        try {
            TaskExecutor.instance.execute(new SettingInitTask(activity,0)) ;
        } catch (Exception ex){

            ex.printStackTrace();
        }

    }


    @Override
    public final void onFinish() {}
}

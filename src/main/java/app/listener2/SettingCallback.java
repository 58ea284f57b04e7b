/*
 * Reports results back into SettingActivity through several listener interfaces. These cover a
 * chosen download location, a login state change and the auto-download switch. accept sets that
 * switch from the action code, while run sets it after a notification permission request.
 */
package app.listener2;

import android.widget.Switch;

import com.android.model.LoginUserModel;

import app.ads.FastSaveStateHolder;
import app.callback.ResultCallback;
import app.config.ActionDispatcher;
import action.Listener;
import login.LoginResultListener;
import app.util.filter.Callback;
import videodownloader.instagram.videosaver.SettingActivity;

public final class SettingCallback implements LoginResultListener, ResultCallback, Listener, Callback {

    public final int action;

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResult(String str) {
        int initialValue = SettingActivity.INITIAL_VALUE;
        SettingActivity settingActivity = this.activity;
        // A result arriving after the screen is finishing or destroyed is dropped rather than
        // written to its views.
        if (settingActivity.isFinishing() || settingActivity.isDestroyed()) {
            return;
        }
        settingActivity.downloadLocation = str;
        settingActivity.downloadLocationText.setText(str);
    }

    @Override
    public void accept(Object obj) {
        int currentAction = this.action;
        String str = (String) obj;
        // Action 3 turns the switch on. Every other action turns it off, including 5 and 6, which
        // SettingClickListener gives its chooser dialogs.
        switch (currentAction) {
            case 3:
                Switch autoSwitch = this.activity.autoDownloadSwitch;
                if (autoSwitch != null) {
                    autoSwitch.setChecked(true);
                    return;
                }
                return;
            default:
                Switch autoSwitch2 = this.activity.autoDownloadSwitch;
                if (autoSwitch2 != null) {
                    autoSwitch2.setChecked(false);
                    return;
                }
                return;
        }
    }

    @Override
    public void run() {
        SettingActivity settingActivity = this.activity;
        Switch autoSwitch = settingActivity.autoDownloadSwitch;
        if (autoSwitch == null) {
            return;
        }
        // If auto-download is already on, the switch is turned off directly. Otherwise the
        // fast-save ad is shown first, with ActionDispatcher code 15 as its follow-up.
        if (settingActivity.isAutoDownload) {
            autoSwitch.setChecked(false);
            return;
        }
        FastSaveStateHolder.fastSaveState.showFastSaveAd(settingActivity, new ActionDispatcher(15, settingActivity));
    }

    @Override
    public void onLoginResult(LoginUserModel loginUserModel, boolean loggedIn) {
        SettingActivity settingActivity = this.activity;
        // The model is stored even when loggedIn is false. The logout row is shown (0) only when
        // logged in and hidden (8) otherwise.
        settingActivity.loginUserModel = loginUserModel;
        if (!loggedIn) {
            settingActivity.logoutLayout.setVisibility(8);
        } else {
            settingActivity.logoutLayout.setVisibility(0);
        }
    }

}

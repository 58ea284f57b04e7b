/*
 * Handles two kinds of events for a LoginActivity: clicks on the tips and refresh menu items, and
 * a boolean answer. For the answer, the action code decides between loading the login URL again
 * and restarting the activity with new extras.
 */
package app.listener2;

import android.view.MenuItem;

import callback.BooleanConsumer;
import app.util.CommonHelper;
import app.dialog3.TipsDialog;
import app.ui.menu.MenuItemClickListener;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;

import java.util.HashMap;

import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.R;

public final class LoginActivityListener implements BooleanConsumer, MenuItemClickListener {
    public final LoginActivity activity;
    /**
     * Chooses the branch in accept(). It has no effect on menu clicks.
     */
    public final int action;


    public LoginActivityListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MenuItem item) {
        int mode = LoginActivity.defaultMode;
        LoginActivity loginActivity = this.activity;
        loginActivity.getClass();
        if (item.getItemId() == R.id.menu_tips) {
            if (CommonHelper.isActivityAlive(loginActivity)) {
                loginActivity.alreadyPrompted = true;
                new TipsDialog(loginActivity, 1).show();
            }
        } else if (item.getItemId() == R.id.menu_login_refresh) {
            try {
                AgentWeb ag = loginActivity.agentWeb;
                if (ag != null) {
                    IUrlLoader loader = ag.getUrlLoader();
                    if (loader != null) {
                        loader.reload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void accept(boolean result) {
        switch (this.action) {
            case 1:
            case 2:
            case 3:
                this.activity.loadUrl(this.activity.loginUrl);
                break;
            default:
                int mode = LoginActivity.defaultMode;
                LoginActivity loginActivity = this.activity;
                loginActivity.getClass();
                HashMap extras = new HashMap<>();
                extras.put("SEND_IS_SYNC_COOKIE", Boolean.FALSE);
                extras.put("SEND_IS_CHECK_CONTENT", loginActivity.checkContent);
                loginActivity.restartActivityWithExtras(extras);
                break;
        }
    }
}

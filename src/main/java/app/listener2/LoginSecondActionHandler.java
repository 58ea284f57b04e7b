/*
 * Wires LoginSecondActivity's callbacks to its web view. As a boolean consumer it either loads the
 * activity's home URL or restarts the activity with fixed extras, chosen by the kind given at
 * construction. As a menu listener it shows the tips dialog or reloads the current page. It keeps
 * a strong reference to the activity and reads and writes that activity's fields directly.
 */
package app.listener2;

import android.view.MenuItem;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;

import java.util.HashMap;

import app.dialog3.TipsDialog;
import callback.BooleanConsumer;
import app.service.ServiceConnectionManager;
import app.util.CommonHelper;
import app.common.ViewUtilsBase;
import app.ui.menu.MenuItemClickListener;
import videodownloader.instagram.videosaver.LoginSecondActivity;
import videodownloader.instagram.videosaver.R;

public final class LoginSecondActionHandler implements BooleanConsumer, MenuItemClickListener {
    /**
     * Selects the accept branch: 0, 2 and 3 all load the home URL, and any other value, including
     * 1, takes the restart path.
     */
    public final int kind;

    public final LoginSecondActivity activity;

    public LoginSecondActionHandler(LoginSecondActivity loginSecondActivity, int i) {
        this.kind = i;
        this.activity = loginSecondActivity;
    }

    @Override
    public void accept(boolean z) {
        switch (this.kind) {
            case 0: {
                LoginSecondActivity activity = this.activity;
                activity.loadUrl(activity.homeUrl);
                return;
            }
            case 2: {
                LoginSecondActivity activity = this.activity;
                activity.loadUrl(activity.homeUrl);
                return;
            }
            case 3: {
                LoginSecondActivity activity = this.activity;
                activity.loadUrl(activity.homeUrl);
                return;
            }
            default: {
                // The shared connection manager is marked inactive before the restart; when none
                // has been set, this step is skipped.
                ServiceConnectionManager connectionManager = ViewUtilsBase.serviceConnection;
                if (connectionManager != null) {
                    connectionManager.active = false;
                }
                LoginSecondActivity activity = this.activity;
                // Restart extras turn cookie sync off and pass the current isCheckContent value to
                // the new instance.
                HashMap map = new HashMap<>();
                map.put("SEND_IS_SYNC_COOKIE", Boolean.FALSE);
                map.put("SEND_IS_CHECK_CONTENT", activity.isCheckContent);
                activity.restartActivityWithExtras(map);
                return;
            }
        }
    }

    @Override
    public void onItemSelected(MenuItem menuItem) {
        LoginSecondActivity activity = this.activity;
        // Menu items other than tips and refresh fall through with no effect.
        if (menuItem.getItemId() == R.id.menu_tips) {
            if (CommonHelper.isActivityAlive(activity)) {
                // exitDialogShown is set only when the dialog is shown on a live activity.
                activity.exitDialogShown = true;
                new TipsDialog(activity, 1).show();
            }
        } else if (menuItem.getItemId() == R.id.menu_login_refresh) {
            // Any exception from the reload is printed and swallowed; a null AgentWeb or URL
            // loader means no reload happens.
            try {
                AgentWeb agentWeb = activity.agentWeb;
                if (agentWeb != null) {
                    IUrlLoader urlLoader = agentWeb.getUrlLoader();
                    if (urlLoader != null) {
                        urlLoader.reload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Wires LoginIncognitoActivity's callbacks to its web view. As a boolean consumer it either
 * reloads the activity's login URL or restarts the activity with fixed extras, chosen by the kind
 * given at construction. As a menu listener it shows the tips dialog or reloads the current page.
 * It keeps a strong reference to the activity and reads and writes that activity's fields
 * directly.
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
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.R;

public final class LoginIncognitoActionHandler implements BooleanConsumer, MenuItemClickListener {
    /**
     * Selects the accept branch: 0, 2 and 3 all reload the login URL, and any other value,
     * including 1, takes the restart path.
     */
    public final int kind;

    public final LoginIncognitoActivity activity;

    public LoginIncognitoActionHandler(LoginIncognitoActivity loginIncognitoActivity, int i) {
        this.kind = i;
        this.activity = loginIncognitoActivity;
    }

    @Override
    public void accept(boolean z) {
        switch (this.kind) {
            case 0: {
                LoginIncognitoActivity activity = this.activity;
                activity.loadUrl(activity.loginUrl);
                return;
            }
            case 2: {
                LoginIncognitoActivity activity = this.activity;
                activity.loadUrl(activity.loginUrl);
                return;
            }
            case 3: {
                LoginIncognitoActivity activity = this.activity;
                activity.loadUrl(activity.loginUrl);
                return;
            }
            default: {
                // Clears the shared connection manager's active flag before restarting; this step
                // is skipped when no connection manager has been set.
                ServiceConnectionManager connectionManager = ViewUtilsBase.serviceConnection;
                if (connectionManager != null) {
                    connectionManager.active = false;
                }
                LoginIncognitoActivity activity = this.activity;
                // Extras for the restart turn cookie sync off and carry the current check-content
                // value over, so the new instance gets the same setting.
                HashMap map = new HashMap<>();
                map.put("SEND_IS_SYNC_COOKIE", Boolean.FALSE);
                map.put("SEND_IS_CHECK_CONTENT", activity.checkContent);
                activity.restartActivityWithExtras(map);
                return;
            }
        }
    }

    @Override
    public void onItemSelected(MenuItem menuItem) {
        LoginIncognitoActivity activity = this.activity;
        // Any item other than tips and refresh is ignored.
        if (menuItem.getItemId() == R.id.menu_tips) {
            if (CommonHelper.isActivityAlive(activity)) {
                // alreadyPrompted is set only when the dialog is actually shown on a live activity.
                activity.alreadyPrompted = true;
                new TipsDialog(activity, 1).show();
            }
        } else if (menuItem.getItemId() == R.id.menu_login_refresh) {
            // Reload failures are caught and printed, so a menu tap does not crash the screen; a
            // missing AgentWeb or URL loader makes this a no-op.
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

/*
 * Runs when the header results map for a URL arrives. Without a session cookie it opens the URL in
 * a custom tab. Otherwise it resets the shared session's cached cookie and login user and opens
 * one of three explore activities with the URL, cookie and user agent. The map is read only
 * through LoginSessionManager helpers, and fromSave is passed through unchanged.
 */
package videodownloader.instagram.videosaver.utils;

import android.app.Activity;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

import app.util.CommonHelper;
import app.request.HeaderConsumer;

import videodownloader.instagram.videosaver.ExploreActivity;
import videodownloader.instagram.videosaver.ExploreIncognitoActivity;
import videodownloader.instagram.videosaver.ExploreSecondActivity;

public final class ExploreLaunchCallback implements HeaderConsumer {
    public final Activity activity;
    public final String url;
    public final boolean fromSave;

    public ExploreLaunchCallback(Activity activity, String url, boolean fromSave) {
        this.activity = activity;
        this.url = url;
        this.fromSave = fromSave;
    }

    @Override
    public final void execute(ConcurrentHashMap results) {
        boolean isLogged = LoginSessionManager.hasSessionCookie(results);
        Activity activity = this.activity;
        String url = this.url;
        if (!isLogged) {
            // Skips the custom tab when the activity is no longer alive, so a late callback
            // launches nothing.
            if (CommonHelper.isActivityAlive(activity)) {
                CommonHelper.openUrlInCustomTab(activity, url);
            }
            return;
        }

        LoginSessionManager session = SessionHolder.session;
        session.cookieCache = null;
        session.loginUser = null;

        String processName = LoginSessionManager.getStringValue("processName", results);
        String cookie = LoginSessionManager.getStringValue("cookie", results);
        String userAgent = LoginSessionManager.getStringValue("User-Agent", results);
        // On API 28 and above, processName picks the activity: if the check on it passes or it is
        // "main" the result is ExploreActivity, "login_second" gives ExploreSecondActivity, and
        // any other value gives ExploreIncognitoActivity; below API 28 it is always
        // ExploreActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (kotlin.reflect.f.i(processName)) {
                com.bumptech.glide.c_2.s(activity, this.fromSave, url, cookie, userAgent, ExploreActivity.class);
                return;
            }

            if (processName.equals("main")) {
                com.bumptech.glide.c_2.s(activity, this.fromSave, url, cookie, userAgent, ExploreActivity.class);
                return;
            }

            if (processName.equals("login_second")) {
                com.bumptech.glide.c_2.s(activity, this.fromSave, url, cookie, userAgent, ExploreSecondActivity.class);
                return;
            }
            com.bumptech.glide.c_2.s(activity, this.fromSave, url, cookie, userAgent, ExploreIncognitoActivity.class);
            return;
        }
        com.bumptech.glide.c_2.s(activity, this.fromSave, url, cookie, userAgent, ExploreActivity.class);
    }
}

/*
 * Reports page-load progress for the three login screens, choosing the activity class by type: 0
 * for LoginActivity, 1 for LoginIncognitoActivity, and any other value for LoginSecondActivity. On
 * each progress update it copies the web view's title and URL into the activity's toolbar. Once
 * progress reaches 95 it re-posts the activity's timeout task on that activity's handler, one
 * second later. The activity is read through a weak reference, which must be assigned before the
 * first progress callback.
 */
package app.listener2;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

import java.lang.ref.WeakReference;

import app.util.CommonHelper;
import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;

public final class LoginProgressChromeClient extends WebChromeClient {
    /**
     * Must hold an activity of the class that matches type, or the cast in onProgressChanged
     * fails; if it is still null when progress arrives, get throws a NullPointerException.
     */
    public WeakReference activityRef;

    public final int type;

    public LoginProgressChromeClient(int i) {
        this.type = i;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.type) {
            case 0: {
                super.onProgressChanged(webView, i);
                LoginActivity activity = (LoginActivity) activityRef.get();
                // Updates are dropped when CommonHelper.isActivityAlive rejects the activity.
                if (CommonHelper.isActivityAlive(activity)) {
                    String url = webView.getUrl();
                    String title = webView.getTitle();
                    // An empty title leaves the previous toolbar title in place, while the
                    // subtitle is overwritten with the current URL on every update.
                    if (!TextUtils.isEmpty(title)) {
                        activity.toolbar.setTitle(title);
                    }
                    activity.toolbar.setSubtitle(url);
                    // Page is almost loaded: (re)schedule the page check.
                    if (i >= 95) {
                        Handler handler = activity.handler;
                        WeakTaskRunnable pageCheckTask = activity.timeoutTask;
                        // Removing before posting debounces the task: progress values such as 95,
                        // 98 and 100 arriving in quick succession leave a single pending run, one
                        // second after the last of them.
                        handler.removeCallbacks(pageCheckTask);
                        handler.postDelayed(pageCheckTask, 1000L);
                    }
                }
                return;
            }
            case 1: {
                super.onProgressChanged(webView, i);
                LoginIncognitoActivity activity = (LoginIncognitoActivity) activityRef.get();
                if (CommonHelper.isActivityAlive(activity)) {
                    String url = webView.getUrl();
                    String title = webView.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        activity.toolbar.setTitle(title);
                    }
                    activity.toolbar.setSubtitle(url);
                    // Same debounce as the type 0 branch, using the incognito activity's handler
                    // and task.
                    if (i >= 95) {
                        Handler handler = activity.handler;
                        WeakTaskRunnable pageCheckTask = activity.timeoutTask;
                        handler.removeCallbacks(pageCheckTask);
                        handler.postDelayed(pageCheckTask, 1000L);
                    }
                }
                return;
            }
            default: {
                super.onProgressChanged(webView, i);
                LoginSecondActivity activity = (LoginSecondActivity) activityRef.get();
                if (CommonHelper.isActivityAlive(activity)) {
                    String url = webView.getUrl();
                    String title = webView.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        activity.toolbar.setTitle(title);
                    }
                    activity.toolbar.setSubtitle(url);
                    // Same debounce again, using the second login activity's handler and task.
                    if (i >= 95) {
                        Handler handler = activity.handler;
                        WeakTaskRunnable pageCheckTask = activity.timeoutTask;
                        handler.removeCallbacks(pageCheckTask);
                        handler.postDelayed(pageCheckTask, 1000L);
                    }
                }
                return;
            }
        }
    }
}

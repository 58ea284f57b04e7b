/*
 * Builds AgentWeb web settings for one of the three explore activities, chosen by mode: 0 for
 * ExploreActivity, 1 for ExploreIncognitoActivity, and any other value for ExploreSecondActivity.
 * toSetting starts from the superclass settings and enables zoom with built-in controls while
 * hiding the on-screen zoom buttons. When the activity's isSyncCookie flag is set, it also applies
 * the activity's own userAgent unless f.i holds for that string.
 */
package app.listener2;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.ExploreActivity;
import videodownloader.instagram.videosaver.ExploreIncognitoActivity;
import videodownloader.instagram.videosaver.ExploreSecondActivity;

public final class ExploreWebSettings extends AbsAgentWebSettings {
    // Selects which explore activity the settings are built for.
    public final int mode;
    /**
     * Held directly. It must be an instance of the class that matches mode, or the cast in
     * toSetting throws ClassCastException.
     */
    public final BaseDownloadActivity activityRef;

    public ExploreWebSettings(BaseDownloadActivity activityRef, int mode) {
        this.mode = mode;
        this.activityRef = activityRef;
    }

    private final void bindExploreSupport(AgentWeb agentWeb) {
    }

    private final void bindIncognitoSupport(AgentWeb agentWeb) {
    }

    private final void bindSecondSupport(AgentWeb agentWeb) {
    }

    @Override
    public final void bindAgentWebSupport(AgentWeb agentWeb) {
        int mode = this.mode;
    }

    @Override
    public final IAgentWebSettings toSetting(WebView webView) {
        // For example, mode 1 with isSyncCookie true and a userAgent for which f.i is false ends
        // with that userAgent set on the returned WebSettings.
        switch (this.mode) {
            case 0: {
                // super.toSetting runs first so its defaults are in place before the changes below
                // override them.
                IAgentWebSettings setting = super.toSetting(webView);
                WebSettings webSettings = setting.getWebSettings();
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                ExploreActivity activity = (ExploreActivity) this.activityRef;
                // The user agent is replaced only when cookies are synced; otherwise the
                // superclass's user agent stays.
                if (activity.isSyncCookie) {
                    String ua = activity.userAgent;
                    if (!kotlin.reflect.f.i(ua)) {
                        String ua2 = activity.userAgent;
                        webSettings.setUserAgentString(ua2);
                    }
                }
                // Built-in zoom keeps pinch zooming, while setDisplayZoomControls(false) hides the
                // overlay buttons.
                webSettings.setDisplayZoomControls(false);
                return setting;
            }
            case 1: {
                IAgentWebSettings setting = super.toSetting(webView);
                WebSettings webSettings = setting.getWebSettings();
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                ExploreIncognitoActivity activity = (ExploreIncognitoActivity) this.activityRef;
                if (activity.isSyncCookie) {
                    String ua = activity.userAgent;
                    if (!kotlin.reflect.f.i(ua)) {
                        String ua2 = activity.userAgent;
                        webSettings.setUserAgentString(ua2);
                    }
                }
                webSettings.setDisplayZoomControls(false);
                return setting;
            }
            default: {
                IAgentWebSettings setting = super.toSetting(webView);
                WebSettings webSettings = setting.getWebSettings();
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                ExploreSecondActivity activity = (ExploreSecondActivity) this.activityRef;
                if (activity.isSyncCookie) {
                    String ua = activity.userAgent;
                    if (!kotlin.reflect.f.i(ua)) {
                        String ua2 = activity.userAgent;
                        webSettings.setUserAgentString(ua2);
                    }
                }
                webSettings.setDisplayZoomControls(false);
                return setting;
            }
        }
    }
}

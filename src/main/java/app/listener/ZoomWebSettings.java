/*
 * Configures an AgentWeb WebView with zoom enabled. toSetting lets the base class set up the
 * WebView first, then turns on pinch zoom with built-in controls while hiding the on-screen
 * buttons; mode decides whether the user agent is replaced too.
 */
package app.listener;

import com.vallavik.core.common.httprequest.UserAgentProvider;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

/**
 * Mode 0 enables pinch zoom only. Every other mode also sets the user agent from UserAgentProvider.
 */
public final class ZoomWebSettings extends AbsAgentWebSettings {

    /**
     * Only zero is special, so mode 1 or -1 both take the branch that sets the user agent.
     */
    public final int mode;

    public ZoomWebSettings(int mode) {
        this.mode = mode;
    }

    private final void prepareAgentWeb(AgentWeb agentWeb) {
    }

    private final void releaseAgentWeb(AgentWeb agentWeb) {
    }

    @Override
    public final void bindAgentWebSupport(AgentWeb agentWeb) {
        int mode = this.mode;
    }

    @Override
    public final IAgentWebSettings toSetting(WebView webView) {
        switch (mode) {
            case 0: {
                // The base settings are applied first, so these zoom values override any zoom
                // defaults it sets.
                final IAgentWebSettings settings = super.toSetting(webView);

                WebSettings ws = settings.getWebSettings();
                ws.setSupportZoom(true);
                ws.setBuiltInZoomControls(true);
                ws.setDisplayZoomControls(false);
                return settings;
            }
            default: {
                final IAgentWebSettings settings = super.toSetting(webView);

                WebSettings ws = settings.getWebSettings();
                ws.setSupportZoom(true);
                ws.setBuiltInZoomControls(true);
                // UserAgentProvider.instance.userAgent is read on each call, so each WebView gets
                // the value current when it is configured.
                ws.setUserAgentString(UserAgentProvider.instance.userAgent);
                ws.setDisplayZoomControls(false);
                return settings;
            }
        }
    }

}

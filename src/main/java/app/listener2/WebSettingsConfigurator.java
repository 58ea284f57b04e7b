/*
 * Supplies AgentWeb settings for the login web views. toSetting applies the base AgentWeb
 * settings, then EmbedUtils.configureWebView with the stored user agent, and returns itself; every
 * type does this in the same way.
 */
package app.listener2;

import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

import app.media.EmbedUtils;

public final class WebSettingsConfigurator extends AbsAgentWebSettings {
    /**
     * Distinguishes the login screens, but neither overridden method acts differently on its
     * value.
     */
    public final int type;
    public final String userAgent;

    public WebSettingsConfigurator(String str, int i) {
        this.type = i;
        this.userAgent = str;
    }

    private void bindForLogin(AgentWeb agentWeb) {
    }

    private void bindForIncognito(AgentWeb agentWeb) {
    }

    private void bindForSecondLogin(AgentWeb agentWeb) {
    }

    // No extra AgentWeb support is bound for any type.
    @Override
    public final void bindAgentWebSupport(AgentWeb agentWeb) {
        int type = this.type;
    }

    @Override
    public final IAgentWebSettings toSetting(WebView webView) {
        switch (this.type) {
            case 0:
                // Calling super first means configureWebView runs after the base settings, so its
                // values remain wherever both set the same option.
                super.toSetting(webView);
                EmbedUtils.configureWebView(webView, getWebSettings(), this.userAgent);
                return this;
            case 1:
                super.toSetting(webView);
                EmbedUtils.configureWebView(webView, getWebSettings(), this.userAgent);
                return this;
            default:
                super.toSetting(webView);
                EmbedUtils.configureWebView(webView, getWebSettings(), this.userAgent);
                return this;
        }
    }
}

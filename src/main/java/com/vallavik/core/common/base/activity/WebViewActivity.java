/*
 * Shows the page from the SEND_URL intent extra in an AgentWeb-managed WebView inside
 * webViewContainer, with that address as the toolbar title. setupListeners and initData use the
 * views that onAfterInit binds, so onAfterInit must run first. Pause, resume and destroy reach the
 * AgentWeb lifecycle before the activity's own handling, and isStartupActivity delegates back
 * navigation to it. If no WebView can be constructed, the address goes to
 * CommonHelper.openUrlInCustomTab instead.
 */
package com.vallavik.core.common.base.activity;

import app.tls.AppConfig;
import app.listener.BaseAppActivity;
import app.listener.ClickHandler;
import app.listener.FullscreenChromeClient;
import app.listener.ScreenWebViewClient;
import app.listener.WebMenuHandler;
import app.listener.ZoomWebSettings;
import app.util.CommonHelper;

import toast.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;

import java.lang.ref.WeakReference;

public class WebViewActivity extends BaseAppActivity {

    public static final int DEFAULT_FLAG = 0;
    public Toolbar toolbar;
    public RelativeLayout webViewContainer;
    /**
     * Null until initData builds it, and still null on the fallback path, which is why every
     * lifecycle hook and isStartupActivity checks it.
     */
    public AgentWeb agentWeb;
    public String url;
    public View viewPoint;

    /**
     * Returns true only when agentWeb exists and its back() reports true; before initData or on
     * the fallback path the answer is false.
     */
    @Override
    public final boolean isStartupActivity() {
        return agentWeb != null && agentWeb.back();
    }

    /**
     * The casts assume the activite_webview layout declares a Toolbar and a RelativeLayout under
     * these ids; any other view type there throws ClassCastException.
     */
    @Override
    public final void onAfterInit() {
        toolbar = (Toolbar) findViewById(videodownloader.instagram.videosaver.R.id.toolbar);
        viewPoint = findViewById(videodownloader.instagram.videosaver.R.id.view_point);
        webViewContainer = (RelativeLayout) findViewById(videodownloader.instagram.videosaver.R.id.rl_webview_container);
    }

    @Override
    public final void setupListeners() {
        toolbar.setNavigationOnClickListener(new ClickHandler(0, this));
        toolbar.setOnMenuItemClickListener(new WebMenuHandler(this));
    }

    @Override
    public final void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public final int getLayoutResId() {
        return videodownloader.instagram.videosaver.R.layout.activite_webview;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("SEND_URL");
        // webView stays null when the constructor throws, and the check below turns that into the
        // fallback.
        WebView webView = null;
        try {
            webView = new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a system WebView the page is opened outside the app instead
        if (webView == null) {
            ToastUtils.show("Sorry, the system browser kernel has been uninstalled by you. It is recommended that you reinstall Webview.");
            CommonHelper.openUrlInCustomTab(this, url);
            // Returning here leaves agentWeb null, skips the menu and the title, and loads nothing
            // in-app.
            return;
        }
        // A missing SEND_WEBVIEW_ACTIVITY_IS_SHOW_MENU extra counts as false, so no menu is
        // inflated.
        if (getIntent().getBooleanExtra("SEND_WEBVIEW_ACTIVITY_IS_SHOW_MENU", false)) {
            toolbar.inflateMenu(videodownloader.instagram.videosaver.R.menu.menu_webview_night);
        }
        toolbar.setTitle(url);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
            .setAgentWebParent(webViewContainer, new RelativeLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebView(webView)
            .setAgentWebWebSettings(new ZoomWebSettings(0));
        ScreenWebViewClient webViewClient = new ScreenWebViewClient(0);
        webViewClient.activityRef = new WeakReference<>(this);
        agentWeb = builder
            .setWebViewClient(webViewClient)
            .setWebChromeClient(new FullscreenChromeClient(this, webView, new WebMenuHandler(this)))
            .createAgentWeb()
            .ready()
            .get();
        // The local copy shadows the field; if get() or getUrlLoader() yields null, the page is
        // simply not loaded.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            IUrlLoader urlLoader = agentWeb.getUrlLoader();
            if (urlLoader != null) {
                String str = url;
                // Every load carries the extra headers from AppConfig.headers().
                urlLoader.loadUrl(str, AppConfig.headers());
            }
        }
    }
}

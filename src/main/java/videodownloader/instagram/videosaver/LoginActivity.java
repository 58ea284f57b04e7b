/*
 * Hosts the Instagram login page in an AgentWeb WebView and passes the page's script markup on for
 * parsing. initData creates the WebView, picks the start URL by API level and adopts the WebView's
 * own user agent. It then either hands the WebView to SessionHolder for header sync or builds the
 * AgentWeb and starts loading. The activity is registered as the JavaScript object local_obj, so
 * the snippet that injectSourceScript loads calls showSource. showSource sends the scripts,
 * cookies and user agent to JsSourceBridge under the tag main. initData reads toolbar and
 * webContainer, so onAfterInit must run before it.
 */
package videodownloader.instagram.videosaver;

import app.messaging.MessageHandler;

import app.listener.ClickHandler;
import app.listener.ScreenWebViewClient;

import app.util.CommonHelper;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;
import com.vallavik.core.common.httprequest.UserAgentProvider;

import app.tls.AppConfig;
import app.config.ActionDispatcher;

import java.lang.ref.WeakReference;

import app.listener2.LoginActivityListener;
import app.listener2.WebSettingsConfigurator;
import app.listener2.LoginProgressChromeClient;
import app.listener2.WeakTaskRunnable;

import app.base.BaseDownloadActivity;

import app.instagram.events.TaggedCallback;

import app.dialog3.TipsDialog;

import toast.ToastUtils;

import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.WebBridgeHolder;
import videodownloader.instagram.videosaver.utils.JsSourceBridge;

public class LoginActivity extends BaseDownloadActivity {
    public static final int defaultMode = 0;
    public AgentWeb agentWeb;
    public boolean checkContent;
    /**
     * Read by showSource on the JavaScript bridge thread, hence volatile; this class never assigns
     * it.
     */
    public volatile String cookies;
    public String sessionCookie;
    public final MessageHandler handler;
    public String tag;
    /**
     * Once true, showSource ignores further calls; onAfterInit resets it to false.
     */
    public volatile boolean sourceCaptured;
    public final WeakTaskRunnable timeoutTask;
    public volatile String userAgent;
    /**
     * Set when back can go no further in the WebView, so the following back press leaves the
     * activity.
     */
    public volatile boolean alreadyPrompted;
    public volatile String loginUrl;
    public Toolbar toolbar;
    public RelativeLayout webContainer;

    public LoginActivity() {
        UserAgentProvider.instance.getClass();
        this.userAgent = UserAgentProvider.getUserAgent();
        this.alreadyPrompted = false;
        this.sourceCaptured = false;
        MessageHandler messageHandler = new MessageHandler(8);
        new WeakReference(this);
        this.handler = messageHandler;
        this.timeoutTask = new WeakTaskRunnable(this);
        this.loginUrl = "https://www.instagram.com/";
    }

    public static void injectSourceScript(LoginActivity loginActivity, WebView webView, String url) {
        String pageUrl = url;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            pageUrl = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        }
        // On the home or explore page, passes all script tags of the page to showSource
        if (("https://www.instagram.com/".equals(pageUrl) || "https://www.instagram.com".equals(pageUrl)
                || "https://www.instagram.com/explore/".equals(pageUrl) || "https://www.instagram.com/explore".equals(pageUrl))
                && LoginSessionManager.hasSessionId(com.bumptech.glide.d_2.m())) {
            webView.loadUrl("javascript:var str = '';var scriptlist = document.getElementsByTagName(\"script\");for (var i = 0; i < scriptlist.length; i++) {    var html = scriptlist[i].outerHTML;    str += html;}window.local_obj.showSource(str);");
        }
    }

    @Override
    public final void onAfterInit() {
        // The extra defaults to false, which clears the main-activity flag; true sets it.
        this.checkContent = this.getIntent().getBooleanExtra("SEND_IS_CHECK_CONTENT", false);
        if (!this.checkContent) {
            BaseDownloadActivity.disableMainActivityFlag();
        } else {
            BaseDownloadActivity.enableMainActivityFlag();
        }
        this.toolbar = findViewById(R.id.toolbar);
        this.webContainer = findViewById(R.id.rl_webview_container);
        this.toolbar.inflateMenu(R.menu.menu_login_tips);
        this.sourceCaptured = false;
    }

    @Override
    public final boolean isStartupActivity() {
        if (this.agentWeb != null) {
            if (!this.agentWeb.back()) {
                if (this.alreadyPrompted) {
                    return false;
                }
                if (CommonHelper.isActivityAlive(this)) {
                    this.alreadyPrompted = true;
                    new TipsDialog(this, 1).show();
                }
            }
            return true;
        }
        return false;
    }

    public final AgentWeb createAgentWeb2(final WebView webView, final String userAgent) {
        CookieManager instance = CookieManager.getInstance();
        // Cookies, including third-party ones for this WebView, are accepted so the login session
        // stays in the cookie store.
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(webView, true);
        ScreenWebViewClient webViewClient = new ScreenWebViewClient(4);
        webViewClient.activityRef = new WeakReference<>(this);
        LoginProgressChromeClient chromeClient = new LoginProgressChromeClient(0);
        chromeClient.activityRef = new WeakReference<>(this);
        // The WebView fills its container through the MATCH_PARENT (-1) sizes. This activity is
        // exposed as local_obj, the name the injected script calls, and both clients hold it only
        // through weak references.
        AgentWeb.PreAgentWeb ready = AgentWeb.with(this).setAgentWebParent(this.webContainer, new RelativeLayout.LayoutParams(-1, -1)).useDefaultIndicator().setWebView(webView).addJavascriptInterface("local_obj", (Object) this).setWebViewClient(webViewClient).setWebChromeClient(chromeClient).setAgentWebWebSettings(new WebSettingsConfigurator(userAgent, 0)).createAgentWeb().ready();
        return ready != null ? ready.get() : null;
    }

    public final void loadUrl(String str) {
        if (this.agentWeb != null) {
            // Does nothing until agentWeb exists; each load carries the extra headers from
            // AppConfig.
            IUrlLoader urlLoader = this.agentWeb.getUrlLoader();
            if (urlLoader != null) {
                AppConfig.instance.getClass();
                urlLoader.loadUrl(str, AppConfig.headers());
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onDestroy();
        }
        if (this.handler != null) {
            // Pending timeoutTask runs are removed so none fires after the activity is destroyed.
            this.handler.removeCallbacks(this.timeoutTask);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @JavascriptInterface
    public void showSource(String str) {
        // JavascriptInterface methods run off the main thread, which is why the fields read here
        // are volatile.
        if (!this.sourceCaptured) {
            JsSourceBridge bridge = WebBridgeHolder.bridge;
            String cookies = this.cookies;
            String userAgent = this.userAgent;
            ActionDispatcher callback = new ActionDispatcher(14, this);
            bridge.getClass();
            JsSourceBridge.submitSourceRequest(callback, str, cookies, "main", userAgent);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activite_login;
    }

    @Override
    public final void initData(Bundle bundle) {
        boolean booleanExtra = this.getIntent().getBooleanExtra("SEND_IS_SYNC_COOKIE", false);
        WebView webView = null;
        try {
            // WebView construction throws when the system WebView is missing. A toast is then
            // shown and agentWeb stays null, so the lifecycle and back handlers do nothing.
            webView = new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (webView == null) {
            ToastUtils.show("Sorry, the system browser kernel has been uninstalled by you. It is recommended that you reinstall Webview.");
            return;
        }
        try {
            // From API 30 the home page is opened, and below it the login page. If getSettings
            // throws, the constructor's home URL and the provider's agent stay.
            if (Build.VERSION.SDK_INT >= 30) {
                this.loginUrl = "https://www.instagram.com/";
                this.userAgent = webView.getSettings().getUserAgentString();
            } else {
                this.loginUrl = "https://www.instagram.com/accounts/login/";
                this.userAgent = webView.getSettings().getUserAgentString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.toolbar.setTitle(this.loginUrl);
        // With SEND_IS_SYNC_COOKIE set, the WebView goes to SessionHolder through a TaggedCallback
        // and no AgentWeb is built here. Otherwise the AgentWeb is built and d_2.z gets the main
        // tag, the start URL and a LoginActivityListener.
        if (booleanExtra) {
            SessionHolder.session.getHeaderMap(new TaggedCallback(this, webView, 18));
        } else {
            this.agentWeb = this.createAgentWeb2(webView, this.userAgent);
            com.bumptech.glide.d_2.z("main", this.loginUrl, "", new LoginActivityListener(this, 1));
        }
    }

    @Override
    public final void setupListeners() {
        this.toolbar.setNavigationOnClickListener(new ClickHandler(5, this));
        // Items from menu_login_tips, inflated in onAfterInit, go to a LoginActivityListener with
        // mode 0, separate from the mode 1 one used when loading starts.
        this.toolbar.setOnMenuItemClickListener(new LoginActivityListener(this, 0));
    }
}

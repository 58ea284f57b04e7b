/*
 * Hosts the Instagram login page in an AgentWeb WebView and reads the page's script markup back
 * through a JavaScript bridge. initData picks the start URL and user agent by SDK level. It then
 * either builds the web view at once or first asks SessionHolder's session for its header map
 * through TaggedCallback. createAgentWeb4 registers this activity as "local_obj", so the script
 * sent by injectSourceScript calls showSource, which passes the markup with the cookies and user
 * agent to WebBridgeHolder's bridge. The web view's pause, resume and destroy follow the activity,
 * and onStart/onStop bind and unbind the shared messenger service connection.
 */
package videodownloader.instagram.videosaver;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseDownloadActivity;
import app.config.ActionDispatcher;
import app.common.ViewUtilsBase;
import app.tls.AppConfig;
import app.dialog3.TipsDialog;
import app.instagram.events.TaggedCallback;
import app.listener.ClickHandler;
import app.listener.ScreenWebViewClient;
import app.listener2.LoginProgressChromeClient;
import app.listener2.LoginSecondActionHandler;
import app.listener2.WeakTaskRunnable;
import app.listener2.WebSettingsConfigurator;
import app.messaging.MessageHandler;
import app.messaging.ServiceConnectionListener;
import app.service.ServiceConnectionManager;
import toast.ToastUtils;
import app.util.CommonHelper;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;
import com.vallavik.core.common.httprequest.UserAgentProvider;

import java.lang.ref.WeakReference;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.WebBridgeHolder;

public class LoginSecondActivity extends BaseDownloadActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by isStartupActivity when the exit TipsDialog opens, so a later call returns false
     * instead of opening it again.
     */
    public volatile boolean exitDialogShown;
    public AgentWeb agentWeb;
    public RelativeLayout webViewContainer;
    public String sessionCookie;
    public Toolbar toolbar;
    public boolean isCheckContent;
    public volatile String userAgent;
    public volatile String homeUrl;
    /**
     * showSource forwards markup only while this is false; onAfterInit resets it for each new
     * screen.
     */
    public volatile boolean sourceCaptured;
    /**
     * Volatile because showSource reads it on the WebView's JavaScript thread, not the main
     * thread.
     */
    public volatile String cookies;
    public final MessageHandler handler;
    /**
     * Removed from handler in onDestroy so it cannot run against a destroyed activity.
     */
    public final WeakTaskRunnable timeoutTask;

    /**
     * Both userAgent and homeUrl are only defaults here; initData replaces them once a WebView has
     * been created.
     */
    public LoginSecondActivity() {
        this.userAgent = UserAgentProvider.getUserAgent();
        this.exitDialogShown = false;
        this.sourceCaptured = false;
        MessageHandler messageHandler = new MessageHandler(10);
        new WeakReference<>(this);
        this.handler = messageHandler;
        this.timeoutTask = new WeakTaskRunnable(this);
        this.homeUrl = "https://www.instagram.com/";
    }

    // On the home or explore page of a logged-in session, hands all script tags of the page to showSource.
    public static void injectSourceScript(LoginSecondActivity activity, WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            url = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        }
        // Each page is accepted with and without its trailing slash, since the normalized path
        // keeps whatever the WebView reported.
        if ((url.equals("https://www.instagram.com/") || url.equals("https://www.instagram.com")
                || url.equals("https://www.instagram.com/explore/") || url.equals("https://www.instagram.com/explore"))
                && LoginSessionManager.hasSessionId(com.bumptech.glide.d_2.m())) {
            // The script joins the outerHTML of every script element into one string and calls
            // showSource through the "local_obj" name registered in createAgentWeb4.
            view.loadUrl("javascript:var str = '';var scriptlist = document.getElementsByTagName(\"script\");for (var i = 0; i < scriptlist.length; i++) {    var html = scriptlist[i].outerHTML;    str += html;}window.local_obj.showSource(str);");
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activite_login;
    }

    @Override
    public final void onAfterInit() {
        // A missing extra counts as false, which disables BaseDownloadActivity's main-activity
        // flag.
        this.isCheckContent = this.getIntent().getBooleanExtra("SEND_IS_CHECK_CONTENT", false);
        if (!this.isCheckContent) {
            BaseDownloadActivity.disableMainActivityFlag();
        } else {
            BaseDownloadActivity.enableMainActivityFlag();
        }
        this.toolbar = this.findViewById(R.id.toolbar);
        this.webViewContainer = this.findViewById(R.id.rl_webview_container);
        this.toolbar.inflateMenu(R.menu.menu_login_tips);
        this.sourceCaptured = false;
    }

    /**
     * Returns true when the event is used: the web view stepped back in history, or the exit
     * dialog opened for the first time. After the dialog has opened, or with no agentWeb, it
     * returns false.
     */
    @Override
    public final boolean isStartupActivity() {
        if (this.agentWeb != null) {
            if (this.agentWeb.back()) {
                return true;
            }
            if (exitDialogShown) {
                return false;
            }
            // On a dead activity nothing opens and the flag stays false, but the call still
            // reports true.
            if (CommonHelper.isActivityAlive(this)) {
                exitDialogShown = true;
                (new TipsDialog(this, 1)).show();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        WebView webView = null;
        boolean isSyncCookie = this.getIntent().getBooleanExtra("SEND_IS_SYNC_COOKIE", false);
        // The WebView constructor can throw when the system WebView is missing; agentWeb then
        // stays null, so loadUrl and the lifecycle forwarding do nothing.
        try {
            webView = new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (webView == null) {
            ToastUtils.show("Sorry, the system browser kernel has been uninstalled by you. It is recommended that you reinstall Webview.");
        } else {
            try {
                // API 30 and up starts at the site root, older releases at the login page; both
                // take the WebView's own user agent instead of the constructor default.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.homeUrl = "https://www.instagram.com/";
                    this.userAgent = webView.getSettings().getUserAgentString();
                } else {
                    this.homeUrl = "https://www.instagram.com/accounts/login/";
                    this.userAgent = webView.getSettings().getUserAgentString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.toolbar.setTitle(this.homeUrl);
            // With cookie sync requested, no AgentWeb is built here; the WebView goes to
            // TaggedCallback together with the session's header map.
            if (isSyncCookie) {
                SessionHolder.session.getHeaderMap(new TaggedCallback(this, webView, 20));
            } else {
                this.agentWeb = this.createAgentWeb4(webView, this.userAgent);
                com.bumptech.glide.d_2.z("login_second", this.homeUrl, "", new LoginSecondActionHandler(this, 0));
            }
        }
    }

    @Override
    public final void setupListeners() {
        this.toolbar.setNavigationOnClickListener(new ClickHandler(7, this));
        this.toolbar.setOnMenuItemClickListener(new LoginSecondActionHandler(this, 1));
    }

    /**
     * Cookies, including third-party ones for this WebView, are accepted before the page loads so
     * the login session persists. The view fills the container (-1 is MATCH_PARENT), and both
     * clients hold only weak references to the activity. Returns null when ready() gives null.
     */
    public final AgentWeb createAgentWeb4(WebView webView, String userAgent) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this).setAgentWebParent(this.webViewContainer, layoutParams).useDefaultIndicator().setWebView(webView).addJavascriptInterface("local_obj", this);
        ScreenWebViewClient webViewClient = new ScreenWebViewClient(6);
        webViewClient.activityRef = new WeakReference<>(this);
        AgentWeb.CommonBuilder clientBuilder = builder.setWebViewClient(webViewClient);
        LoginProgressChromeClient chromeClient = new LoginProgressChromeClient(2);
        chromeClient.activityRef = new WeakReference<>(this);
        AgentWeb.PreAgentWeb preAgentWeb = clientBuilder.setWebChromeClient(chromeClient).setAgentWebWebSettings(new WebSettingsConfigurator(userAgent, 2)).createAgentWeb().ready();
        return preAgentWeb != null ? preAgentWeb.get() : null;
    }

    public final void loadUrl(String url) {
        if (this.agentWeb != null) {
            IUrlLoader iUrlLoader = this.agentWeb.getUrlLoader();
            if (iUrlLoader != null) {
                // Loads with the extra headers from AppConfig. This does nothing until
                // agentWeb exists.
                iUrlLoader.loadUrl(url, AppConfig.headers());
            }
        }

    }

    @Override
    public final void onDestroy() {
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onDestroy();
        }

        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timeoutTask);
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

    @Override
    public final void onStart() {
        super.onStart();
        ViewUtilsBase.bindMessengerService(this);
    }

    /**
     * Unbinds only when the connection is bound and has a listener, then clears the shared field
     * so the next onStart binds anew.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ServiceConnectionManager connection = ViewUtilsBase.serviceConnection;
        if (connection != null) {
            if (connection.bound) {
                ServiceConnectionListener connectionListener = connection.connection;
                if (connectionListener != null) {
                    connection.context.unbindService(connectionListener);
                    connection.bound = false;
                }
            }

            ViewUtilsBase.serviceConnection = null;
        }

    }

    /**
     * Runs on the WebView's JavaScript thread; ActionDispatcher case 7 receives the bridge's
     * result.
     */
    @JavascriptInterface
    public void showSource(String source) {
        if (!this.sourceCaptured) {
            WebBridgeHolder.bridge.submitSourceRequest(new ActionDispatcher(7, this), source, this.cookies, "login_second", this.userAgent);
        }
    }
}

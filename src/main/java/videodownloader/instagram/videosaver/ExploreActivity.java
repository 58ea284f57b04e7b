/*
 * Shows a URL taken from the intent inside an AgentWeb-wrapped WebView, with a title bar, an
 * add-link button and a download-count badge. initData reads the extras and builds the WebView. It
 * then either loads the URL at once or hands it, with the cookie, to d_2.z. If no WebView can be
 * created, it opens the URL in a custom tab and leaves agentWeb null, which is why every use of
 * agentWeb is null-checked. The lifecycle overrides forward pause, resume and destroy to AgentWeb,
 * and onResume also reloads the page when the cookie carries a session id.
 */
package videodownloader.instagram.videosaver;

import app.log.LogTag;

import app.listener.FullscreenChromeClient;
import app.listener.ScreenWebViewClient;

import toast.ToastUtils;

import app.util.CommonHelper;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.bumptech.glide.d_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;

import java.lang.ref.WeakReference;

import kotlin.reflect.f;

import app.listener2.ExploreCallback;
import app.listener2.ExploreCopyOrDownloadClickListener;
import app.listener2.ExploreLongClickListener;
import app.listener2.ExploreWebSettings;

import app.ads.InterstitialStateHolder;

import app.base.BaseDownloadActivity;

import app.tls.AppConfig;

import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public class ExploreActivity extends BaseDownloadActivity {

    public RelativeLayout rlWebviewContainer;
    public AgentWeb agentWeb;
    /**
     * url, userAgent, cookie and isSyncCookie are all overwritten in initData; getStringExtra
     * returns null for an absent extra, so the "" defaults do not survive a missing extra.
     */
    public String url;
    public String userAgent = "";
    public String cookie = "";
    public boolean isSyncCookie = false;

    public ImageView ivBack;
    public RelativeLayout rlTitle;

    public TextView tvTitle;
    public TextView tvDesc;
    public RelativeLayout rlDownloadCount;
    public FloatingActionButton fabAddLink;

    /**
     * These view fields stay null until this runs, and both initData and setupListeners
     * dereference them.
     */
    @Override
    public final void onAfterInit() {
        ivBack = findViewById(R.id.iv_back);
        rlTitle = findViewById(R.id.rl_title);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        rlDownloadCount = findViewById(R.id.rl_download_count);
        fabAddLink = findViewById(R.id.fab_add_link);
        rlWebviewContainer = findViewById(R.id.rl_webview_container);
    }

    /**
     * Returns agentWeb.back(), which is true when AgentWeb handled the step back inside the page,
     * such as going back in its history; it is false when agentWeb was never built because WebView
     * creation failed.
     */
    @Override
    public final boolean isStartupActivity() {
        if (agentWeb != null) {
            return agentWeb.back();
        }
        return false;
    }

    /**
     * A positive count shows as a number. Zero or below shows the -1 badge while
     * AppConfig.enabled is set and hides the badge otherwise.
     */
    public final void showDownloadBadge(int inProgressCount) {
        if (inProgressCount > 0) {
            updateBadgeCount(downloadBadgeKey, inProgressCount, rlDownloadCount);
        } else {
            if (AppConfig.enabled) {
                updateBadgeCount(downloadBadgeKey, -1L, rlDownloadCount);
            } else {
                hideBadge(downloadBadgeKey);
            }
        }
    }

    /**
     * The same key goes to updateBadgeCount and hideBadge, so both calls act on one badge entry.
     */
    public static final LogTag downloadBadgeKey = new LogTag("EXPLORE_BADGE_DONWLOAD");

    /**
     * AgentWeb's web lifecycle is torn down before the activity's own; the null check covers the
     * path where initData returned early.
     */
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

        // The cookie checked here is the string read from the intent in initData. When
        // LoginSessionManager finds a session id in it, an interstitial is loaded and the current
        // page is reloaded on every resume.
        if (LoginSessionManager.hasSessionId(cookie)) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            if (agentWeb != null) agentWeb.getUrlLoader().reload();
        }
        super.onResume();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activite_explore;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // An absent SEND_SYNC_COOKIE extra reads as false, which sends control to the direct-load
        // branch below.
        url = getIntent().getStringExtra("SEND_URL");
        isSyncCookie = getIntent().getBooleanExtra("SEND_SYNC_COOKIE", false);
        cookie = getIntent().getStringExtra("SEND_COOKIE");
        userAgent = getIntent().getStringExtra("SEND_USERAGENT");

        tvTitle.setText(url);
        WebView webView = null;
        // Constructing a WebView throws when the system WebView provider is missing or broken; the
        // exception is only logged so that the null check below can take over.
        try {
            webView = new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a usable WebView the page is opened outside the app
        if (webView == null) {
            ToastUtils.show("Sorry, the system browser kernel has been uninstalled by you. It is recommended that you reinstall Webview.");
            CommonHelper.openUrlInCustomTab(this, url);
            return;
        }


        // Cookies, including third-party ones for this WebView, are enabled before AgentWeb is
        // built and before any load is issued, so the first request can already set and send them.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        ScreenWebViewClient webViewClient = new ScreenWebViewClient(1);
        // The client reaches the activity only through a WeakReference, so it does not keep a
        // finished activity reachable.
        webViewClient.activityRef = new WeakReference<>(this);
        // The prebuilt WebView is passed in rather than created by AgentWeb, so a failed creation
        // is caught above; -1 is MATCH_PARENT, making the page fill rlWebviewContainer.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(rlWebviewContainer, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebView(webView)
                .setAgentWebWebSettings(new ExploreWebSettings(this, 0))
                .setWebViewClient(webViewClient)
                .setWebChromeClient(new FullscreenChromeClient(this, webView, new ExploreCallback(this, 4)))
                .createAgentWeb()
                .ready()
                .get();

        // With sync requested and f.i(cookie) false, nothing is loaded here; url and cookie go to
        // d_2.z under the "main" tag with an ExploreCallback. Otherwise the URL loads at once,
        // guarded against a null agentWeb or loader.
        if (isSyncCookie && !f.i(cookie)) {
            d_2.z("main", url, cookie, new ExploreCallback(this, 5));
        } else {
            if (agentWeb != null) {
                IUrlLoader urlLoader = agentWeb.getUrlLoader();
                if (urlLoader != null) {
                    urlLoader.loadUrl(url);
                }
            }
        }

        // The unfinished-download count is delivered through this callback, not returned.
        DownloadLabelsConfig.labels.countUnfinished(new ExploreCallback(this, 0));

        // Request codes 200 and 201 are observed separately, both typed to DownloadModel, each
        // with its own callback instance.
        observeRequest(200, DownloadModel.class, new ExploreCallback(this, 2));
        observeRequest(201, DownloadModel.class, new ExploreCallback(this, 3));

    }

    /**
     * Each clickable view gets a listener built with this activity and a distinct index; the title
     * row takes both a click listener and a long-click listener.
     */
    @Override
    public final void setupListeners() {
        ivBack.setOnClickListener(new ExploreCopyOrDownloadClickListener(this, 0));
        fabAddLink.setOnClickListener(new ExploreCopyOrDownloadClickListener(this, 1));
        rlTitle.setOnClickListener(new ExploreCopyOrDownloadClickListener(this, 2));
        rlTitle.setOnLongClickListener(new ExploreLongClickListener(this, 0));
        rlDownloadCount.setOnClickListener(new ExploreCopyOrDownloadClickListener(this, 3));
    }
}

package app.listener;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.vallavik.core.common.base.activity.WebViewActivity;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.Map;

import app.tls.AppConfig;
import cookies.CookieClearCallback;
import app.listener2.LoginActivityListener;
import app.listener2.LoginIncognitoActionHandler;
import app.listener2.LoginSecondActionHandler;
import app.util.CommonHelper;
import format.FormatUtils;

import org.json.JSONObject;

import videodownloader.instagram.videosaver.ExploreActivity;
import videodownloader.instagram.videosaver.ExploreIncognitoActivity;
import videodownloader.instagram.videosaver.ExploreSecondActivity;
import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;

/**
 * Extends the AgentWeb WebViewClient and hands over to the inherited method whenever a branch does
 * not handle the callback itself.
 */
public final class ScreenWebViewClient extends WebViewClient {
    // Selects which screen this client serves and so the branch taken in each callback
    public final int mode;
    /**
     * Must be assigned before the WebView starts calling back, because every mode dereferences it.
     * Holding the screen weakly lets it be collected, after which get() yields null, and that null
     * is what the branch passes to CommonHelper.isActivityAlive.
     */
    public WeakReference<?> activityRef;

    /**
     * i10 is stored unchanged as mode. The activity later placed in activityRef must match it (0
     * WebViewActivity, 1 ExploreActivity, 2 ExploreIncognitoActivity, 3 ExploreSecondActivity, 4
     * LoginActivity, 5 LoginIncognitoActivity, 6 LoginSecondActivity), or the casts in the
     * callbacks throw ClassCastException.
     */
    public ScreenWebViewClient(int i10) {
        this.mode = i10;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Modes 4 to 6, and any value not listed here, do nothing in the switch and go straight to
        // the super call below.
        switch (this.mode) {
            case 0:
                WebViewActivity webActivity = (WebViewActivity) activityRef.get();
                if (CommonHelper.isActivityAlive(webActivity)) {
                    String currentUrl = view.getUrl();
                    String currentTitle = view.getTitle();
                    // An empty title keeps whatever the toolbar showed before, but the subtitle is
                    // always replaced with the view's current URL, even when that URL is null.
                    if (!TextUtils.isEmpty(currentTitle)) {
                        webActivity.toolbar.setTitle(currentTitle);
                    }
                    webActivity.toolbar.setSubtitle(currentUrl);
                }
                break;
            case 1:
                ExploreActivity exploreActivity = (ExploreActivity) activityRef.get();
                if (!CommonHelper.isActivityAlive(exploreActivity))
                    break;
                // Stores the URL of the load that just finished, so the screen holds the last
                // completed page and not merely the last one requested.
                exploreActivity.url = url;
                String pageTitle = view.getTitle();
                // The title view and the description view each have their own kotlin.reflect.f.i
                // guard, so one can be updated while the other keeps its old text.
                if (!kotlin.reflect.f.i(pageTitle)) {
                    exploreActivity.tvTitle.setText(pageTitle);
                }
                if (!kotlin.reflect.f.i(url)) {
                    exploreActivity.tvDesc.setText(url);
                    break;
                }
                break;
            case 2:
                // Same steps as mode 1, applied to the incognito explore screen.
                ExploreIncognitoActivity incognitoActivity = (ExploreIncognitoActivity) activityRef.get();
                if (!CommonHelper.isActivityAlive(incognitoActivity))
                    break;
                incognitoActivity.url = url;
                String incognitoTitle = view.getTitle();
                if (!kotlin.reflect.f.i(incognitoTitle)) {
                    incognitoActivity.tvTitle.setText(incognitoTitle);
                }
                if (!kotlin.reflect.f.i(url)) {
                    incognitoActivity.tvDesc.setText(url);
                    break;
                }
                break;
            case 3:
                // Same steps as mode 1, applied to the second explore screen.
                ExploreSecondActivity exploreSecondActivity = (ExploreSecondActivity) activityRef.get();
                if (!CommonHelper.isActivityAlive(exploreSecondActivity))
                    break;
                exploreSecondActivity.url = url;
                String secondTitle = view.getTitle();
                if (!kotlin.reflect.f.i(secondTitle)) {
                    exploreSecondActivity.tvTitle.setText(secondTitle);
                }
                if (!kotlin.reflect.f.i(url)) {
                    exploreSecondActivity.tvDesc.setText(url);
                    break;
                }
                break;
        }
        // Runs after the screen update for every mode, including those the switch ignores.
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the three login modes give two error codes special treatment. Other codes in those
        // modes, and all errors in other modes, go to the inherited handling.
        switch (this.mode) {
            case 4:
                // Redirect loop (-9) or too many requests (-15): clear all cookies
                if (error.getErrorCode() == -9 || error.getErrorCode() == -15) {
                    Object loginActivity2 = activityRef.get();
                    // If the screen is gone the error is dropped here: neither the cookie wipe nor
                    // the super call runs.
                    if (!CommonHelper.isActivityAlive((LoginActivity) loginActivity2))
                        break;
                    // The listener is built from the screen and the code 4, then wrapped with the
                    // CookieManager in CookieClearCallback. removeAllCookies invokes that callback
                    // asynchronously once removal is done, so the listener's work happens after
                    // this method has returned.
                    LoginActivityListener onCleared = new LoginActivityListener((LoginActivity) loginActivity2, 4);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookies(new CookieClearCallback(cookieManager, onCleared));
                    break;
                }
                // Reached only for error codes other than -9 and -15.
                super.onReceivedError(view, request, error);
                break;
            case 5:
                // Same handling as mode 4, for the incognito login screen.
                if (error.getErrorCode() == -9 || error.getErrorCode() == -15) {
                    Object loginIncognitoActivity2 = activityRef.get();
                    if (!CommonHelper.isActivityAlive((LoginIncognitoActivity) loginIncognitoActivity2))
                        break;
                    LoginIncognitoActionHandler onCleared = new LoginIncognitoActionHandler((LoginIncognitoActivity) loginIncognitoActivity2, 4);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookies(new CookieClearCallback(cookieManager, onCleared));
                    break;
                }
                super.onReceivedError(view, request, error);
                break;
            case 6:
                // Same handling as mode 4, for the second login screen.
                if (error.getErrorCode() == -9 || error.getErrorCode() == -15) {
                    Object loginTwoActivity2 = activityRef.get();
                    if (!CommonHelper.isActivityAlive((LoginSecondActivity) loginTwoActivity2))
                        break;
                    LoginSecondActionHandler onCleared = new LoginSecondActionHandler((LoginSecondActivity) loginTwoActivity2, 4);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookies(new CookieClearCallback(cookieManager, onCleared));
                    break;
                }
                super.onReceivedError(view, request, error);
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebView calls this on a worker thread, not the UI thread. Returning a response supplies
        // the body directly, while returning the super result lets the WebView fetch the resource
        // itself.
        switch (this.mode) {
            case 4:
                String loginTwoUrl = request.getUrl().toString();
                // Blocked URLs get an empty response
                if (FormatUtils.isBlockedUrl(loginTwoUrl)) {
                    // Because this return comes first, a blocked URL gets an empty text/plain body
                    // and is neither recorded nor used for headers, even when it is also a media
                    // URL.
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
                }
                // Only media requests update the screen's stored headers; each later media request
                // overwrites the previous value.
                if (FormatUtils.isMediaUrl(loginTwoUrl)) {
                    Object loginIncognitoActivity2 = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginActivity) loginIncognitoActivity2)) {
                        // A null header map is stored as "{}", so after any media request the
                        // field holds JSON object text. For example, a single header Cookie with
                        // value a=b becomes {"Cookie":"a=b"}.
                        Map<String, String> headers = request.getRequestHeaders();
                        ((LoginActivity) loginIncognitoActivity2).cookies = headers == null ? "{}" : new JSONObject(headers).toString();
                    }
                }
                // Every non-blocked request in this mode is recorded, media or not, before normal
                // loading continues.
                FormatUtils.recordRequest(request);
                return super.shouldInterceptRequest(view, request);
            case 5:
                // Same filtering, header capture and recording as mode 4, for the incognito login
                // screen.
                String loginActivityUrl = request.getUrl().toString();
                if (FormatUtils.isBlockedUrl(loginActivityUrl)) {
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
                }
                if (FormatUtils.isMediaUrl(loginActivityUrl)) {
                    Object loginActivity2 = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginIncognitoActivity) loginActivity2)) {
                        Map<String, String> headers = request.getRequestHeaders();
                        ((LoginIncognitoActivity) loginActivity2).cookies = headers == null ? "{}" : new JSONObject(headers).toString();
                    }
                }
                FormatUtils.recordRequest(request);
                return super.shouldInterceptRequest(view, request);
            case 6:
                // Same filtering, header capture and recording as mode 4, for the second login
                // screen.
                String loginSecondUrl = request.getUrl().toString();
                if (FormatUtils.isBlockedUrl(loginSecondUrl)) {
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
                }
                if (FormatUtils.isMediaUrl(loginSecondUrl)) {
                    Object loginActivity2 = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginSecondActivity) loginActivity2)) {
                        Map<String, String> headers = request.getRequestHeaders();
                        ((LoginSecondActivity) loginActivity2).cookies = headers == null ? "{}" : new JSONObject(headers).toString();
                    }
                }
                FormatUtils.recordRequest(request);
                return super.shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true cancels the navigation in this WebView. Returning the super result leaves
        // the decision to the inherited client.
        switch (this.mode) {
            case 0:
                WebViewActivity webActivity = (WebViewActivity) activityRef.get();
                // In mode 0 both the block check and the .apk check apply only while the screen is
                // alive; otherwise the navigation goes to super unchecked.
                if (CommonHelper.isActivityAlive(webActivity)) {
                    String url = request.getUrl().toString();
                    if (FormatUtils.isBlockedUrl(url))
                        return true;
                    // A URL containing .apk anywhere in its text is opened in a custom tab, and
                    // the WebView does not load it.
                    if (url.contains(".apk")) {
                        CommonHelper.openUrlInCustomTab(webActivity, url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            case 1:
                // The explore modes have no block check. A media URL is passed with the screen's
                // cookie to com.bumptech.glide.d_2.y, and the navigation still goes ahead through
                // super.
                Object exploreActivity = activityRef.get();
                if (CommonHelper.isActivityAlive((ExploreActivity) exploreActivity)) {
                    String url = request.getUrl().toString();
                    if (url.contains(".apk")) {
                        CommonHelper.openUrlInCustomTab((ExploreActivity) exploreActivity, url);
                        return true;
                    }
                    if (FormatUtils.isMediaUrl(url)) {
                        com.bumptech.glide.d_2.y(url, ((ExploreActivity) exploreActivity).cookie);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            case 2:
                // Same steps as mode 1, using the incognito explore screen's cookie.
                ExploreIncognitoActivity incognitoExploreActivity = (ExploreIncognitoActivity) activityRef.get();
                if (CommonHelper.isActivityAlive(incognitoExploreActivity)) {
                    String url = request.getUrl().toString();
                    if (url.contains(".apk")) {
                        CommonHelper.openUrlInCustomTab(incognitoExploreActivity, url);
                        return true;
                    }
                    if (FormatUtils.isMediaUrl(url)) {
                        com.bumptech.glide.d_2.y(url, incognitoExploreActivity.cookie);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            case 3:
                // Same steps as mode 1, using the second explore screen's cookie.
                ExploreSecondActivity exploreSecondActivity = (ExploreSecondActivity) activityRef.get();
                if (CommonHelper.isActivityAlive(exploreSecondActivity)) {
                    String url = request.getUrl().toString();
                    if (url.contains(".apk")) {
                        CommonHelper.openUrlInCustomTab(exploreSecondActivity, url);
                        return true;
                    }
                    if (FormatUtils.isMediaUrl(url)) {
                        com.bumptech.glide.d_2.y(url, exploreSecondActivity.cookie);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            case 4:
                // The login modes check blocking before touching the screen, so blocked links are
                // cancelled even after the screen is gone.
                String loginTwoUrl = request.getUrl().toString();
                if (FormatUtils.isBlockedUrl(loginTwoUrl))
                    return true;
                if (!kotlin.reflect.f.i(loginTwoUrl) && loginTwoUrl.contains("iglite://instagram.com")) {
                    String redirectUrl = "https://www.instagram.com/";
                    Object loginActivity2 = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginActivity) loginActivity2)) {
                        redirectUrl = ((LoginActivity) loginActivity2).loginUrl;
                    }
                    if (view != null) {
                        Map<String, String> headers = AppConfig.headers();
                        view.loadUrl(redirectUrl, headers);
                    }
                    return true;
                }
                // Media URLs go to com.bumptech.glide.d_2.y with the screen's sessionCookie, and
                // the WebView still navigates through super.
                if (FormatUtils.isMediaUrl(loginTwoUrl)) {
                    Object loginTwoActivity = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginActivity) loginTwoActivity)) {
                        com.bumptech.glide.d_2.y(loginTwoUrl, ((LoginActivity) loginTwoActivity).sessionCookie);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            case 5:
                // Same steps as mode 4, for the incognito login screen and its loginUrl.
                String incognitoLoginUrl = request.getUrl().toString();
                if (FormatUtils.isBlockedUrl(incognitoLoginUrl))
                    return true;
                if (!kotlin.reflect.f.i(incognitoLoginUrl) && incognitoLoginUrl.contains("iglite://instagram.com")) {
                    String redirectUrl = "https://www.instagram.com/";
                    Object incognitoLoginActivity = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginIncognitoActivity) incognitoLoginActivity)) {
                        redirectUrl = ((LoginIncognitoActivity) incognitoLoginActivity).loginUrl;
                    }
                    if (view != null) {
                        Map<String, String> headers = AppConfig.headers();
                        view.loadUrl(redirectUrl, headers);
                    }
                    return true;
                }
                if (FormatUtils.isMediaUrl(incognitoLoginUrl)) {
                    Object incognitoLoginTwo = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginIncognitoActivity) incognitoLoginTwo)) {
                        com.bumptech.glide.d_2.y(incognitoLoginUrl, ((LoginIncognitoActivity) incognitoLoginTwo).sessionCookie);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            default:
                // Mode 6 and any value not matched above land here and cast to
                // LoginSecondActivity. In this branch the iglite redirect goes to homeUrl instead
                // of loginUrl.
                String secondLoginUrl = request.getUrl().toString();
                if (FormatUtils.isBlockedUrl(secondLoginUrl))
                    return true;
                if (!kotlin.reflect.f.i(secondLoginUrl) && secondLoginUrl.contains("iglite://instagram.com")) {
                    String redirectUrl = "https://www.instagram.com/";
                    Object secondLoginActivity = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginSecondActivity) secondLoginActivity)) {
                        redirectUrl = ((LoginSecondActivity) secondLoginActivity).homeUrl;
                    }
                    if (view != null) {
                        Map<String, String> headers = AppConfig.headers();
                        view.loadUrl(redirectUrl, headers);
                    }
                    return true;
                }
                if (FormatUtils.isMediaUrl(secondLoginUrl)) {
                    Object secondLoginTwo = activityRef.get();
                    if (CommonHelper.isActivityAlive((LoginSecondActivity) secondLoginTwo)) {
                        com.bumptech.glide.d_2.y(secondLoginUrl, ((LoginSecondActivity) secondLoginTwo).sessionCookie);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}

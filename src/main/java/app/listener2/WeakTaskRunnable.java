/*
 * Holds one of six targets in a weak reference and runs a task for it when posted; the constructor
 * overload used fixes the kind. For the three login activities it re-injects the source script
 * into their web view's current page. For a swipe layout it ends a refresh that is still running,
 * and for the startup ad manager it marks the ad dismissed and moves on. For the JS bridge it only
 * reads the reference. Holding targets weakly means a pending post does not keep them alive, and a
 * collected target turns the run into a no-op.
 */
package app.listener2;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.vallavik.core.common.view.other.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;

import app.ads.StartupAdManager;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;
import videodownloader.instagram.videosaver.utils.JsSourceBridge;

public final class WeakTaskRunnable implements Runnable {
    /**
     * 0 LoginActivity, 1 LoginIncognitoActivity, 2 LoginSecondActivity, 3 swipe layout, 4 startup
     * ad manager, 5 JS bridge; each is set only by the matching constructor, so the cast in run
     * matches the stored object.
     */
    public final int kind;

    public final WeakReference ref;

    public WeakTaskRunnable(MySwipeRefreshLayout mySwipeRefreshLayout) {
        this.kind = 3;
        this.ref = new WeakReference<>(mySwipeRefreshLayout);
    }

    public WeakTaskRunnable(StartupAdManager startupAdManager) {
        this.kind = 4;
        this.ref = new WeakReference<>(startupAdManager);
    }

    public WeakTaskRunnable(JsSourceBridge jsSourceBridge) {
        this.kind = 5;
        this.ref = new WeakReference<>(jsSourceBridge);
    }

    public WeakTaskRunnable(LoginSecondActivity loginSecondActivity) {
        this.kind = 2;
        this.ref = new WeakReference<>(loginSecondActivity);
    }

    public WeakTaskRunnable(LoginActivity loginActivity) {
        this.kind = 0;
        this.ref = new WeakReference<>(loginActivity);
    }

    public WeakTaskRunnable(LoginIncognitoActivity loginIncognitoActivity) {
        this.kind = 1;
        this.ref = new WeakReference<>(loginIncognitoActivity);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) ref.get();
                // The script targets whatever URL the web view shows when the task runs, not the
                // URL from when it was posted; exceptions from the web view chain are printed and
                // swallowed.
                if (CommonHelper.isActivityAlive(activity)) {
                    try {
                        AgentWeb agentWeb = activity.agentWeb;
                        if (agentWeb != null) {
                            WebView webView = agentWeb.getWebCreator().getWebView();
                            if (webView != null) {
                                LoginActivity.injectSourceScript(activity, webView, webView.getUrl());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                LoginIncognitoActivity activity = (LoginIncognitoActivity) ref.get();
                // Same injection as kind 0, against the incognito activity.
                if (CommonHelper.isActivityAlive(activity)) {
                    try {
                        AgentWeb agentWeb = activity.agentWeb;
                        if (agentWeb != null) {
                            WebView webView = agentWeb.getWebCreator().getWebView();
                            if (webView != null) {
                                LoginIncognitoActivity.injectSourceScript(activity, webView, webView.getUrl());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                LoginSecondActivity activity = (LoginSecondActivity) ref.get();
                // Same injection as kind 0, against the second login activity.
                if (CommonHelper.isActivityAlive(activity)) {
                    try {
                        AgentWeb agentWeb = activity.agentWeb;
                        if (agentWeb != null) {
                            WebView webView = agentWeb.getWebCreator().getWebView();
                            if (webView != null) {
                                LoginSecondActivity.injectSourceScript(activity, webView, webView.getUrl());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                MySwipeRefreshLayout layout = (MySwipeRefreshLayout) ref.get();
                // Only an active refresh is stopped, so running this after the refresh has already
                // ended does nothing.
                if (layout != null && layout.isRefreshing()) {
                    layout.setRefreshing(false);
                }
                return;
            }
            case 4: {
                StartupAdManager adManager = (StartupAdManager) ref.get();
                if (adManager != null) {
                    // dismissed is set before proceedToMain() is called, so it is already true while
                    // proceedToMain runs.
                    adManager.dismissed = true;
                    adManager.proceedToMain();
                }
                return;
            }
            default: {
                // Kind 5 fetches the bridge and takes no action on it.
                JsSourceBridge bridge = (JsSourceBridge) ref.get();
                return;
            }
        }
    }
}

/*
 * Connects one ExploreIncognitoActivity to several callback interfaces. Download-model updates and
 * count events both refresh the download badge. A boolean signal reloads the activity's stored url
 * in its AgentWeb view. A dismiss event disables AppConfig, hides the badge and opens the download
 * screen. Url changes store the new url and update the title and description views. Only the
 * object accept reads the mode fixed at construction, and both of its branches behave the same.
 */
package app.listener2;

import android.webkit.WebView;

import com.android.model.DownloadModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;

import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.ads.DismissListener;
import app.listener.UrlChangeListener;
import app.tls.AppConfig;
import app.util.filter.Callback;
import callback.BooleanConsumer;
import events.CountEventCallback;
import app.log.LogTag;
import videodownloader.instagram.videosaver.ExploreIncognitoActivity;

public final class ExploreIncognitoCallback implements DismissListener, CountEventCallback, Callback, UrlChangeListener, BooleanConsumer {

    public final int mode;
    public final ExploreIncognitoActivity activity;

    public ExploreIncognitoCallback(ExploreIncognitoActivity exploreIncognitoActivity, int i) {
        this.mode = i;
        this.activity = exploreIncognitoActivity;
    }

    @Override
    public void accept(Object obj) {
        ExploreIncognitoActivity exploreIncognitoActivity = this.activity;
        int i = this.mode;
        // The cast assumes the object is a DownloadModel; any other type throws ClassCastException
        // before the switch runs.
        DownloadModel downloadModel = (DownloadModel) obj;
        switch (i) {
            case 2:
                LogTag logTag = ExploreIncognitoActivity.downloadBadgeKey;
                exploreIncognitoActivity.getClass();
                exploreIncognitoActivity.showDownloadBadge(downloadModel.getDownloadingCount());
                return;
            default:
                LogTag logTag2 = ExploreIncognitoActivity.downloadBadgeKey;
                exploreIncognitoActivity.getClass();
                exploreIncognitoActivity.showDownloadBadge(downloadModel.getDownloadingCount());
                return;
        }
    }

    @Override
    public void onCountChanged(int i) {
        LogTag logTag = ExploreIncognitoActivity.downloadBadgeKey;
        this.activity.showDownloadBadge(i);
    }

    /**
     * Reloads whatever url onUrlChanged last stored, and the flag argument is not read. If the
     * AgentWeb or its url loader is still null, the call does nothing instead of throwing.
     */
    @Override
    public void accept(boolean z) {
        ExploreIncognitoActivity exploreIncognitoActivity = this.activity;
        AgentWeb agentWeb = exploreIncognitoActivity.agentWeb;
        if (agentWeb != null) {
            IUrlLoader urlLoader = agentWeb.getUrlLoader();
            if (urlLoader != null) {
                urlLoader.loadUrl(exploreIncognitoActivity.url);
            }
        }
    }

    @Override
    public void onDismiss() {
        LogTag logTag = ExploreIncognitoActivity.downloadBadgeKey;
        ExploreIncognitoActivity exploreIncognitoActivity = this.activity;
        exploreIncognitoActivity.getClass();
        // AppConfig is disabled and the badge hidden before launchDownloadActivity receives this
        // activity as its context.
        AppConfig.setEnabled(false);
        exploreIncognitoActivity.hideBadge(ExploreIncognitoActivity.downloadBadgeKey);
        AdFreeTimerHolder.adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(exploreIncognitoActivity);
    }

    @Override
    public void onUrlChanged(WebView webView, String str) {
        LogTag logTag = ExploreIncognitoActivity.downloadBadgeKey;
        ExploreIncognitoActivity exploreIncognitoActivity = this.activity;
        // The url is stored even when the check below skips the description, so a later reload
        // through accept(boolean) uses it.
        exploreIncognitoActivity.url = str;
        String title = webView.getTitle();
        // Each view changes only when the check on its string returns false; otherwise it keeps
        // its previous text.
        if (!kotlin.reflect.f.i(title)) {
            exploreIncognitoActivity.tvTitle.setText(title);
        }
        if (!kotlin.reflect.f.i(str)) {
            exploreIncognitoActivity.tvDesc.setText(str);
        }
    }
}

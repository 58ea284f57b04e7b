/*
 * Acts as the shared callback object for ExploreSecondActivity. Download updates and count changes
 * set the download badge. A boolean signal reloads the last known url through AgentWeb. A dismiss
 * disables AppConfig, hides the badge and starts the download screen. Url changes keep the
 * activity's url, title and description in step with the WebView. The mode passed to the
 * constructor matters only to the object accept, where both branches do the same work.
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
import videodownloader.instagram.videosaver.ExploreSecondActivity;

public final class ExploreSecondCallback implements DismissListener, BooleanConsumer, UrlChangeListener, CountEventCallback, Callback {

    public final int mode;
    public final ExploreSecondActivity activity;

    public ExploreSecondCallback(ExploreSecondActivity exploreSecondActivity, int i) {
        this.mode = i;
        this.activity = exploreSecondActivity;
    }

    @Override
    public void accept(Object obj) {
        ExploreSecondActivity exploreSecondActivity = this.activity;
        int i = this.mode;
        // Any object that is not a DownloadModel fails this cast with ClassCastException.
        DownloadModel downloadModel = (DownloadModel) obj;
        switch (i) {
            case 4:
                LogTag logTag = ExploreSecondActivity.downloadBadgeKey;
                exploreSecondActivity.getClass();
                exploreSecondActivity.showDownloadBadge(downloadModel.getDownloadingCount());
                return;
            default:
                LogTag logTag2 = ExploreSecondActivity.downloadBadgeKey;
                exploreSecondActivity.getClass();
                exploreSecondActivity.showDownloadBadge(downloadModel.getDownloadingCount());
                return;
        }
    }

    /**
     * The boolean is ignored: the url saved by onUrlChanged is reloaded. A missing AgentWeb or url
     * loader makes this a no-op.
     */
    @Override
    public void accept(boolean z) {
        ExploreSecondActivity exploreSecondActivity = this.activity;
        AgentWeb agentWeb = exploreSecondActivity.agentWeb;
        if (agentWeb != null) {
            IUrlLoader urlLoader = agentWeb.getUrlLoader();
            if (urlLoader != null) {
                urlLoader.loadUrl(exploreSecondActivity.url);
            }
        }
    }

    @Override
    public void onCountChanged(int i) {
        LogTag logTag = ExploreSecondActivity.downloadBadgeKey;
        this.activity.showDownloadBadge(i);
    }

    /**
     * ExploreSecondClickListener's interstitial path passes a mode-0 instance whose onDismiss this
     * is, if the interstitial calls it. It switches AppConfig off and clears the badge, then
     * launches the download activity.
     */
    @Override
    public void onDismiss() {
        LogTag logTag = ExploreSecondActivity.downloadBadgeKey;
        ExploreSecondActivity exploreSecondActivity = this.activity;
        exploreSecondActivity.getClass();
        AppConfig.setEnabled(false);
        exploreSecondActivity.hideBadge(ExploreSecondActivity.downloadBadgeKey);
        AdFreeTimerHolder.adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(exploreSecondActivity);
    }

    @Override
    public void onUrlChanged(WebView webView, String str) {
        LogTag logTag = ExploreSecondActivity.downloadBadgeKey;
        ExploreSecondActivity exploreSecondActivity = this.activity;
        // The url is saved first and without any check, so accept(boolean) can reload it even if
        // the description is left unchanged.
        exploreSecondActivity.url = str;
        String title = webView.getTitle();
        // The title and the url are each shown only when the check on them returns false.
        if (!kotlin.reflect.f.i(title)) {
            exploreSecondActivity.tvTitle.setText(title);
        }
        if (!kotlin.reflect.f.i(str)) {
            exploreSecondActivity.tvDesc.setText(str);
        }
    }
}

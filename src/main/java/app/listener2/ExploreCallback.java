/*
 * Routes several listener interfaces to one ExploreActivity. Page URL changes update the stored
 * url and the header texts, and download counts update the badge. A boolean signal reloads the
 * stored url. A dismiss event turns the config flag off, hides the badge and opens the download
 * screen. The kind field is read only in accept(Object); no other callback uses it.
 */
package app.listener2;

import android.webkit.WebView;

import com.android.model.DownloadModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IUrlLoader;

import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import app.base.BaseDownloadActivity;
import app.listener.UrlChangeListener;
import app.tls.AppConfig;
import app.util.filter.Callback;
import callback.BooleanConsumer;
import events.CountEventCallback;
import videodownloader.instagram.videosaver.ExploreActivity;

public final class ExploreCallback
        implements
        BooleanConsumer,
        CountEventCallback,
        Callback,
        DismissListener,
        UrlChangeListener {
    /**
     * Activity whose fields and views every callback reads and writes; it is held strongly for the
     * life of this object.
     */
    public final ExploreActivity activity;

    /**
     * Selects the branch in accept(Object); kind 2 and every other value run the same badge
     * update.
     */
    public final int kind;

    public ExploreCallback(ExploreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onUrlChanged(WebView view, String url) {
        ExploreActivity activity = this.activity;
        // The url is stored before the text checks, so a later accept(boolean) reloads the newest
        // address even when both header texts are left unchanged.
        activity.url = url;
        String title = view.getTitle();
        if (!kotlin.reflect.f.i(title)) {
            activity.tvTitle.setText(title);
        }
        if (!kotlin.reflect.f.i(url)) {
            activity.tvDesc.setText(url);
        }
    }

    @Override
    public void accept(Object object) {
        ExploreActivity activity2 = this.activity;
        DownloadModel downloadModel = (DownloadModel) object;
        switch (this.kind) {
            case 2: {
                activity2.showDownloadBadge(downloadModel.getDownloadingCount());
                return;
            }
            default: {
                activity2.showDownloadBadge(downloadModel.getDownloadingCount());
                return;
            }
        }
    }

    @Override
    public void accept(boolean changed) {
        ExploreActivity activity3 = this.activity;
        AgentWeb agentWeb = activity3.agentWeb;
        if (agentWeb != null) {
            IUrlLoader urlLoader = agentWeb.getUrlLoader();
            if (urlLoader != null) {
                urlLoader.loadUrl(activity3.url);
            }
        }
    }

    @Override
    public void onCountChanged(int count) {
        activity.showDownloadBadge(count);
    }

    @Override
    public void onDismiss() {
        BaseDownloadActivity baseDownloadActivity = this.activity;
        // The flag is cleared before the badge is hidden and the download activity is launched.
        AppConfig.setEnabled(false);
        baseDownloadActivity.hideBadge(ExploreActivity.downloadBadgeKey);
        AdFreeTimer.launchDownloadActivity(baseDownloadActivity);
    }


}

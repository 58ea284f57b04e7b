/*
 * Builds the shared SelectDownloadAdManager from the stored request and view times, copying the
 * view time into lastShowTime.
 */
package app.ads;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

public abstract class SelectDownloadStateHolder {
    public static final SelectDownloadAdManager selectDownloadState;

    static {
        SelectDownloadAdManager mgr = new SelectDownloadAdManager();
        mgr.lastRequestTime = 0L;
        PrefsStore prefs = PrefsHolder.prefs;
        mgr.lastRequestTime = prefs.getLong2("SAVE_AD_SELECTDOWNLOAD_START_TIME__REQUEST", 0L);
        long lastView = prefs.getLong2("SAVE_AD_SELECTDOWNLOAD_START_TIME__VIEW", 0L);
        mgr.lastShowTime = lastView;
        // 2 × 60 = 120 seconds, matching the request cooldown in showSelectDownloadAd; once that
        // has passed since the last view, the request time is reset to 0.
        boolean isLimited = AdUtils.isCooldownElapsed(2 * 60, lastView);
        if (isLimited) {
            mgr.lastRequestTime = 0L;
        }
        selectDownloadState = mgr;
    }
}

/*
 * Builds the shared FastSaveAdManager from the request and view times stored in preferences.
 */
package app.ads;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

public abstract class FastSaveStateHolder {
    public static final FastSaveAdManager fastSaveState;

    static {
        FastSaveAdManager mgr = new FastSaveAdManager();
        mgr.lastRequestTime = 0L;
        mgr.dialogShowing = false;
        PrefsStore prefs = PrefsHolder.prefs;
        mgr.lastRequestTime = prefs.getLong2("SAVE_AD_FASTSAVE_START_TIME__REQUEST", 0L);
        long lastView = prefs.getLong2("SAVE_AD_FASTSAVE_START_TIME__VIEW", 0L);
        // Once 60 seconds have passed since the last view, the stored request time is reset to 0,
        // so the next offer is not held back by the request cooldown.
        boolean isLimited = AdUtils.isCooldownElapsed(60, lastView);
        if (isLimited) {
            mgr.lastRequestTime = 0L;
        }
        fastSaveState = mgr;
    }
}

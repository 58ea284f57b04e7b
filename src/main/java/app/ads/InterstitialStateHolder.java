/*
 * Restores the shared InterstitialManager from preferences: the show count (default 1), the last
 * request time and the last view time.
 */
package app.ads;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;
import format.DateFormats;

public abstract class InterstitialStateHolder {
    public static final InterstitialManager interstitialState;

    static {
        InterstitialManager manager = new InterstitialManager();
        manager.lastRequestTime = 0L;
        manager.showCount = 1L;
        PrefsStore prefs = PrefsHolder.prefs;
        manager.showCount = prefs.getLong2("SAVE_AD_SHOWPAGE__SHOW_COUNT", 1L);
        manager.lastRequestTime = prefs.getLong2("SAVE_AD_SHOWPAGE_START_TIME__REQUEST", 0L);
        long viewTime = prefs.getLong2("SAVE_AD_SHOWPAGE_START_TIME__VIEW", 0L);
        // As in loadInterstitial, the cooldown is 60 s for counts up to 2 and 180 s above; once it
        // has passed since the last view, the request time is cleared so loading is not blocked.
        boolean isLimited = manager.showCount <= 2 ? AdUtils.isCooldownElapsed(60, viewTime) : AdUtils.isCooldownElapsed(180, viewTime);
        if (isLimited) {
            manager.lastRequestTime = 0L;
        }
        SimpleDateFormat sdf = DateFormats.dateFormat;
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11, 13, 12 and 14 are hour of day, second, minute and millisecond, so
        // mills becomes the start of today in local time.
        calendar.set(11, 0);
        calendar.set(13, 0);
        calendar.set(12, 0);
        calendar.set(14, 0);
        long mills = calendar.getTimeInMillis();
        // A last view outside today's 86,400,000 ms range restarts the count at 1.
        if (viewTime < mills || viewTime >= (mills + 86400000)) {
            manager.showCount = 1L;
        }
        interstitialState = manager;
    }
}

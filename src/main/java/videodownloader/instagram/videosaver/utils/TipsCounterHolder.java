package videodownloader.instagram.videosaver.utils;

import android.content.SharedPreferences;

import app.callback.TipCounter;
import app.channel.PrefsHolder;

// Tips 计数器持有者：从 SharedPreferences 初始化 count
public abstract class TipsCounterHolder {
    public static final TipCounter tipsCounter;

    /**
     * The result is -1 when no preferences are loaded, 0 if the read throws, otherwise the stored
     * count.
     */
    private static int initCounter() {
        int result = -1;
        if ((SharedPreferences) PrefsHolder.prefs.backing != null) {
            try {
                result = ((SharedPreferences) PrefsHolder.prefs.backing).getInt("SAVE_TIPS_BULK_COUNT", 0);
            } catch (Exception e) {
                result = 0;
            }
        }
        TipCounter.count = result;
        return result;
    }

    static {
        TipCounter tc = new TipCounter(11);
        // Sets the static count shared by all counters; the return value is unused.
        initCounter();
        tipsCounter = tc;
    }
}

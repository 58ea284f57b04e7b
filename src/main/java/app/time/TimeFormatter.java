package app.time;

import java.util.Date;
import java.util.Locale;

import app.channel.PrefsHolder;
import format.DateFormats;

public abstract class TimeFormatter {

    private static String now() {
        synchronized (DateFormats.dateFormat) {
            return DateFormats.dateFormat.format(new Date());
        }
    }

    /** Stores the current time under the key, in DateFormats' format. */
    public static final void saveCurrentTime(String key) {
        PrefsHolder.prefs.putString2(key, now());
    }

    /** True when the rate or share prompt was already shown on today's date. */
    public static final boolean isShownToday() {
        String saved = PrefsHolder.prefs.getString2("SAVE_TODAY_SHOW_CLICK_EVALUATE", "");
        // The first 10 characters are the date, yyyy-MM-dd.
        return saved.length() >= 10 && saved.regionMatches(0, now(), 0, 10);
    }

    /** "m:ss" below an hour, "h:mm:ss" from an hour on. */
    public static final String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * Tracks a three-hour ad-free window measured from a start time read from preferences, and formats
 * the time left as HH:MM:SS. startCountdown stores the listener, pushes the current remaining text
 * to it and schedules tickTask one second later on a shared Handler. The static helpers launch the
 * download screen with an extra derived from the interstitial show count.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.internal.ads.ql;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.channel.PrefsHolder;
import app.resources.AppResources;
import app.helper.ResourceHelper;
import app.tasks.DispatchRunnable;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.DownloadActivity;

public final class AdFreeTimer {
    /**
     * Epoch milliseconds loaded once in the constructor; the default of 0 places the window far in
     * the past.
     */
    public volatile long startTime;
    public final Handler handler;
    public volatile ActionCallback listener;
    public final DispatchRunnable tickTask;

    public AdFreeTimer() {
        this.startTime = PrefsHolder.prefs.getLong2("SAVE_AD_FREE_START_TIME__REQUEST", 0L);
        ResourceHelper helper = AppResources.ResourceHolder;
        // The Handler is created lazily on the shared ResourceHelper and then reused, so this
        // timer posts to the handler shared through AppResources.
        if ((Handler) helper.handler == null) {
            helper.handler = new Handler();
        }
        this.handler = (Handler) helper.handler;
        this.tickTask = new DispatchRunnable(23, this);
    }

    public final boolean isAdFreeActive() {
        // Active while the absolute gap from startTime is at most 10,800,000 ms (3 h); because of
        // abs, a start time 1 h in the future also returns true.
        return !(Math.abs(new Date().getTime() - startTime) > 3 * 60 * 60 * 1000L);
    }

    public static String formatDuration(long millis) {
        try {
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            long mins = TimeUnit.MILLISECONDS.toMinutes(millis) - hours * 60L;
            // Seconds left after removing whole hours and minutes, e.g. 3,725,000 ms gives 1 h, 2
            // min and 5 s, formatted as 01:02:05.
            long secs = TimeUnit.MILLISECONDS.toSeconds(millis) - 3600L * hours - 60L * mins;
            // Values under 10 get a leading zero; hours of 100 or more print in full, e.g.
            // 100:00:00.
            StringBuilder sb = hours < 10 ? new StringBuilder("0") : new StringBuilder();
            sb.append(hours);
            sb.append("");
            String h = sb.toString();
            sb = mins < 10 ? new StringBuilder("0") : new StringBuilder();
            sb.append(mins);
            sb.append("");
            String m = sb.toString();
            sb = secs < 10 ? new StringBuilder("0") : new StringBuilder();
            sb.append(secs);
            sb.append("");
            String s = sb.toString();
            return h + ":" + m + ":" + s;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields an empty string instead of a time.
            return "";
        }
    }

    // True on every third interstitial show of the day.
    public static boolean isSampledSession() {
        long showCount = InterstitialStateHolder.interstitialState.showCount;
        return showCount > 0L && showCount % 3L == 0L;
    }

    public static final void launchDownloadActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadActivity.class);
        boolean loadAdFree = isSampledSession();
        intent.putExtra("SEND_LOAD_ADFREE", loadAdFree);
        CommonHelper.startActivitySafelyOrLog(context, intent);
    }

    public static final void launchDownloadActivityForResult(Activity activity, Class cls) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        boolean loadAdFree = isSampledSession();
        intent.putExtra("SEND_LOAD_ADFREE", loadAdFree);
        CommonHelper.startActivityForResultSafely(activity, intent, 60);
    }

    public final void startCountdown(ActionCallback cb) {
        listener = cb;
        if (handler == null) return;
        long now = ql.f();
        // Remaining ms in the window, e.g. a startTime 10,000,000 ms before now leaves 800,000 ms,
        // shown as 00:13:20.
        long diff = 3 * 60 * 60 * 1000L - Math.abs(now - startTime);
        // Once the window has run out or ads are off, nothing is shown and no further tick is
        // posted from here.
        if (diff <= 0 || !AdUtils.areAdsEnabled()) return;
        String formatted = formatDuration(diff);
        if (listener != null) {
            listener.onTick(formatted);
        }
        // Removing pending posts before reposting keeps at most one tickTask queued, even when
        // this is called repeatedly.
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, 1000L);
    }
}

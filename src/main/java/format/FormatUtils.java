/*
 * Static display and input helpers with no shared state: counts and byte sizes are shortened with
 * a unit suffix, times are formatted, trailing whitespace is trimmed from rendered text, the soft
 * keyboard is shown or hidden, web links are sorted into blocked or media pages, requests are
 * logged, and an Rx load is checked for cancellation. Each method stands alone, so they can be
 * called in any order.
 */
package format;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.CommonHelper;
import callback.ActivityCallback;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class FormatUtils {

    /** Counts as shown on badges and like rows: 999, 1.2K, 3.4M, 5.6B. */
    public static final String formatCount(long count) {
        // Anything under 1000, negatives included, is shown whole with no suffix.
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // Divides by 1000 until the value drops below 1000 or the units run out: 1,250,000 gives
        // 1250 and then 1.25 with unit 1, so "M". Past the last unit it stops, so
        // 2,500,000,000,000 shows as "2500B".
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Flooring to one decimal truncates rather than rounds, so 1.25 becomes "1.2" and 1999
        // gives "1.9K", never "2.0K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // A whole value loses its ".0", so 2000 gives "2K".
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }

    /** A publish or add time in milliseconds as a local date and time. */
    public static final String formatTime(long millis) {
        // A fresh formatter on each call shares no state between threads; it uses the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    public static final String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Same stepping in 1024s, capped at TB: 1536 gives 1.5 and "1.50 KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /** Drops the trailing line breaks that Html.fromHtml leaves after the last block. */
    public static final CharSequence format(CharSequence text) {
        int end = text.length();
        // Newlines count as whitespace; text that is all whitespace comes back empty.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    public static final void hideKeyboard(Activity activity) {
        if (!CommonHelper.isActivityAlive(activity)) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for the input
        // manager.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Links that would leave the web view for an app store. */
    public static final boolean isBlockedUrl(String url) {
        return url.startsWith("market:") || url.startsWith("intent:") || url.contains("play.google.com/store");
    }

    /** An Instagram post, reel, IGTV or story page. */
    public static final boolean isMediaUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null || !host.endsWith("instagram.com")) {
            return false;
        }
        return path.startsWith("/p/") || path.startsWith("/reel/") || path.startsWith("/reels/")
                || path.startsWith("/tv/") || path.startsWith("/stories/");
    }

    public static final void recordRequest(WebResourceRequest request) {
        Log.d("WebRequest", request.getMethod() + " " + request.getUrl());
    }

    /** True once the subscription is disposed or the callback's screen, if it has one, is gone. */
    public static final boolean isCancelled(Disposable upstream, ActivityCallback request) {
        // request must not be null; when it has no activity, only disposal counts.
        return (upstream != null && upstream.isDisposed())
                || (request.getActivity() != null && !CommonHelper.isActivityAlive(request.getActivity()));
    }
}

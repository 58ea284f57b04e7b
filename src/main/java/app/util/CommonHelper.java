package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.vallavik.core.common.base.activity.WebViewActivity;

import app.resources.AppResources;

public abstract class CommonHelper {

    public static final boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Starts the intent from the given context; a failure (no matching activity) is only printed. */
    public static final void startActivitySafelyOrLog(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void startActivityOfClass(Context context, Class<?> cls) {
        startActivitySafelyOrLog(context, new Intent(context, cls));
    }

    /** Starts the intent from the application context, as a new task. */
    public static final void startIntentWithAppContext(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafelyOrLog(AppResources.ResourceHolder.context, intent);
    }

    public static final void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startIntentWithAppContext(Intent.createChooser(intent, null));
    }

    public static final void openPlayStore(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppResources.ResourceHolder.context.startActivity(intent);
        } catch (Exception e) {
            // Without a store app the store page opens in a browser.
            startIntentWithAppContext(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Asks a browser to show the URL as a custom tab; browsers without tabs open it plainly. */
    public static final void openUrlInCustomTab(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        startActivitySafelyOrLog(activity, intent);
    }

    public static final void openUrlInWebView(Activity activity, String url) {
        startActivitySafelyOrLog(activity, new Intent(activity, WebViewActivity.class).putExtra("SEND_URL", url));
    }

    /** Opens the URL in a browser app, or in the app's own web view when no browser is there. */
    public static final void openUrlInBrowserOrWebView(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            openUrlInWebView(activity, url);
        }
    }
}

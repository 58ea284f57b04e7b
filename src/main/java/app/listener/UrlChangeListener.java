package app.listener;

import android.webkit.WebView;

/**
 * Told when a web view moves to another URL.
 */
public interface UrlChangeListener {
    void onUrlChanged(WebView view, String url);
}

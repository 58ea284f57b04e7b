package app.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.WebChromeClient;

/**
 * Chrome client of the web screens: reports each progress step's URL to the screen's listener,
 * and shows a page's full-screen view (a video) over the whole window until the page leaves it.
 */
public final class FullscreenChromeClient extends WebChromeClient {
    public final Activity activity;
    public final WebView webView;
    public final UrlChangeListener listener;
    public View customView;
    public CustomViewCallback customViewCallback;

    public FullscreenChromeClient(Activity activity, WebView webView, UrlChangeListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        this.listener.onUrlChanged(view, view.getUrl());
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while one view is shown is refused at once.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        ((ViewGroup) this.activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(-1, -1));
        this.webView.setVisibility(View.GONE);
    }

    @Override
    public final void onHideCustomView() {
        if (this.customView == null) {
            return;
        }
        ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this.webView.setVisibility(View.VISIBLE);
        this.customViewCallback.onCustomViewHidden();
    }
}

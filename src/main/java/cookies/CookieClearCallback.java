package cookies;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import callback.BooleanConsumer;

/**
 * Ends a removeAllCookies call: the emptied store is written out, then the listener learns
 * whether any cookie was removed.
 */
public final class CookieClearCallback implements ValueCallback<Boolean> {
    public final CookieManager cookieManager;
    public final BooleanConsumer listener;

    public CookieClearCallback(CookieManager cookieManager, BooleanConsumer listener) {
        this.cookieManager = cookieManager;
        this.listener = listener;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        cookieManager.flush();
        listener.accept(Boolean.TRUE.equals(removed));
    }
}

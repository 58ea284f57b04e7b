/*
 * Receives page source from a WebView through a JavaScript interface. It queues the source on
 * TaskExecutor with the current user agent and reports back through an ActionDispatcher tied to
 * this bridge.
 */
package videodownloader.instagram.videosaver.utils;

import com.vallavik.core.common.httprequest.UserAgentProvider;
import android.webkit.JavascriptInterface;

import com.google.common.util.concurrent.G_2;

import java.lang.ref.WeakReference;

import app.config.ActionDispatcher;
import executor.TaskExecutor;
import app.messaging.MessageHandler;
import app.listener2.WeakTaskRunnable;
import app.request.RequestCallback;

public final class JsSourceBridge {
    public final MessageHandler cache;
    public final WeakTaskRunnable handler;
    /**
     * Volatile because showSource runs on a WebView background thread while the flag may be set
     * from another thread; once true, later sources are ignored.
     */
    public volatile boolean cancelled = false;

    public JsSourceBridge() {
        this.cache = new MessageHandler(12);
        new WeakReference<>(this);
        this.handler = new WeakTaskRunnable(this);
    }

    @JavascriptInterface
    public void showSource(String source) {
        if (!this.cancelled) {
            String userAgent = UserAgentProvider.instance.userAgent;
            // Sends no url and the "main" mode.
            JsSourceBridge.submitSourceRequest(
                    new ActionDispatcher(23, this), source, null, "main",
                    userAgent);
        }
    }

    public static void submitSourceRequest(RequestCallback callback, String source, String url, String mode, String userAgent) {
        // 触发 ExecutorConfig 类初始化
        int executorFlags = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(
                new G_2(source, url, mode, userAgent, callback, 2));
    }
}

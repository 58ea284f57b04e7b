package videodownloader.instagram.videosaver.utils;

// WebView 桥接持有者 — JsSourceBridge 的单例容器
public abstract class WebBridgeHolder {
    /**
     * One bridge shared by every page, so its cancelled flag affects all of them.
     */
    public static final JsSourceBridge bridge = new JsSourceBridge();
}

/*
 * Publishes one shared AppState, created at class load with enabled set to false.
 */
package videodownloader.instagram.videosaver.utils;

import app.state.AppState;

// 应用设置持有者：静态初始化 settings 字段
public abstract class SettingsHolder {
    public static final AppState settings;

    static {
        AppState state = new AppState();
        state.enabled = false;
        state.enabled = false;
        settings = state;
    }
}

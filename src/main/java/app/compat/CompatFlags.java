package app.compat;

import com.vallavik.core.common.base.AppForeground;

/**
 * Whether a download is started with the app in front; DownloadManager passes the inverse on as
 * the auto-download flag.
 */
public final class CompatFlags {
    private CompatFlags() {
    }

    public static boolean isEnabled() {
        return !AppForeground.InstanceHolder.INSTANCE.inBackground;
    }
}

package clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import app.resources.AppResources;

/**
 * Holds the automatic saver's clipboard watch, set up once with the app's clipboard manager.
 */
public abstract class ClipboardMonitor {
    public static final ClipboardMonitorState state = new ClipboardMonitorState();

    static {
        state.clipboardManager = ((Context) AppResources.ResourceHolder.context).getSystemService(ClipboardManager.class);
        state.clipListener = new ClipboardListener(state);
    }
}

// Stand-in for the Cast SDK's internal logger, under the name the app's code imports; reached only
// by library code that the app does not run.
package castclient;

import android.util.Log;

public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public void b(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}

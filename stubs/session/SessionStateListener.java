// Stand-in for the Cast SDK's internal session state listener, under the name the app's code imports; reached only by library
// code that the app does not run.
package session;

import com.google.android.gms.internal.cast.T;
import com.google.android.gms.internal.cast.d_2;

public final class SessionStateListener {
    public final T analytics;
    public final d_2 eventHandler;
    public final String packageName;

    public SessionStateListener(T analytics, d_2 eventHandler, String packageName) {
        this.analytics = analytics;
        this.eventHandler = eventHandler;
        this.packageName = packageName;
    }
}

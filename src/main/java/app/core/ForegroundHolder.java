/*
 * Publishes one shared AppState, initially not foreground; loading the class also hands a new
 * AppForeground.LifecyclerChecker to D.A.x.a.
 */
package app.core;

import androidx.lifecycle.D;

import appstate.AppState;

import com.vallavik.core.common.base.AppForeground;

public abstract class ForegroundHolder {

    public static final AppState state;

    static {
        final AppState tmp = new AppState();
        tmp.foreground = false;
        D.A.x.a(new AppForeground.LifecyclerChecker());
        state = tmp;
    }
}

// Stand-in for a short name that the shrunk build gave androidx.core's activity recreator clean-up: it unregisters the
// recreator's lifecycle callbacks; reached only by library code that the app does not run.
package com.google.android.gms.internal.play_billing;

import android.app.Application;

public final class T implements Runnable {
    public final Application application;
    public final Object callbacks;
    public final int kind;

    public T(Application application, Object callbacks, int kind) {
        this.application = application;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
    }
}

// Stand-in for androidx.core's internal ActivityRecreator lifecycle check callbacks, under the name the app's code
// imports; reached only by library code that the app does not run.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class b_2 implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

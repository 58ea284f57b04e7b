/*
 * Wraps one Context and one Handler. The resource getters read through the context, while post,
 * postDelayed and execute queue work on the handler, so the object can be passed wherever an
 * Executor is taken. Both public fields must be set before any of these calls. The lifecycle
 * callbacks keep one static weak reference to the last resumed activity, shared by all instances,
 * which getTopActivity reads.
 */
package app.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import androidx.fragment.app.FragmentActivity;

/**
 * The application's resources and main-thread handler, set by IsProApp at start. It is also
 * registered for activity callbacks, so that it knows the activity in front.
 */
public class ResourceHelper implements Executor, Application.ActivityLifecycleCallbacks {
    public Context context;
    public Handler handler;
    /**
     * Weak so that holding the front activity does not keep a destroyed one in memory; it starts
     * empty, so getTopActivity returns null until the first resume.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public String getString(int resId) {
        return context.getString(resId);
    }

    public Drawable getDrawable(int resId) {
        return context.getDrawable(resId);
    }

    public int getColor(int resId) {
        return context.getColor(resId);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(double dp) {
        // Uses the system density, not the context's; adding 0.5 before the cast rounds to the
        // nearest pixel, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5d);
    }

    /** Runs the task on the main thread. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void execute(Runnable runnable) {
        post(runnable);
    }

    /** The last resumed activity while it lives, or null when it is gone or no FragmentActivity. */
    public static FragmentActivity getTopActivity() {
        Activity activity = topActivity.get();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current front activity clears the reference; destroying an older activity
        // behind it leaves the front one in place.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }
}

/*
 * Toasts are built only on the main thread. A call from another thread is handed to the resource
 * holder's post and retried from there.
 */
package toast;

import android.os.Looper;
import android.widget.Toast;

import app.helper.ResourceHelper;
import app.resources.AppResources;

/** Shows short toasts with the application context, from any thread. */
public final class ToastUtils {
    public static void show(int resId) {
        show(AppResources.ResourceHolder.getString(resId));
    }

    public static void show(String message) {
        ResourceHelper resources = AppResources.ResourceHolder;
        // Comparing loopers identifies the main thread; a worker thread with no looper gets null
        // here and so takes the post path.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            resources.post(() -> show(message));
            return;
        }
        Toast.makeText(resources.context, message, Toast.LENGTH_SHORT).show();
    }
}

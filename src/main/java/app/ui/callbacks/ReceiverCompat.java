/*
 * Registers a broadcast receiver through ContextCompat, requiring no sender permission and running
 * it on the given handler.
 */
package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat {
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler scheduler, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, null, scheduler, flags);
    }
}

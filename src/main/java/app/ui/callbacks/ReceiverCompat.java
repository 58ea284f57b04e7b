package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.google.android.gms.internal.measurement.z6_2;

public abstract class ReceiverCompat {
    /**
     * Passes context, receiver, filter, handler and flags on unchanged.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler scheduler, int flags) {
        z6_2.r(context, receiver, filter, scheduler, flags);
    }
}

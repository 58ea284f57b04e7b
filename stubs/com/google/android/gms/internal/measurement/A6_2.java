// Stand-in for a receiver of the Firebase measurement SDK (analytics is not rebuilt here):
// MainActivity registers it for the screen on and off broadcasts; it records nothing.
package com.google.android.gms.internal.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class A6_2 extends BroadcastReceiver {
    public final int kind;

    public A6_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

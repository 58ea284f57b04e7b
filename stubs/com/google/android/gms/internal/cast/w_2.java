// Stand-in for the Cast SDK's internal parcel helper (not served here); reached only by library
// code that the app does not run.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

public final class w_2 {
    public static void d(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}

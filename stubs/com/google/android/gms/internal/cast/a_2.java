// Stand-in for the Cast SDK's internal binder proxy base (not served here); reached only by
// library code that the app does not run.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public a_2(IBinder remote, String descriptor, int id) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel D1() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the call one-way and recycles the parcel. */
    public void q2(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}

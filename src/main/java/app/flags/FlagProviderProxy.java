/*
 * Holds a remote IBinder for FlagProvider callers and returns it from asBinder.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagProviderProxy implements FlagProvider, IInterface {

    public final IBinder remote;

    public FlagProviderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}

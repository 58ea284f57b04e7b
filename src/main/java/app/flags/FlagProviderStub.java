/*
 * Turns an IBinder into a FlagProvider: null stays null, a local object registered under the
 * IFlagProvider descriptor is returned as is, and anything else is wrapped in FlagProviderProxy.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.flags.FlagServiceStub;

public abstract class FlagProviderStub extends FlagServiceStub implements FlagProvider {

    public static FlagProvider asInterface(IBinder iBinder) {
        if(iBinder == null) {
            return null;
        }

        IInterface localIInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if(localIInterface instanceof FlagProvider) {
            return (FlagProvider)localIInterface;
        }

        return new FlagProviderProxy(iBinder);
    }
}

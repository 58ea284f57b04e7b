/*
 * This Binder stub dispatches transaction codes to the flag provider, which is this object cast to
 * `Z2.b_2`, so every subclass must be one. Code 1 initialises the provider with a binder from the
 * parcel. Codes 2 to 5 read a flag name, a default of the matching type and an int, and reply with
 * a boolean (sent as an int), an int, a long or a string. Each handled code writes the
 * no-exception header before its result. Unknown codes return false.
 */
package app.ipc.flags;

import Z2.c_2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.flags.b_2;

public abstract class FlagServiceStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to the framework first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Codes in the user range must carry this interface's descriptor; `enforceInterface`
            // throws SecurityException otherwise. Higher codes that the framework declines fall
            // through and, since none equals 1 to 5, return false.
            data.enforceInterface(getInterfaceDescriptor());
        }
        c_2 flagProvider = (Z2.b_2) this;
        if (code != 1) {
            boolean fallback = false;
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        // The arguments are read in the order the caller wrote them: name, default
                        // value, then int.
                        String stringFlagValue = flagProvider.getStringFlagValue(data.readString(), data.readString(),
                                data.readInt());
                        reply.writeNoException();
                        reply.writeString(stringFlagValue);
                        return true;
                    }
                    long longFlagValue = flagProvider.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
                    reply.writeNoException();
                    reply.writeLong(longFlagValue);
                    return true;
                }
                int intFlagValue = flagProvider.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intFlagValue);
                return true;
            }
            String flagName = data.readString();
            int initMarker = b_2.a;
            // Any nonzero int counts as a true default. The reply encodes the result as 1 or 0.
            int booleanFlagValue = flagProvider.getBooleanFlagValue(flagName, data.readInt() != 0 ? true : fallback, data.readInt()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(booleanFlagValue);
            return true;
        }
        flagProvider.init(X2.b_2.o2(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}

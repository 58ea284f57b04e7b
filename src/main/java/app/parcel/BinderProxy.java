/*
 * Passes a binder, an interface descriptor and an id straight through to its superclass.
 */
package app.parcel;

import android.os.IBinder;

public final class BinderProxy extends com.google.android.gms.internal.cast.a_2 {
    public BinderProxy(IBinder binder, String interfaceDescriptor, int id) {
        super(binder, interfaceDescriptor, id);
    }
}

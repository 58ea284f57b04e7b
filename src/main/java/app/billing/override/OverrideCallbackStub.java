/*
 * Handles incoming parcel calls for the billing override callback interface named in the
 * constructor: for code 1 it reads a single int, rejects the parcel if any data is left unread,
 * and passes the value, boxed as an Integer, to the wrapped callback.
 */
package app.billing.override;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.play_billing.C1_2;

public final class OverrideCallbackStub extends com.google.android.gms.internal.cast.o_2 {
    public final C1_2 callback;

    public OverrideCallbackStub(C1_2 callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 1);
        this.callback = callback;
    }

    @Override
    public final boolean D1(Parcel parcel, int i) {
        // Any code other than 1 returns false without reading the parcel or touching the callback.
        if (i != 1) {
            return false;
        }
        int value = parcel.readInt();
        int ignored = com.google.android.gms.internal.play_billing.e_2.a;
        // Bytes left after the one int mean the parcel does not match the expected layout, so it
        // is rejected before the callback sees the value.
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException(ql.k(remaining, "Parcel data not fully consumed, unread size: "));
        }
        this.callback.a(Integer.valueOf(value));
        return true;
    }
}

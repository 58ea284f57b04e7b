/*
 * Parcelable carrying a result code, a status code and an optional Intent. ParcelCreator type 0
 * rebuilds it, and it reports its status through HasStatus.
 */
package app.parcel;

import result.HasStatus;

import safeparcel.AbstractParcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class IntentResult extends AbstractParcelable implements HasStatus {
    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelCreator(0);
    public final int resultCode;
    public final int statusCode;
    public final Intent data;

    public IntentResult(int resultCode, int statusCode, Intent data) {
        this.resultCode = resultCode;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only a statusCode of exactly 0 selects Status.w. Any other value, for example 7, selects
        // Status.z.
        return 0 == this.statusCode ? Status.w : Status.z;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int p = kotlin.reflect.f.D(out, 20293);
        // Ids 1 to 3 match the resultCode, statusCode and intent cases in ParcelCreator type 0, so
        // the order of the written ints decides which field each value lands in.
        kotlin.reflect.f.C(out, 1, 4);
        out.writeInt(this.resultCode);
        kotlin.reflect.f.C(out, 2, 4);
        out.writeInt(this.statusCode);
        kotlin.reflect.f.w(out, 3, this.data, flags);
        kotlin.reflect.f.E(out, p);
    }
}

/*
 * Parcelable holding an int code, a ParcelableInfo and a ParcelableExtra. ParcelCreator with type
 * 2 rebuilds it from a parcel.
 */
package app.parcel;

import common.ParcelableExtra;

import safeparcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import model.ParcelableInfo;

public final class CompoundResult extends AbstractParcelable {
    public static final Parcelable.Creator<CompoundResult> CREATOR = new ParcelCreator(2);
    public final int code;
    public final ParcelableInfo result;
    public final ParcelableExtra extra;

    public CompoundResult(int code, ParcelableInfo result, ParcelableExtra extra) {
        this.code = code;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int p = kotlin.reflect.f.D(out, 20293);
        // The field ids 1, 2 and 3 written here must match the ids that ParcelCreator's type 2
        // branch reads into code, result and extra. Renumbering one side breaks the round trip.
        kotlin.reflect.f.C(out, 1, 4);
        out.writeInt(this.code);
        kotlin.reflect.f.w(out, 2, this.result, flags);
        kotlin.reflect.f.w(out, 3, this.extra, flags);
        kotlin.reflect.f.E(out, p);
    }
}

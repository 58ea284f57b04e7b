// Stand-in for a Google Play services sign-in part (sign-in is not rebuilt here): CompoundResult
// carries it and ParcelCreator reads it back through CREATOR. It holds no fields of its own.
package model;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractParcelable;

public final class ParcelableInfo extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new Parcelable.Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel source) {
            return new ParcelableInfo();
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

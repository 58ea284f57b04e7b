// Stand-in for a Google Play services sign-in part (sign-in is not rebuilt here): CompoundResult
// carries it and ParcelCreator reads it back through CREATOR. It holds no fields of its own.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractParcelable;

public final class ParcelableExtra extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableExtra> CREATOR = new Parcelable.Creator<ParcelableExtra>() {
        @Override
        public ParcelableExtra createFromParcel(Parcel source) {
            return new ParcelableExtra();
        }

        @Override
        public ParcelableExtra[] newArray(int size) {
            return new ParcelableExtra[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

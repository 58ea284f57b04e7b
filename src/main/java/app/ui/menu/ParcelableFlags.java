package app.ui.menu;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Saved state holding one int of flags; ParcelCreator reads it back in the same order.
 */
public final class ParcelableFlags implements Parcelable {
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new ParcelCreator(4);
    public int flags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flags);
    }
}

/*
 * A Parcelable that writes, in fixed order, a session state object, two sparse arrays and a
 * version int. `CREATOR` must read the fields back in the same order. `sessionState` must be set
 * before writing.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.download.task2.d_2;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new d_2(14);
    public g1.a_2 sessionState;
    public SparseArray sparseStrings;
    public SparseArray sparseBlobs;
    public int version;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        this.sessionState.writeToParcel(parcel, i);
        parcel.writeSparseArray(this.sparseStrings);
        parcel.writeSparseArray(this.sparseBlobs);
        // The version is written last, so a reader must consume both sparse arrays before it can
        // read it.
        parcel.writeInt(this.version);
    }
}

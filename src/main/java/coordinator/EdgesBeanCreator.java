/*
 * Saves a sparse array of Parcelables keyed by int on top of the state kept by SavedStateBase.
 * writeToParcel writes the count, then all keys as an int array, then all values as a Parcelable
 * array; the Parcel constructor reads them back in that order and pairs key i with value i. A null
 * items is written as a count of 0, which reads back as an empty, non-null array.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import creator.StateCreator;

import state.SavedStateBase;

public final class EdgesBeanCreator extends SavedStateBase {
    public static final Parcelable.Creator<EdgesBeanCreator> CREATOR = new StateCreator(15);
    public SparseArray items;
    
    public EdgesBeanCreator(Parcelable parcelable) {
        super(parcelable);
    }
    
    public EdgesBeanCreator(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        // Keys were written by index from keyAt, so they arrive ascending and append can add each
        // one at the end.
        this.items = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.items.append(iArr[i], (Parcelable) readParcelableArray[i]);
        }
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2;
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.items;
        if (sparseArray != null) {
            i2 = sparseArray.size();
        } else {
            i2 = 0;
        }
        parcel.writeInt(i2);
        int[] iArr = new int[i2];
        Parcelable[] parcelableArr = new Parcelable[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            iArr[i3] = this.items.keyAt(i3);
            parcelableArr[i3] = (Parcelable) this.items.valueAt(i3);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}

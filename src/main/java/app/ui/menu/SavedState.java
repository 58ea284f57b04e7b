/*
 * Parcelable view state that stores a Bundle after the superclass state. The parcel constructor
 * reads the Bundle back in the same order that writeToParcel writes it. The Parcelable-only
 * constructor leaves bundle null until it is assigned.
 */
package app.ui.menu;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import viewstate.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(13);
    public Bundle bundle;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.bundle = parcel.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.bundle);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}

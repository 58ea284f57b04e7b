/*
 * Carries a carousel view's selected index, scroll offset and page count through saved view state,
 * appended to the parcel after the superclass's own data.
 */
package app.carousel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelCreator;

public final class CarouselSavedState extends View.BaseSavedState {
	public int selectedIndex;
	public int scrollX;
	public int pageCount;
	public static final Parcelable.Creator<CarouselSavedState> CREATOR = new ParcelCreator(3);

	public CarouselSavedState(Parcelable parcelable) {
		super(parcelable);
	}
	public CarouselSavedState(Parcel parcel) {
		super(parcel);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// The write order is selectedIndex, pageCount, scrollX, which differs from the field
		// order, so anything reading this parcel must follow it.
		parcel.writeInt(selectedIndex);
		parcel.writeInt(pageCount);
		parcel.writeInt(scrollX);
	}
}

/*
 * Builds StoriesItemModel.DisplayResourcesBean objects for Android parceling: createFromParcel
 * hands the Parcel to the bean's Parcel constructor, and newArray returns a null-filled array of
 * the given size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoriesItemDisplayResourcesCreator implements Parcelable.Creator {
   @Override
   public final StoriesItemModel.DisplayResourcesBean createFromParcel(Parcel it) {
      return new StoriesItemModel.DisplayResourcesBean(it);
   }

   @Override
   public final StoriesItemModel.DisplayResourcesBean[] newArray(int size) {
      return new StoriesItemModel.DisplayResourcesBean[size];
   }
}

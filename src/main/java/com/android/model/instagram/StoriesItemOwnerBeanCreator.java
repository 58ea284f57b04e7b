/*
 * Builds StoriesItemModel.OwnerBean objects for Android parceling by passing the Parcel to the
 * bean's Parcel constructor; newArray returns a null-filled array of that size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoriesItemOwnerBeanCreator implements Parcelable.Creator {
   @Override
   public final StoriesItemModel.OwnerBean createFromParcel(Parcel it) {
      return new StoriesItemModel.OwnerBean(it);
   }

   @Override
   public final StoriesItemModel.OwnerBean[] newArray(int size) {
      return new StoriesItemModel.OwnerBean[size];
   }
}

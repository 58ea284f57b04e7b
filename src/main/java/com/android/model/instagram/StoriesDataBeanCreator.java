/*
 * Serves as StoriesModel.DataBean.CREATOR: createFromParcel hands the Parcel to the DataBean
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoriesDataBeanCreator implements Parcelable.Creator {
   @Override
   public final StoriesModel.DataBean createFromParcel(Parcel it) {
      return new StoriesModel.DataBean(it);
   }

   @Override
   public final StoriesModel.DataBean[] newArray(int size) {
      return new StoriesModel.DataBean[size];
   }
}

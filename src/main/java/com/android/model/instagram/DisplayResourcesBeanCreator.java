/*
 * Builds ItemPostModel.NodeBean.DisplayResourcesBean objects for Android parceling:
 * createFromParcel hands the Parcel to the bean's Parcel constructor, and newArray returns a
 * null-filled array of the given size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisplayResourcesBeanCreator implements Parcelable.Creator {
   @Override
   public final ItemPostModel.NodeBean.DisplayResourcesBean createFromParcel(Parcel it) {
      return new ItemPostModel.NodeBean.DisplayResourcesBean(it);
   }

   @Override
   public final ItemPostModel.NodeBean.DisplayResourcesBean[] newArray(int size) {
      return new ItemPostModel.NodeBean.DisplayResourcesBean[size];
   }
}

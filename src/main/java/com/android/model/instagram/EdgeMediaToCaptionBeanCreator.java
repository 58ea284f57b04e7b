/*
 * Builds NodePostModel.EdgeMediaToCaptionBean objects for Android parceling: createFromParcel
 * hands the Parcel to the bean's Parcel constructor, and newArray returns a null-filled array of
 * the given size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class EdgeMediaToCaptionBeanCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.EdgeMediaToCaptionBean createFromParcel(Parcel it) {
      return new NodePostModel.EdgeMediaToCaptionBean(it);
   }

   @Override
   public final NodePostModel.EdgeMediaToCaptionBean[] newArray(int size) {
      return new NodePostModel.EdgeMediaToCaptionBean[size];
   }
}

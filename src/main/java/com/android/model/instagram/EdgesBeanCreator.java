/*
 * Builds NodePostModel.EdgeMediaToCaptionBean.EdgesBean objects for Android parceling:
 * createFromParcel hands the Parcel to the bean's Parcel constructor, and newArray returns a
 * null-filled array of that size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class EdgesBeanCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.EdgeMediaToCaptionBean.EdgesBean createFromParcel(Parcel it) {
      return new NodePostModel.EdgeMediaToCaptionBean.EdgesBean(it);
   }

   @Override
   public final NodePostModel.EdgeMediaToCaptionBean.EdgesBean[] newArray(int size) {
      return new NodePostModel.EdgeMediaToCaptionBean.EdgesBean[size];
   }
}

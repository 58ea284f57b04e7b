/*
 * Builds NodePostModel.EdgeSidecarToChildrenBean objects for Android parceling: createFromParcel
 * hands the Parcel to the bean's Parcel constructor, and newArray returns a null-filled array of
 * the given size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class EdgeSidecarToChildrenBeanCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.EdgeSidecarToChildrenBean createFromParcel(Parcel it) {
      return new NodePostModel.EdgeSidecarToChildrenBean(it);
   }

   @Override
   public final NodePostModel.EdgeSidecarToChildrenBean[] newArray(int size) {
      return new NodePostModel.EdgeSidecarToChildrenBean[size];
   }
}

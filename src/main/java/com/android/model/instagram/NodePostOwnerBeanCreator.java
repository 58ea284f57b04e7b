/*
 * Builds NodePostModel.OwnerBean objects for Android parceling by passing the Parcel to the bean's
 * Parcel constructor; newArray returns a null-filled array of that size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class NodePostOwnerBeanCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.OwnerBean createFromParcel(Parcel it) {
      return new NodePostModel.OwnerBean(it);
   }

   @Override
   public final NodePostModel.OwnerBean[] newArray(int size) {
      return new NodePostModel.OwnerBean[size];
   }
}

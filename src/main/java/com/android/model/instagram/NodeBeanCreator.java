/*
 * Builds ItemPostModel.NodeBean objects for Android parceling by passing the Parcel to the bean's
 * Parcel constructor; newArray returns a null-filled array.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class NodeBeanCreator implements Parcelable.Creator {
   @Override
   public final ItemPostModel.NodeBean createFromParcel(Parcel it) {
      return new ItemPostModel.NodeBean(it);
   }

   @Override
   public final ItemPostModel.NodeBean[] newArray(int size) {
      return new ItemPostModel.NodeBean[size];
   }
}

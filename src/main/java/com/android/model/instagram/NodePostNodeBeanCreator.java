/*
 * Builds NodePostModel.NodeBean objects for Android parceling by passing the Parcel to the bean's
 * Parcel constructor; newArray returns a null-filled array.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class NodePostNodeBeanCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.NodeBean createFromParcel(Parcel it) {
      return new NodePostModel.NodeBean(it);
   }

   @Override
   public final NodePostModel.NodeBean[] newArray(int size) {
      return new NodePostModel.NodeBean[size];
   }
}

/*
 * Builds NodePostModel.DisplayResources objects for Android parceling by passing the Parcel to
 * their Parcel constructor; newArray returns a null-filled array of that size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class NodePostDisplayResourcesCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.DisplayResources createFromParcel(Parcel it) {
      return new NodePostModel.DisplayResources(it);
   }

   @Override
   public final NodePostModel.DisplayResources[] newArray(int size) {
      return new NodePostModel.DisplayResources[size];
   }
}

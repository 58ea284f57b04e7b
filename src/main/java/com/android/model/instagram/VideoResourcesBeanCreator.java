/*
 * Builds StoriesItemModel.VideoResourcesBean objects for Android parceling: createFromParcel hands
 * the Parcel to the bean's Parcel constructor, and newArray returns a null-filled array of that
 * size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoResourcesBeanCreator implements Parcelable.Creator {
   @Override
   public final StoriesItemModel.VideoResourcesBean createFromParcel(Parcel it) {
      return new StoriesItemModel.VideoResourcesBean(it);
   }

   @Override
   public final StoriesItemModel.VideoResourcesBean[] newArray(int size) {
      return new StoriesItemModel.VideoResourcesBean[size];
   }
}

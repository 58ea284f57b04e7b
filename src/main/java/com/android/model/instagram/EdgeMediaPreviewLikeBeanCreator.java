/*
 * Builds NodePostModel.EdgeMediaPreviewLikeBean objects for Android parceling: createFromParcel
 * hands the Parcel to the bean's Parcel constructor, and newArray returns a null-filled array of
 * the given size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class EdgeMediaPreviewLikeBeanCreator implements Parcelable.Creator {
   @Override
   public final NodePostModel.EdgeMediaPreviewLikeBean createFromParcel(Parcel it) {
      return new NodePostModel.EdgeMediaPreviewLikeBean(it);
   }

   @Override
   public final NodePostModel.EdgeMediaPreviewLikeBean[] newArray(int size) {
      return new NodePostModel.EdgeMediaPreviewLikeBean[size];
   }
}

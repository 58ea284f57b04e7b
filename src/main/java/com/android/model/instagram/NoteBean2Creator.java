/*
 * Builds NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2 objects for Android parceling:
 * createFromParcel hands the Parcel to that class's Parcel constructor, and newArray returns a
 * null-filled array of the given size.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoteBean2Creator implements Parcelable.Creator {
   @Override
   public final NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2 createFromParcel(Parcel it) {
      return new NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2(it);
   }

   @Override
   public final NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2[] newArray(int size) {
      return new NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2[size];
   }
}

/*
 * Parcel factory for V2_ItemPostSubModel.ImageVersions2Bean; createFromParcel hands the Parcel to
 * that class's own constructor.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageVersions2BeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new V2_ItemPostSubModel.ImageVersions2Bean(parcel);
    }

    /**
     * Returns an array of i slots, all null until the caller fills them.
     */
    @Override
    public final Object[] newArray(int i) {
        return new V2_ItemPostSubModel.ImageVersions2Bean[i];
    }
}

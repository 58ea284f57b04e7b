/*
 * Parcel factory for V2_ItemPostSubModel.VideoVersionsBean; createFromParcel hands the whole
 * Parcel to that class's own constructor.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoVersionsBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new V2_ItemPostSubModel.VideoVersionsBean(parcel);
    }

    /**
     * Returns an array of i slots, all null until the caller fills them.
     */
    @Override
    public final Object[] newArray(int i) {
        return new V2_ItemPostSubModel.VideoVersionsBean[i];
    }
}

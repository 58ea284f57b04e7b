/*
 * Parcel factory for V2_FeedModel.FeedItemsDTO; createFromParcel passes the Parcel straight to
 * that class's constructor.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeedItemsDtoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new V2_FeedModel.FeedItemsDTO(parcel);
    }

    /**
     * Returns an array of i slots, all null until the caller fills them.
     */
    @Override
    public final Object[] newArray(int i) {
        return new V2_FeedModel.FeedItemsDTO[i];
    }
}

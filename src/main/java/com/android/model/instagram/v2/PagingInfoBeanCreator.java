/*
 * Parcelable.Creator that rebuilds V2_ProfileIGTVPageModel.PagingInfoBean objects from a Parcel
 * through that class's Parcel constructor, and sizes typed arrays of them.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagingInfoBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new V2_ProfileIGTVPageModel.PagingInfoBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new V2_ProfileIGTVPageModel.PagingInfoBean[size];
    }
}

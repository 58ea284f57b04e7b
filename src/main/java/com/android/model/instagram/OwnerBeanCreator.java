/*
 * Gives Android's Parcel framework a way to rebuild StoriesModel.OwnerBean objects from a Parcel
 * and to allocate arrays of them.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class OwnerBeanCreator implements Parcelable.Creator<StoriesModel.OwnerBean> {
    @Override
    public final StoriesModel.OwnerBean createFromParcel(Parcel source) {
        return new StoriesModel.OwnerBean(source);
    }

    @Override
    public final StoriesModel.OwnerBean[] newArray(int size) {
        return new StoriesModel.OwnerBean[size];
    }
}

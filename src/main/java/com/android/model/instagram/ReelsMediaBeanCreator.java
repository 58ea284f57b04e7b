/*
 * Lets Android's Parcel framework rebuild StoriesModel.ReelsMediaBean objects by handing each
 * Parcel to that class's Parcel constructor, and allocate typed arrays of them.
 */
package com.android.model.instagram;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReelsMediaBeanCreator implements Parcelable.Creator<StoriesModel.ReelsMediaBean> {
    @Override
    public final StoriesModel.ReelsMediaBean createFromParcel(Parcel source) {
        return new StoriesModel.ReelsMediaBean(source);
    }

    @Override
    public final StoriesModel.ReelsMediaBean[] newArray(int size) {
        return new StoriesModel.ReelsMediaBean[size];
    }
}

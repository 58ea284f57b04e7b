/*
 * Carries a user id and a sort type between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor keep the same order: userID, then sortType.
 */
package com.android.model;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterContentModel implements Parcelable {
    private String userID;
    private String sortType;

    /**
     * Sets only sortType; userID stays null until setUserID, and a null string survives the parcel
     * round trip.
     */
    public FilterContentModel(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(sortType);
    }

    public FilterContentModel(Parcel in) {
        userID = in.readString();
        sortType = in.readString();
    }

    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Creator<FilterContentModel> CREATOR = new IndexedParcelCreator(25);
}

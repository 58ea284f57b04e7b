/*
 * Holds one page of a profile's posts, filled by Gson from the JSON keys named in each
 * @SerializedName and carried between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must read and write the same seven values in the same order: items,
 * numResults, moreAvailable, nextMaxId, user, autoLoadMoreEnabled, status. The getters and setters
 * only read or replace single fields.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2_ProfilePostPageModel implements Parcelable {
    /**
     * Android looks up this public static CREATOR by name when unparcelling; here it is built by
     * IndexedParcelCreator with the argument 12.
     */
    public static final Creator<V2_ProfilePostPageModel> CREATOR = new IndexedParcelCreator(12);
    @SerializedName("auto_load_more_enabled")
    private boolean autoLoadMoreEnabled;
    @SerializedName("items")
    private List<V2_ItemPostModel> items;
    @SerializedName("more_available")
    private boolean moreAvailable;
    @SerializedName("next_max_id")
    private String nextMaxId;
    @SerializedName("num_results")
    private long numResults;
    @SerializedName("status")
    private String status;
    @SerializedName("user")
    private V2_ItemUserModel user;

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so adding or moving a field
     * on only one side shifts every later read and corrupts the object. Each boolean comes back
     * from one byte, and any nonzero byte counts as true.
     */
    public V2_ProfilePostPageModel(Parcel in) {
        this.items = in.createTypedArrayList(V2_ItemPostModel.CREATOR);
        this.numResults = in.readLong();
        this.moreAvailable = in.readByte() != (byte) 0;
        this.nextMaxId = in.readString();
        // A null user was written by writeParcelable as a null marker and comes back here as null.
        this.user = (V2_ItemUserModel) in.readParcelable(V2_ItemUserModel.class.getClassLoader());
        this.autoLoadMoreEnabled = in.readByte() != (byte) 0;
        this.status = in.readString();
    }

    public List<V2_ItemPostModel> getItems() {
        return this.items;
    }

    public String getNextMaxId() {
        return this.nextMaxId;
    }

    public long getNumResults() {
        return this.numResults;
    }

    public String getStatus() {
        return this.status;
    }

    public V2_ItemUserModel getUser() {
        return this.user;
    }

    public boolean isAutoLoadMoreEnabled() {
        return this.autoLoadMoreEnabled;
    }

    public boolean isMoreAvailable() {
        return this.moreAvailable;
    }

    public void setAutoLoadMoreEnabled(boolean autoLoadMoreEnabled) {
        this.autoLoadMoreEnabled = autoLoadMoreEnabled;
    }

    public void setItems(List<V2_ItemPostModel> items) {
        this.items = items;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setNextMaxId(String nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public void setNumResults(long numResults) {
        this.numResults = numResults;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(V2_ItemUserModel user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int moreAvailableByte;
        dest.writeTypedList(this.items);
        dest.writeLong(this.numResults);
        // moreAvailable true becomes byte 1 and false becomes byte 0; the constructor turns the
        // byte back into a boolean with != 0.
        if (this.moreAvailable) {
            moreAvailableByte = 1;
        } else {
            moreAvailableByte = 0;
        }
        dest.writeByte((byte) moreAvailableByte);
        dest.writeString(this.nextMaxId);
        dest.writeParcelable(this.user, flags);
        dest.writeByte((byte) (this.autoLoadMoreEnabled ? 1 : 0));
        dest.writeString(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

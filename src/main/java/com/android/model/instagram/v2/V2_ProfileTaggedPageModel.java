/*
 * Holds one page of posts a profile is tagged in, filled by Gson from the JSON keys in each
 * @SerializedName and carried between Android components as a Parcelable. Compared with
 * V2_ProfilePostPageModel it has no user but adds requiresReview and totalCount, and its Parcel
 * layout is items, numResults, moreAvailable, autoLoadMoreEnabled, nextMaxId, requiresReview,
 * totalCount, status. The Parcel constructor and writeToParcel must keep that order identical.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2_ProfileTaggedPageModel implements Parcelable {
    /**
     * Android finds this public static CREATOR by name when unparcelling; it is built by
     * IndexedParcelCreator with the argument 13.
     */
    public static final Creator<V2_ProfileTaggedPageModel> CREATOR = new IndexedParcelCreator(13);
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
    @SerializedName("requires_review")
    private boolean requiresReview;
    @SerializedName("status")
    private String status;
    @SerializedName("total_count")
    private long totalCount;

    /**
     * Consumes the values in the order writeToParcel produced them; each byte-coded boolean is
     * true for any nonzero byte.
     */
    public V2_ProfileTaggedPageModel(Parcel in) {
        this.items = in.createTypedArrayList(V2_ItemPostModel.CREATOR);
        this.numResults = in.readLong();
        // Starts false and is set true only if the requires-review byte read below is nonzero,
        // which gives the same result as the direct != 0 test used for the other flags.
        boolean reviewRequired = false;
        this.moreAvailable = in.readByte() != (byte) 0;
        this.autoLoadMoreEnabled = in.readByte() != (byte) 0;
        this.nextMaxId = in.readString();
        if (in.readByte() != (byte) 0) {
            reviewRequired = true;
        }
        this.requiresReview = reviewRequired;
        this.totalCount = in.readLong();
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

    public long getTotalCount() {
        return this.totalCount;
    }

    public boolean isAutoLoadMoreEnabled() {
        return this.autoLoadMoreEnabled;
    }

    public boolean isMoreAvailable() {
        return this.moreAvailable;
    }

    public boolean isRequiresReview() {
        return this.requiresReview;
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

    public void setRequiresReview(boolean requiresReview) {
        this.requiresReview = requiresReview;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Writes eight values; any change here needs the matching change in the Parcel constructor or
     * later fields are read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int moreAvailableByte;
        dest.writeTypedList(this.items);
        dest.writeLong(this.numResults);
        // Starts at 1 and is lowered to 0 when autoLoadMoreEnabled is false, so true writes 1 and
        // false writes 0.
        byte autoLoadMoreByte = (byte) 1;
        if (this.moreAvailable) {
            moreAvailableByte = 1;
        } else {
            moreAvailableByte = 0;
        }
        dest.writeByte((byte) moreAvailableByte);
        if (!this.autoLoadMoreEnabled) {
            autoLoadMoreByte = (byte) 0;
        }
        dest.writeByte(autoLoadMoreByte);
        dest.writeString(this.nextMaxId);
        // requiresReview false writes 0 and true writes 1; the constructor reads this byte just
        // before totalCount.
        dest.writeByte((byte) (!this.requiresReview ? 0 : 1));
        dest.writeLong(this.totalCount);
        dest.writeString(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

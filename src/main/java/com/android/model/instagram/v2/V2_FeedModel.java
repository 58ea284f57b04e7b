/*
 * Holds one page of a feed response, filled by Gson from the JSON keys named in the SerializedName
 * annotations, and carried between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor work as a pair and must stay in step: each field is written and read in the
 * same fixed order. Nullable wrapper fields are encoded with a leading flag byte so that null
 * survives the trip. Feed entries are nested FeedItemsDTO objects, each wrapping a single post
 * that travels as its own Parcelable.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import parcel.IndexedParcelCreator;

public class V2_FeedModel implements Parcelable {

    public static final Creator<V2_FeedModel> CREATOR = new IndexedParcelCreator(4);
    @SerializedName("num_results")
    private Long numResults;
    @SerializedName("more_available")
    private Boolean moreAvailable;
    @SerializedName("auto_load_more_enabled")
    private Boolean autoLoadMoreEnabled;
    @SerializedName("is_direct_v2_enabled")
    private Boolean isDirectV2Enabled;
    @SerializedName("next_max_id")
    private String nextMaxId;
    @SerializedName("status")
    private String status;
    @SerializedName("feed_items")
    private List<FeedItemsDTO> feedItems;

    public Boolean getAutoLoadMoreEnabled() {
        return autoLoadMoreEnabled;
    }

    public List<FeedItemsDTO> getFeedItems() {
        return feedItems;
    }

    public Boolean getIsDirectV2Enabled() {
        return isDirectV2Enabled;
    }

    public Boolean getMoreAvailable() {
        return moreAvailable;
    }

    public String getNextMaxId() {
        return nextMaxId;
    }

    public Long getNumResults() {
        return numResults;
    }

    public String getStatus() {
        return status;
    }

    public void setAutoLoadMoreEnabled(Boolean autoLoadMoreEnabled) {
        this.autoLoadMoreEnabled = autoLoadMoreEnabled;
    }

    public void setFeedItems(List<FeedItemsDTO> feedItems) {
        this.feedItems = feedItems;
    }

    public void setIsDirectV2Enabled(Boolean isDirectV2Enabled) {
        this.isDirectV2Enabled = isDirectV2Enabled;
    }

    public void setMoreAvailable(Boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setNextMaxId(String nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public void setNumResults(Long numResults) {
        this.numResults = numResults;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Long cannot be written as null, so a presence byte goes first: 0 means absent and
        // nothing follows, 1 means an eight-byte long follows.
        if (numResults == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.numResults);
        }

        // Nullable booleans: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (moreAvailable == null ? 0 : moreAvailable ? 1 : 2));

        dest.writeByte((byte) (autoLoadMoreEnabled == null ? 0 : autoLoadMoreEnabled ? 1 : 2));

        dest.writeByte((byte) (isDirectV2Enabled == null ? 0 : isDirectV2Enabled ? 1 : 2));

        // Strings need no flag byte because writeString already records null and readString
        // returns it.
        dest.writeString(this.nextMaxId);
        dest.writeString(this.status);
        // writeTypedList writes the list size and then each element through its own writeToParcel;
        // a null list is recorded so that createTypedArrayList gives back null.
        dest.writeTypedList(this.feedItems);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; moving or adding a field on one
     * side only shifts every later read and corrupts the rest of the object.
     */
    public V2_FeedModel(Parcel in) {
        byte tmpNumResults = in.readByte();

        this.numResults = tmpNumResults == 0 ? null : in.readLong();

        byte tmpMoreAvailableFlag = in.readByte();
        // Any flag other than 0 or 1 reads as false, so a written 2 comes back as Boolean.FALSE: 2
        // is not 0, and 2 == 1 is false.
        this.moreAvailable = tmpMoreAvailableFlag == 0 ? null : tmpMoreAvailableFlag == 1;

        byte tmpAutoLoadMoreEnabledFlag = in.readByte();
        this.autoLoadMoreEnabled = tmpAutoLoadMoreEnabledFlag == 0 ? null : tmpAutoLoadMoreEnabledFlag == 1;

        byte tmpIsDirectV2EnabledFlag = in.readByte();
        this.isDirectV2Enabled = tmpIsDirectV2EnabledFlag == 0 ? null : tmpIsDirectV2EnabledFlag == 1;

        this.nextMaxId = in.readString();
        this.status = in.readString();
        this.feedItems = in.createTypedArrayList(FeedItemsDTO.CREATOR);
    }

    /**
     * Wraps one feed entry; only the media_or_ad object is kept and parcelled.
     */
    public static class FeedItemsDTO implements Parcelable {

        @SerializedName("media_or_ad")
        private V2_ItemPostModel mediaOrAd;

        public static final Creator<FeedItemsDTO> CREATOR = new FeedItemsDtoCreator();

        public V2_ItemPostModel getMediaOrAd() {
            return mediaOrAd;
        }

        public void setMediaOrAd(V2_ItemPostModel mediaOrAd) {
            this.mediaOrAd = mediaOrAd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the concrete class name before the contents, which is why the
            // constructor has to pass a class loader that can find V2_ItemPostModel; a null value
            // is written as such and read back as null.
            dest.writeParcelable(this.mediaOrAd, flags);
        }

        public FeedItemsDTO(Parcel in) {
            this.mediaOrAd = in.readParcelable(V2_ItemPostModel.class.getClassLoader());
        }

    }
}
